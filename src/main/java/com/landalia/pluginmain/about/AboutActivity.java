/*
 * Shows an about page as HTML in a WebView and sends the user's typed feedback to a server.
 * loadContent picks the HTML from a cached string, a remote query or the bundled default resource,
 * and showContent renders whatever aboutContent holds, falling back to the default. Network
 * callbacks never touch views directly: they post message codes to a main-looper Handler, which
 * cancels the wait dialog, caches fetched content, renders it or shows a toast. A send runs from
 * onClick through submitFeedback and the server callback to the handler.
 */
package com.landalia.pluginmain.about;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.callback.RequestCallback;
import com.landalia.plugincommonbase.config.CommonConstants;
import com.landalia.plugincommonbase.utils.AppUtils;
import com.landalia.plugincommonbase.utils.NetworkUtils;
import com.landalia.plugincommonbase.utils.StatusBarUtils;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.beans.AboutContentByPkg;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
import com.landalia.pluginmain.cloudmodule.feedback.UsersFeedBackRequest;
import com.landalia.pluginmain.commonui.dialog.PlainLoadingDialog;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.TitleBarListener;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AboutActivity extends BaseActivity {

    private final static String LOG_TAG = "LOG_About";
    private final static int MSG_ABOUT_CONTENT_SUCCESS = 10002;//获取关于内容成功
    private final static int MSG_ABOUT_CONTENT_FAIL = 10003;//获取关于内容失败
    private final static int MSG_MAX_VERSION_FAIL = 10001;//获取最新版本内容失败
    private final static int MSG_SEND_SUCCESS = 10004;//发送意见成功
    private final static int MSG_SEND_FAIL = 10005;//发送失败

    /**
     * Points at this instance once onCreate has run; the anonymous listeners, callbacks and
     * handler use it as their Context.
     */
    private Activity activity;
    private TitleBar titleBar;//标题
    private EditText feedbackInput;
    private View supportButton, sendButton;
    private WebView webView;
    private Button recommendButton;
    /**
     * An empty string means nothing has been loaded, and showContent then swaps in the bundled
     * default. loadContent writes it from the cache, and the remote callback writes it before
     * posting the success message.
     */
    private String aboutContent = "";//下载的关于内容
    private PlainLoadingDialog waitDialog;



    //提交反馈意见
    public void submitFeedback(String feedBack) {
        // A null argument sends no request and posts no message; onClick only passes a trimmed,
        // non-empty string.
        if (feedBack != null) {
            UsersFeedBackRequest request = new UsersFeedBackRequest();
            request.setFeedBackContent(feedBack);
            request.setAppName(activity.getString(R.string.app_name));
            request.setPkgName(activity.getPackageName());
            request.setModel(Build.MODEL);
            request.setCarrier(Build.MANUFACTURER);
            request.setVersion(AppUtils.getVersionName(activity));
            // Contact is always sent as an empty string; the other fields describe the device, the
            // app version and the channel value that AppUtils.getMetaData reads under the key
            // UMENG_CHANNEL.
            request.setContact("");
            String channel = AppUtils.getMetaData(activity, "UMENG_CHANNEL");
            request.setUmeng_channel(channel);

            // Results reach the UI only through handler messages, and the handler cancels the wait
            // dialog that onClick opened.
            CloudRequestUtils.feedBackApi(request, new RequestCallback() {
                @Override
                public void onSuccess(int requestCode, Object result) {
                    String body = (String) result;
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        // Only err_no equal to 200 counts as sent. For example, {"err_no":500}
                        // posts MSG_SEND_FAIL, and a body that is not a JSON object or lacks
                        // err_no throws into the catch, which also posts MSG_SEND_FAIL.
                        if (jsonObject.getInt("err_no") == 200) {
                            //发送成功
                            Message msg = new Message();
                            msg.what = MSG_SEND_SUCCESS;
                            handler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = MSG_SEND_FAIL;
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        Message msg = new Message();
                        msg.what = MSG_SEND_FAIL;
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void onFailure(int requestCode, Object result) {
                    Message msg = new Message();
                    msg.what = MSG_SEND_FAIL;
                    handler.sendMessage(msg);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before initViews, since loadContent and the click listeners read this
        // field.
        activity = this;
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color
                        .colorPrimary_white),
                0);
        setContentView(R.layout.activity_about);
        initViews();
    }

    private void initViews() {
        titleBar = this.findViewById(R.id.title_bar);
        titleBar.setOnTitleBarListener(new TitleBarListener(this));
        titleBar.setLeftTitle(R.string.back_story);
        feedbackInput = this.findViewById(R.id.edt_feedback);
        // Created once here; onClick shows it before sending feedback and every handler case
        // cancels it.
        waitDialog = new PlainLoadingDialog(this);
        supportButton = this.findViewById(R.id.btn_support);
        supportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openMarket(activity, getPackageName());
            }
        });
        sendButton = this.findViewById(R.id.btn_send);
        // The send and recommend buttons share this activity's onClick, which calls BaseActivity's
        // onClick first and then dispatches on view id.
        sendButton.setOnClickListener(this);
        webView = this.findViewById(R.id.web_view_content);
        recommendButton = this.findViewById(R.id.btn_isOpenRecommendFuction);
        // The button is made visible only when a recommend config string is cached and online
        // config is enabled; otherwise it keeps the visibility the layout gives it.
        if (!TextUtils.isEmpty(AppUtils.getSharedString(this, CommonConstants.KEY_RECOMMEND_CONFIG))
                && AppUtils.isOnlineConfigEnabled()) {
            recommendButton.setVisibility(View.VISIBLE);
        }
        String recommendTitle = AppUtils.getSharedString(this, CommonConstants.KEY_RECOMMEND_BUTTON_TITLE);
        // A cached title replaces the layout text only when it is non-empty.
        if (!TextUtils.isEmpty(recommendTitle)) {
            recommendButton.setText(recommendTitle);
        }
        recommendButton.setOnClickListener(this);
        // Must run after webView is found, because every branch ends in showContent.
        loadContent();
    }

    //加载webView的内容
    private void loadContent() {
        // Decision order: offline shows the default even if content is cached, and online with
        // online config disabled also shows the default. Online with a non-empty cached string
        // shows the cache, and only online, enabled and uncached starts the remote query.
        boolean isNetWork = NetworkUtils.isNetworkAvailable(activity);
        Log.d(LOG_TAG, "isNetWork = " + isNetWork);
        if (isNetWork) {//有网络就判断一下
            if (!AppUtils.isOnlineConfigEnabled()) {//不查询远端时直接显示默认的
                showContent();
                return;
            }

            //加载缓存的
            String sharedContent = AppUtils.getSharedString(activity, CommonConstants.KEY_ABOUT_CONTENT);
            Log.d(LOG_TAG, "sharedContent = " + sharedContent);
            // Because a non-empty cache returns early here, content cached once is not fetched
            // again by this screen.
            if (!"".equals(sharedContent)) {//有本地缓存的数据就优先展示
                aboutContent = sharedContent;
                showContent();
                return;
            }
            //查询远端
            queryRemoteContent();
        } else {
            //展示默认的
            showContent();
        }
    }

    private void queryRemoteContent() {
        // The query is keyed by the app's source flag; the callback fills aboutContent and posts
        // the outcome to the main thread.
        CloudRequestUtils.queryAboutConfig(AppUtils.getSourceFlag(activity), new RequestCallback() {
            @Override
            public void onSuccess(int requestCode, Object result) {
                String body = (String) result;
                // An empty or null body fails early, so aboutContent stays empty and the failure
                // case renders the default.
                if (TextUtils.isEmpty(body)) {
                    handler.sendEmptyMessage(MSG_ABOUT_CONTENT_FAIL);
                    return;
                }
                try {
                    JSONArray array = new JSONArray(body);
                    Gson gson = new Gson();
                    // Only the first array element is used. For example, a body of "[]" posts
                    // MSG_ABOUT_CONTENT_FAIL, while a two-object array renders just the first
                    // object's content.
                    if (array.length() > 0) {
                        AboutContentByPkg contentByPkg = gson.fromJson(array.get(0).toString(),
                                AboutContentByPkg.class);
                        // The field is set here on the callback's thread and read by the handler
                        // once the message arrives; the handler uses the field, not message.obj.
                        aboutContent = contentByPkg.getContent();
                        Message message = new Message();
                        message.what = MSG_ABOUT_CONTENT_SUCCESS;
                        message.obj = aboutContent;
                        handler.sendMessage(message);
                    } else {
                        handler.sendEmptyMessage(MSG_ABOUT_CONTENT_FAIL);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(MSG_ABOUT_CONTENT_FAIL);
                }
            }

            @Override
            public void onFailure(int requestCode, Object result) {
                handler.sendEmptyMessage(MSG_ABOUT_CONTENT_FAIL);
            }
        });
    }

    //加载WebView显示的默认的内容
    private void showContent() {
        Log.d(LOG_TAG, "showContent() webContent = " + aboutContent);
        // The default resource wins whenever aboutContent is empty or online config is disabled,
        // so cached or fetched HTML is shown only while online config is enabled.
        if ("".equals(aboutContent) || !AppUtils.isOnlineConfigEnabled()) {
            aboutContent = getString(R.string.about_content);
            Log.d(LOG_TAG, "showContent: default is " + aboutContent);
        }
        Log.d(LOG_TAG, "showContent() " + aboutContent);
        // The string is loaded as HTML text in UTF-8 with no base URL, so relative links inside it
        // have nothing to resolve against.
        webView.loadDataWithBaseURL(null, aboutContent, "text/html", "UTF-8", null);
    }


    /**
     * Bound to the main looper so callbacks from any thread can update views; every case cancels
     * waitDialog whether or not it is showing.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_ABOUT_CONTENT_FAIL://下载关于内容失败
                    waitDialog.cancel();
                    Log.d(LOG_TAG, "MSG_ABOUT_CONTENT_FAIL");
                    showContent();
                    break;
                case MSG_ABOUT_CONTENT_SUCCESS://下载关于内容成功
                    waitDialog.cancel();
                    Log.d(LOG_TAG, "MSG_ABOUT_CONTENT_SUCCESS");
                    // Caching happens before showContent, which may overwrite aboutContent with
                    // the bundled default; swapping these would cache the default instead.
                    AppUtils.putSharedString(activity, CommonConstants.KEY_ABOUT_CONTENT, aboutContent);
                    showContent();
                    break;
                case MSG_MAX_VERSION_FAIL://下载最新版本告之内容失败
                    waitDialog.cancel();
                    Log.d(LOG_TAG, "MSG_MAX_VERSION_FAIL");
                    showContent();
                    break;
                case MSG_SEND_SUCCESS://发送意见成功
                    waitDialog.cancel();
                    // Input is cleared only on success, so after a failed send the user's text
                    // stays for another try.
                    feedbackInput.setText("");
                    Toast.makeText(activity, getString(R.string.thanks_your_views), Toast.LENGTH_LONG).show();
                    break;
                case MSG_SEND_FAIL://发送意见失败
                    waitDialog.cancel();
                    Toast.makeText(activity, getString(R.string.send_fail_send_again), Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_send) {
            // Trimming makes whitespace-only input count as empty, which shows a prompt instead of
            // sending.
            String feed = feedbackInput.getText().toString().trim();
            if (TextUtils.isEmpty(feed)) {
                Toast.makeText(activity, getString(R.string.please_give_your_views), Toast.LENGTH_LONG).show();
                return;
            }
            // An exception from showing the dialog is only logged, so the feedback is still
            // submitted.
            try {
                waitDialog.show();
            } catch (Exception e) {
                Log.d(LOG_TAG, "onClick: e is " + e.toString());
            }

            submitFeedback(feed);
            // The analytics event is recorded when the send starts, not when the server confirms
            // it.
            MobclickAgent.onEvent(this, CommonConstants.EVENT_FEEDBACK_SEND);
        } else if (id == R.id.btn_isOpenRecommendFuction) {
            // Opens the recommended apps list, and its own analytics event follows the launch.
            Intent intent = new Intent(this, RecommendAppActivity.class);
            startActivity(intent);
            MobclickAgent.onEvent(this, CommonConstants.EVENT_OPEN_RECOMMEND);
        }
    }
}
