/*
 * Collects a letter's content, sender and receiver, fills in defaults for blank fields, and hands
 * them to a BdLoveLetterPresenter that performs the request. The presenter calls back into
 * showProgress and hideProgress, which post to the main thread to show or dismiss a loading dialog
 * built once in onCreate. A banner ad is loaded after the presenter starts, and the presenter is
 * destroyed with the activity.
 */
package com.landalia.loveletterqrcode.bdlove;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.landalia.loveletterqrcode.R;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.utils.StatusBarUtils;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.commonui.dialog.LoadingDialog;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.TitleBarListener;
import com.landalia.pluginmain.utils.ThreadPools;

public class BdLoveLetterActivity extends BaseActivity implements BdLoveLetterView {

    private TitleBar titleBar;
    private EditText contentInput;
    private EditText senderInput;
    private EditText receiverInput;
    private Button sendButton;
    private BdLoveLetterPresenter presenter;
    /**
     * Built once and reused for every request; a back press or an outside touch dismisses it,
     * which only hides it while the request carries on.
     */
    private LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white_f0f0f0), 0);

        setContentView(R.layout.activity_bd_love_letter);

        titleBar = findViewById(R.id.title_bar);
        titleBar.setLeftTitle(getString(R.string.tab_letter));
        titleBar.setOnTitleBarListener(new TitleBarListener(this));

        contentInput = findViewById(R.id.et_word_content);
        senderInput = findViewById(R.id.et_sender);
        receiverInput = findViewById(R.id.et_receiver);
        sendButton = findViewById(R.id.btn_send_lv);

        LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder(this);
        builder.setMessage(getString(R.string.str_v_lovely_receive));
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);

        progressDialog = builder.create();

        // The activity itself is the listener; its onClick handles the send button and then passes
        // the click to the base class.
        sendButton.setOnClickListener(this);
        presenter = new BdLoveLetterPresenterImpl(this, this);
        presenter.start();
        AdManager.showTtBanner(this, R.id.ad_container);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_send_lv) {
            String content = contentInput.getText().toString().trim();
            String sender = senderInput.getText().toString().trim();
            String receiver = receiverInput.getText().toString().trim();

            // Each blank field is replaced: content and receiver by fixed strings, sender by the
            // input's hint text, so the presenter never receives an empty value.
            content = TextUtils.isEmpty(content) ? "朱丽叶" : content;
            sender = TextUtils.isEmpty(sender) ? senderInput.getHint().toString().trim() : sender;
            receiver = TextUtils.isEmpty(receiver) ? "罗密欧" : receiver;

            presenter.sendLetter(content, sender, receiver);
        }
        // Runs for every click, including the send button after the letter has been dispatched.
        super.onClick(v);
    }

    @Override
    public void showProgress() {
        // Posting to the main-thread executor lets the presenter call this from whatever thread
        // its callback runs on, since dialogs must be shown and dismissed on the main thread.
        ThreadPools.getMainThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                progressDialog.show();
            }
        });
    }

    @Override
    public void hideProgress() {
        ThreadPools.getMainThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
