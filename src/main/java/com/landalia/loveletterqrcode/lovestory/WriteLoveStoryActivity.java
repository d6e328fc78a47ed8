/*
 * Lets the user write a story with a title and body and submit it to the cloud. A click on the
 * submit button runs submitStory, which calls validateInput to read, trim and check the fields,
 * then builds a LoveStoryRequst and sends it. Every outcome that the user sees goes through the
 * main-thread handler as a message code, so validation and the network callback report through the
 * same toasts. The button stays disabled while a request is in flight and is re-enabled only by
 * failure code 10004; success closes the screen.
 */
package com.landalia.loveletterqrcode.lovestory;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.landalia.loveletterqrcode.R;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.callback.RequestCallback;
import com.landalia.plugincommonbase.utils.AppUtils;
import com.landalia.plugincommonbase.utils.StatusBarUtils;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
import com.landalia.pluginmain.cloudmodule.lovestory.LoveStoryRequst;
import com.landalia.pluginmain.commonui.dialog.PlainLoadingDialog;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.TitleBarListener;

import org.json.JSONObject;

/**
 * 在这个界面写一些达人故事.
 */
public class WriteLoveStoryActivity extends BaseActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private EditText titleInput;
    private EditText contentInput;
    private String title;
    private String content;
    private String writerNickName;
    private PlainLoadingDialog loadingDialog;
    private String userId; //用户id
    private Activity activity;
    private Button submitButton;

    /**
     * Bound to the main looper, so callbacks on other threads can post here. Codes: 10001 empty
     * title or content, 10002 saved, 10003 content too short, 10004 save failed, 10005 title or
     * nickname too long, 10006 user id too long. It uses the activity field, which onCreate sets.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10001:
                    Toast.makeText(activity, activity.getString(R.string.input_title_content_notnull), Toast.LENGTH_LONG).show();
                    break;
                case 10002:
                    //文章提交成功
                    Toast.makeText(activity, activity.getString(R.string.write_post_success), Toast.LENGTH_LONG).show();
                    // The dialog is cancelled before finish so that it is not left attached to a
                    // closing window.
                    loadingDialog.cancel();
                    activity.finish();
                    break;

                case 10003:
                    //文章内容必须大于200字
                    Toast.makeText(activity, activity.getString(R.string.writer_artical_limit), Toast.LENGTH_LONG).show();
                    break;

                case 10004:
                    //文章提交失败
                    submitButton.setClickable(true);
                    Toast.makeText(activity, activity.getString(R.string.write_post_failed), Toast.LENGTH_LONG).show();
                    loadingDialog.cancel();
                    break;
                case 10005:
                    //标题和昵称不能大于20
                    Toast.makeText(activity, activity.getString(R.string.input_title_nickname_notnull), Toast.LENGTH_LONG).show();
                    break;
                case 10006:
                    //用户ID不能大于20
                    Toast.makeText(activity, activity.getString(R.string.input_userid_notnull), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * 提交文章到云端
     */

    private void submitStory() {
        //提交前检查输入
        if (!validateInput()) {
            return;
        }

        //校验通过后，构造数据进行提交
        //提交期间，禁止连续提交
        submitButton.setClickable(false);
        // The dialog is closed only by message 10002 or 10004, so every path out of the request
        // must send one of them.
        loadingDialog.show();
        LoveStoryRequst loveStoryRequst = new LoveStoryRequst();
        loveStoryRequst.setContent(content);
        // The length of the trimmed content in chars, which validateInput has already made greater
        // than 200.
        loveStoryRequst.setContentLen(content.length());
        loveStoryRequst.setInneruserid("");
        loveStoryRequst.setIsForbid(0);
        loveStoryRequst.setSource(AppUtils.getSourceFlag(this));
        loveStoryRequst.setWriterNickName(writerNickName);
        // New stories start with a like count of 10 and, below, a view count of 10, not zero.
        loveStoryRequst.setLoveNumber(10);
        loveStoryRequst.setTitle(title);
        loveStoryRequst.setViewNumber(10);
        CloudRequestUtils.addLoveStory(loveStoryRequst, new RequestCallback() {
            @Override
            public void onSuccess(int responseCode, Object o) {
                //解析结果
                String result = (String) o;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The reply counts as success only when err_no is 200. For example,
                    // {"err_no":200} sends 10002. {"err_no":500}, a body without err_no, or text
                    // that is not JSON all send 10004.
                    int errno = jsonObject.getInt("err_no");
                    if (errno == 200) {
                        handler.sendEmptyMessage(10002);
                    } else {
                        //提交不成功
                        handler.sendEmptyMessage(10004);
                    }
                } catch (Exception e) {
                    //提交不成功
                    handler.sendEmptyMessage(10004);
                }
            }

            @Override
            public void onFailure(int failedCode, Object o) {
                // Transport failure takes the same 10004 path as a rejected reply, so the user
                // sees one failure message for both.
                Log.e("LOG_WriteActivity", "onFailed:  add  data to db......");
                //提交不成功，恢复按钮并关闭加载框
                handler.sendEmptyMessage(10004);
            }
        });
    }

    //check the input if valid, otherwise show a toast
    private boolean validateInput() {
        // The title field keeps the trimmed value, and submitStory later sends it unchanged.
        title = getTrimmedText(titleInput);
        if (getTrimmedText(titleInput).isEmpty()) {
            //不能为空
            handler.sendEmptyMessage(10001);
            return false;
        }
        content = getTrimmedText(contentInput);
        // The content must be longer than 200 chars after trimming, so exactly 200 is rejected.
        // Because this runs before the empty check, blank content also gets the too-short message
        // 10003. For example, "  hello  " trims to 5 chars and yields 10003.
        if (content.length() <= 200) {
            //文章太少
            handler.sendEmptyMessage(10003);
            return false;
        }
        if (getTrimmedText(contentInput).isEmpty()) {
            //不能为空
            handler.sendEmptyMessage(10001);
            return false;
        }
        //检查标题、昵称和用户ID的长度
        writerNickName = AccountManager.getInstance().getNickName();
        userId = AccountManager.getInstance().getInnerUserId();
        // Each is limited to 20 chars: a 21-char title or nickname yields 10005. An empty title
        // never gets here, because the first check catches it.
        if (title.length() > 20 || writerNickName.length() > 20) {
            //标题和昵称不能大于20
            handler.sendEmptyMessage(10005);
            return false;
        }
        if (userId.length() > 20) {
            //用户ID不能大于20
            handler.sendEmptyMessage(10006);
            return false;
        }

        return true;
    }

    /**
     * Must run after setContentView so that the views exist, and after activity is set, since the
     * loading dialog is built with it.
     */
    private void initViews() {
        //action bar
        titleBar = findViewById(R.id.titleBar);
        titleBar.setOnTitleBarListener(new TitleBarListener(this));
        titleInput = findViewById(R.id.writeTitle);
        contentInput = findViewById(R.id.writeContent);

        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);

        loadingDialog = new PlainLoadingDialog(activity);

    }

    //获取去掉空格的文字
    private String getTrimmedText(EditText editText) {
        // trim removes leading and trailing whitespace only; inner spaces and line breaks count
        // toward the length checks.
        return editText.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        //提交文章
        if (v.getId() == R.id.btn_submit) {
            submitStory();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorSetBg), 0);
        setContentView(R.layout.activity_write_love_story);
        // Set before initViews, because both the dialog and the handler's toasts use this field.
        activity = this;
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The banner is requested on every resume, not only the first.
        AdManager.showTtBanner(activity, R.id.lay_ad_bottom);
    }


}
