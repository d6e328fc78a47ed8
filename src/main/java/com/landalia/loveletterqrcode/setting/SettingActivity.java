/*
 * Settings screen showing the app version, a daily sign-in entry, a login or logout button and a
 * banner ad. onCreate wires the views and click handlers once. onResume sets the account button
 * label and the sign-in entry's visibility from the current login state each time the screen
 * returns, so a login finished in LoginActivity appears on return. With no network, the account
 * button is hidden.
 */
package com.landalia.loveletterqrcode.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.balance.DailySignInActivity;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.callback.RequestCallback;
import com.landalia.plugincommonbase.utils.StatusBarUtils;
import com.landalia.plugincommonbase.utils.AppUtils;
import com.landalia.plugincommonbase.utils.NetworkUtils;
import com.landalia.pluginmain.account.LoginActivity;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.TitleBarListener;
import com.landalia.pluginmain.utils.ToastUtils;

public class SettingActivity extends BaseActivity {
    /**
     * Keeps a reference to this screen so the anonymous listeners and the logout callback can
     * start activities and finish it.
     */
    private Activity activity;
    private TitleBar titleBar;
    private TextView versionText;
    private TextView signInButton;
    private TextView accountButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        //修改状态栏颜色
        StatusBarUtils.initStatusBar(this);
        // The status bar is set up and tinted with the color_f7f7f7 resource before the layout is
        // inflated.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_f7f7f7), 0);

        setContentView(R.layout.activity_setting);
        titleBar = findViewById(R.id.titleBar);
        titleBar.setLeftTitle(R.string.title_setting);
        titleBar.setOnTitleBarListener(new TitleBarListener(this));

        versionText = findViewById(R.id.versionText);
        accountButton = findViewById(R.id.accountButton);

        // The version text is built once here from the version_name string, a space and the
        // installed version name.
        versionText.setText(getString(R.string.version_name) + " " + AppUtils.getVersionName(this));

        signInButton = findViewById(R.id.signInButton);
        // The sign-in entry is visible only when onResume finds the user logged in, so in practice
        // only logged-in users reach this listener.
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, DailySignInActivity.class));
            }
        });

        //登录或退出登录
        accountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login state is read at click time rather than inferred from the button label.
                // That way the chosen action matches the real state even if the label is out of
                // date.
                if (AccountManager.getInstance().isLoggedIn()) {
                    //退出登陆
                    AccountManager.getInstance().logout(activity, new RequestCallback() {
                        @Override
                        public void onSuccess(int responseCode, Object responseObject) {
                            ToastUtils.showToastResId(activity, R.string.logout_success, Toast.LENGTH_LONG);
                            activity.finish();
                        }

                        @Override
                        public void onFailure(int responseCode, Object responseObject) {
                            ToastUtils.showToastResId(activity, R.string.logout_fail, Toast.LENGTH_LONG);
                        }
                    });
                } else {
                    //如果没有登录，则进入登录页面
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }
            }
        });

        //展示广告
        AdManager.showTtBanner(activity, R.id.adFrameLayout);
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, including back from LoginActivity or
        // DailySignInActivity, so the views follow the latest login state.
        super.onResume();
        //登录按钮
        if (AccountManager.getInstance().isLoggedIn()) {
            accountButton.setText(R.string.logout_label);
            signInButton.setVisibility(View.VISIBLE);
        } else {
            accountButton.setText(R.string.login_label);
            signInButton.setVisibility(View.GONE);
        }
        // Network visibility is decided after, and separately from, the login label. Offline,
        // neither login nor logout can be started from here.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            accountButton.setVisibility(View.GONE);
        } else {
            accountButton.setVisibility(View.VISIBLE);
        }
    }
}
