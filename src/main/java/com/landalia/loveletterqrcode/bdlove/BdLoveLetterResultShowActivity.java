/*
 * Displays the code returned for a letter and offers two actions: one opens a web search for it
 * through an ACTION_VIEW intent, the other copies it to the clipboard with a confirmation toast.
 * The code arrives as an intent extra written by launch and is read once in onCreate before the
 * text view and listeners use it. A banner ad is loaded last.
 */
package com.landalia.loveletterqrcode.bdlove;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.landalia.loveletterqrcode.R;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.utils.AppUtils;
import com.landalia.plugincommonbase.utils.StatusBarUtils;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.TitleBarListener;
import com.landalia.pluginmain.utils.ToastUtils;

public class BdLoveLetterResultShowActivity extends BaseActivity implements BdLoveLetterResultView {

    private TitleBar titleBar;
    private TextView resultText;
    private Button searchButton;
    private String result;
    private Activity activity;
    private Button copyButton;

    private void loadResult() {
        // Reads the key that launch writes; if the extra is absent, result stays null and the text
        // view shows empty text.
        result = getIntent().getStringExtra("EXTRA_LOVELETTER_RESULT");
    }

    /**
     * Static entry point so callers pass only the code and need not know the extra key.
     */
    public static void launch(Context context, String result) {
        Intent intent = new Intent(context, BdLoveLetterResultShowActivity.class);
        intent.putExtra("EXTRA_LOVELETTER_RESULT", result);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white_f0f0f0), 0);

        setContentView(R.layout.activity_bd_love_letter_result);
        // Must run before setText below, which displays the field's value.
        loadResult();
        titleBar = findViewById(R.id.title_bar);
        titleBar.setOnTitleBarListener(new TitleBarListener(this));
        resultText = findViewById(R.id.tv_et_content);
        searchButton = findViewById(R.id.btn_et_share);
        copyButton = findViewById(R.id.btn_et_copy);

        searchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The result is appended directly after wd=, so whichever app handles the intent
                // receives it as the search term.
                String url = "https://www.baidu.com/s?wd=" + result;
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                intent.setAction(Intent.ACTION_VIEW);
                activity.startActivity(intent);
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppUtils.copyToClipboard(activity, result);
                ToastUtils.showToastResId(activity, R.string.str_copy_succeed, Toast.LENGTH_SHORT);
            }
        });

        resultText.setText(result);
        AdManager.showTtBanner(this, R.id.ad_container);
    }
}
