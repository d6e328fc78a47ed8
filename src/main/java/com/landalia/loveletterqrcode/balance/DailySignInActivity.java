/*
 * Shows a daily sign-in screen whose sign-in button hands off to a SignInPresenter created at the
 * end of onCreate. An optional reward entry plays a reward ad and changes the balance when the ad
 * reports a result. A banner ad is loaded into the ad container last, and the presenter is started
 * in onCreate and destroyed in onDestroy.
 */
package com.landalia.loveletterqrcode.balance;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.landalia.loveletterqrcode.R;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.utils.StatusBarUtils;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.common.callback.StatusCallback;
import com.landalia.pluginmain.balance.BalanceManager;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.TitleBarListener;

public class DailySignInActivity extends BaseActivity implements DailySignInView {

    /**
     * Kept so the anonymous listeners below can pass the activity itself, since "this" inside them
     * refers to the listener object.
     */
    private Activity activity;
    private TitleBar titleBar;
    private TextView signInButton;
    private SignInPresenter presenter;
    private View rewardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white_f0f0f0), 0);

        setContentView(R.layout.activity_daily_sign_in);

        titleBar = findViewById(R.id.title_bar);

        titleBar.setOnTitleBarListener(new TitleBarListener(this));

        signInButton = findViewById(R.id.tv_sign_in);

        // The presenter is assigned later in this method, but clicks are delivered only after
        // onCreate returns, so it is set by the time this runs.
        signInButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                presenter.signIn();
            }
        });

        rewardView = findViewById(R.id.original_reward);

        // Checked once here; logging in, or a change in whether ads are allowed, while the screen
        // is open does not change the entry's visibility.
        if (AccountManager.getInstance().isLoggedIn() && AdManager.isAdAllowed(this)) {
            rewardView.setVisibility(View.VISIBLE);
        } else {
            rewardView.setVisibility(View.GONE);
        }

        rewardView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AdManager.showRewardAd(activity, new StatusCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResult(String rewardType, int number) {
                        BalanceManager.getInstance().changeBalance(activity, 10, 999);
                    }

                    @Override
                    public void onStep(int step) {

                    }

                    @Override
                    public void onStop() {

                    }
                });
            }
        });

        presenter = new SignInPresenterImpl(this, this);
        presenter.start();

        //加载广告
        AdManager.showTtBanner(this, R.id.ad_container);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
