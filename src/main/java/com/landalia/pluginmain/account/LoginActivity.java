/*
 * Signs the user in with a QQ or Weibo account and registers the result with the server. onClick
 * checks that the platform app is installed. loginWithThirdParty then shows a loading dialog and
 * asks the social SDK for the user's profile. The profile becomes a UserAuthRequest posted to the
 * main-looper handler, which calls requestThirdLogin. A reply with err_no 200 resets
 * AccountManager, sets the login type and stores the parsed account on a worker thread; the
 * success message then returns RESULT_OK and finishes. Errors, cancels and other replies dismiss
 * the dialog and show a toast.
 */
package com.landalia.pluginmain.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.callback.RequestCallback;
import com.landalia.plugincommonbase.utils.AppUtils;
import com.landalia.plugincommonbase.utils.NetworkUtils;
import com.landalia.plugincommonbase.utils.StatusBarUtils;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
import com.landalia.pluginmain.cloudmodule.user.UserAuthRequest;
import com.landalia.pluginmain.commonui.dialog.LoadingDialog;
import com.landalia.pluginmain.utils.ThreadPools;
import com.landalia.pluginmain.privacy.PrivacyLauncher;
import com.landalia.pluginmain.room.PluginmainDataBase;
import com.landalia.pluginmain.room.entity.AccountInfoEntity;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    private Activity activity;
    private View qqButton, weiboButton;
    private TextView privacyLink;
    private LoadingDialog loadingDialog;

    private void initViews() {
        qqButton = this.findViewById(R.id.btn_QQ);
        weiboButton = this.findViewById(R.id.btn_weibo);
        privacyLink = this.findViewById(R.id.txt_privacy_link);
        privacyLink.setText(createPrivacyText());
        // Without LinkMovementMethod the ClickableSpans in the privacy text would not receive
        // taps.
        privacyLink.setMovementMethod(LinkMovementMethod.getInstance());

        qqButton.setOnClickListener(this);
        weiboButton.setOnClickListener(this);

        //隐藏微博登录按键，只显示QQ登录按键
        Intent intent = getIntent();
        // A caller passes EXTRA_LOGIN_TYPE_ONLY_QQ as true to hide the Weibo button; a missing
        // extra defaults to false and both buttons show.
        boolean isQQButtonOnly = intent.getBooleanExtra("EXTRA_LOGIN_TYPE_ONLY_QQ", false);
        if (isQQButtonOnly) {
            weiboButton.setVisibility(View.GONE);
        }

        LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder(this);
        builder.setMessage(getString(R.string.tabs_home_love_region_steps_one_request_data));
        // Back press or an outside touch can close the dialog, and nothing here ties closing it to
        // the pending login request.
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        loadingDialog = builder.create();
    }

    /**
     * Builds the formatted text and gives each link an underline and a click handler. The privacy
     * range starts at the first occurrence of the privacy string, which must appear in the text.
     * The agreement range is the last userAgreement.length() characters, so the format must end
     * with the agreement. Example: format "%s and %s" with "Privacy" and "Terms" gives "Privacy
     * and Terms", length 17, with spans [0,7) and [12,17).
     */
    private SpannableString createPrivacyText() {
        String linksFormat = activity.getString(R.string.app_s_s);
        String privacy = activity.getString(R.string.app_privacy_policy);
        String userAgreement = activity.getString(R.string.user_agreement);
        String privacyText = String.format(linksFormat, privacy, userAgreement);
        SpannableString privacySpan = new SpannableString(privacyText);
        privacySpan.setSpan(new UnderlineSpan(),
                privacyText.indexOf(privacy), privacyText.indexOf(privacy) + privacy.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacySpan.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    PrivacyLauncher.openPrivacyPolicy(activity);
                                }
                            }, privacyText.indexOf(privacy),
                privacyText.indexOf(privacy) + privacy.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacySpan.setSpan(new UnderlineSpan(),
                privacyText.length() - userAgreement.length(), privacyText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacySpan.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    PrivacyLauncher.openUserAgreement(activity);
                                }
                            }, privacyText.length() - userAgreement.length(), privacyText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return privacySpan;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // QQ and Weibo follow the same steps. When the app is installed, login starts. Otherwise
        // its store page opens only if the network is available, and the install prompt shows
        // either way.
        if (id == R.id.btn_QQ) {
            //判断qq是否已经安装
            boolean hasInstall = AppUtils.isAppInstalled(activity, "com.tencent.mobileqq");
            if (hasInstall) {//已经安装
                loginWithThirdParty(SHARE_MEDIA.QQ);
            } else {//没有安装
                if (NetworkUtils.isNetworkAvailable(this)) {
                    AppUtils.openMarket(activity, "com.tencent.mobileqq");
                }
                Toast.makeText(activity, R.string.common_install_qq, Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.btn_weibo) {
            boolean hasInstall = AppUtils.isAppInstalled(activity, "com.sina.weibo");
            if (hasInstall) {
                loginWithThirdParty(SHARE_MEDIA.SINA);
            } else {//没有安装
                if (NetworkUtils.isNetworkAvailable(this)) {
                    AppUtils.openMarket(activity, "com.sina.weibo");
                }
                Toast.makeText(activity, R.string.install_weibo_first, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede initViews, because createPrivacyText reads its strings through this field.
        activity = this;
        setContentView(R.layout.activity_login);
        initViews();
        StatusBarUtils.setTransparent(activity);
    }

    private final static int MSG_THIRD_LOGIN_SUCCESS = 10008;
    private final static int MSG_THIRD_LOGIN_FAILED = 10006;
    private final static int MSG_THIRD_LOGIN_CANCEL = 10007;
    private final static int MSG_THIRD_LOGIN = 10005;
    /**
     * Runs the login steps on the main looper; MSG_THIRD_LOGIN carries the UserAuthRequest from
     * the SDK callback so that the server call starts from the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_THIRD_LOGIN_SUCCESS://三方登陆成功
                    // RESULT_OK with no data tells the caller that login succeeded, and finish
                    // closes the screen.
                    loadingDialog.dismiss();
                    //登陆成功
                    setResult(RESULT_OK, null);
                    activity.finish();
                    Toast.makeText(activity, activity.getString(R.string.common_login_success), Toast.LENGTH_LONG).show();
                    break;
                case MSG_THIRD_LOGIN_FAILED:
                    // Result code 100 is set but the screen stays open, so the user can try again;
                    // a later success replaces it with RESULT_OK.
                    setResult(100, null);
                    loadingDialog.dismiss();
                    Toast.makeText(activity, activity.getString(R.string.tabs_home_love_region_steps_one_tips_error_tips), Toast.LENGTH_LONG).show();
                    break;
                case MSG_THIRD_LOGIN_CANCEL:
                    // Cancellation only dismisses and toasts; the result stays whatever an earlier
                    // case set.
                    loadingDialog.dismiss();
                    Toast.makeText(activity, activity.getString(R.string.common_cancel_login), Toast.LENGTH_LONG).show();
                    break;
                case MSG_THIRD_LOGIN:
                    UserAuthRequest request = (UserAuthRequest) msg.obj;
                    requestThirdLogin(request);
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private final static String LOG_TAG = "LOG_LoginActivity";

    /**
     * 请求三方登陆
     *
     * @param media 那一方平台
     */
    private void loginWithThirdParty(SHARE_MEDIA media) {
        // The dialog opens before the SDK call. Each way out (error, cancel, or completion leading
        // to server success or failure) ends in a handler case that dismisses it.
        loadingDialog.show();
        UMShareAPI.get(activity).getPlatformInfo(activity, media,
                new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Log.i(LOG_TAG, "start: ");
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int action,
                                           Map<String, String> map) {
                        // Profile fields come from the SDK map by key; a missing key yields null,
                        // which goes into the request unchanged.
                        String identifier = map.get("uid");
                        String nickname = map.get("name");
                        String gender = map.get("gender");
                        String avatar = map.get("iconurl");
                        String credential = map.get("accessToken");
                        String province = map.get("province");
                        String city = map.get("city");
                        // For Weibo, the location value replaces province and city when it splits
                        // on a space into at least two parts. For example, "A B" gives province
                        // "A" and city "B", while a single word keeps the values read from the
                        // province and city keys.
                        if (share_media == SHARE_MEDIA.SINA) {//新浪微博
                            String location = map.get("location");
                            String[] split = location.split(" ");
                            if (split.length >= 2) {
                                province = split[0];
                                city = split[1];
                            }
                        }

                        UserAuthRequest request = new UserAuthRequest();
                        request.setIdentifier(identifier);
                        request.setNickname(nickname);
                        request.setAvatar(avatar);
                        request.setCredential(credential);
                        request.setSource(AppUtils.getSourceFlag(activity));

                        //gender   1表示男性，值为2时表示女性，值为 0时表示未知
                        if (TextUtils.isEmpty(gender)) {
                            // Empty or null gender maps to 0, "男" to 1 and "女" to 2; any other
                            // value leaves setGender uncalled, so the request keeps its default.
                            request.setGender(0);
                        } else {
                            if (gender.equals("男")) {
                                request.setGender(1);
                            } else if (gender.equals("女")) {
                                request.setGender(2);
                            }
                        }
                        // The platform name sent as identity_type is echoed by the server and read
                        // back in requestThirdLogin to pick the login type.
                        request.setIdentity_type(share_media.getName());
                        request.setProvince(province);
                        request.setCity(city);
                        // obtainMessage returns a pooled Message already targeted at handler, and
                        // the request travels in obj.
                        Message message = handler.obtainMessage(MSG_THIRD_LOGIN);
                        message.obj = request;
                        handler.sendMessage(message);
                        // 只记录字段名，不记录令牌等敏感值
                        Log.i(LOG_TAG, "infor is : " + map.keySet());
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                        Log.i(LOG_TAG, "onError: ");
                        handler.sendMessage(handler.obtainMessage(MSG_THIRD_LOGIN_FAILED));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int action) {
                        Log.i(LOG_TAG, "onCancel: ");
                        handler.sendMessage(handler.obtainMessage(MSG_THIRD_LOGIN_CANCEL));
                    }
                });
    }

    /**
     * 请求三方登陆数据
     */
    private void requestThirdLogin(UserAuthRequest request) {
        // A null request, such as a message posted without obj, fails at once.
        if (request == null) {
            Log.i(LOG_TAG, "requestThirdLoginOrRegister: request is null");
            handler.sendMessage(handler.obtainMessage(MSG_THIRD_LOGIN_FAILED));
            return;
        }
        CloudRequestUtils.thirdLoginOrRegister(request, new RequestCallback() {
            @Override
            public void onSuccess(int requestCode, Object result) {
                Log.i(LOG_TAG, "requestThirdLoginOrRegister onSuccess : " + result);
                String body = (String) result;
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // Both reads throw JSONException when their key is absent, so a reply without
                    // identity_type fails even when err_no is 200.
                    int err_no = jsonObject.getInt("err_no");
                    String identityType = jsonObject.getString("identity_type");
                    // Existing account data is cleared before anything new is recorded; an
                    // identity_type matching neither platform name leaves the login type as
                    // clearAccount left it.
                    if (err_no == 200) {
                        //清除账户信息
                        AccountManager.getInstance().clearAccount();
                        //识别身份
                        if (!TextUtils.isEmpty(identityType)) {

                            if (identityType.equals(SHARE_MEDIA.QQ.getName())) {
                                AccountManager.getInstance().setLoginType(SHARE_MEDIA.QQ);
                            } else if (identityType.equals(SHARE_MEDIA.SINA.getName())) {
                                AccountManager.getInstance().setLoginType(SHARE_MEDIA.SINA);
                            }
                        }
                        //***** 存储账户信息
                        Gson gson = new Gson();
                        // The whole response body is mapped onto AccountInfoEntity by Gson field
                        // names.
                        final AccountInfoEntity entity = gson.fromJson(body, AccountInfoEntity.class);
                        Log.d(LOG_TAG, "AccountInfoEntity = " + entity);
                        //存储到数据库中
                        ThreadPools.getWorkerExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                long insert = PluginmainDataBase.getInstance(activity).accountInfoDao()
                                        .insertOne(entity);
                                Log.d(LOG_TAG, "db insert result AccountInfoEntity = " + insert);
                            }
                        });
                        // The success message is posted without waiting for the worker insert
                        // above, so the screen may close before the row is written.
                        handler.sendMessage(handler.obtainMessage(MSG_THIRD_LOGIN_SUCCESS));

                    } else {
                        handler.sendMessage(handler.obtainMessage(MSG_THIRD_LOGIN_FAILED));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendMessage(handler.obtainMessage(MSG_THIRD_LOGIN_FAILED));
                }

            }

            @Override
            public void onFailure(int requestCode, Object result) {
                Log.i(LOG_TAG, "requestThirdLoginOrRegister onFailuer : " + result);
                // Transport failures take the same failed path as an unusable reply.
                handler.sendMessage(handler.obtainMessage(MSG_THIRD_LOGIN_FAILED));
            }
        });
    }
}
