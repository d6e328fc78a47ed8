/*
 * Settings tab: inflates a list of rows and wires most of them to this fragment's onClick, which
 * routes by view id to an activity, the app market, a share sheet or a web page. The QQ and both
 * WeChat rows are hidden on feature-limited channels. The reward row is shown only when a user is
 * logged in and AdManager allows ads. A red dot on the About row is driven by a preference string:
 * onClick writes it when About is opened, and onResume reads it. ctx is set in onAttach and used
 * as the Activity for every launch.
 */
package com.landalia.loveletterqrcode.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.landalia.loveletterqrcode.history.HistoryRecordActivity;
import com.landalia.loveletterqrcode.recommand.AttentionWetChatActivity;
import com.landalia.loveletterqrcode.recommand.JoinQQActivity;
import com.landalia.loveletterqrcode.setting.SettingActivity;
import com.landalia.plugincommonbase.utils.AppUtils;
import com.landalia.plugincommonbase.utils.ChannelUtils;
import com.landalia.plugincommonbase.utils.ShareUtils;
import com.landalia.pluginmain.about.AboutActivity;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.common.callback.StatusCallback;
import com.landalia.pluginmain.balance.BalanceManager;
import com.landalia.pluginmain.commonui.WebViewActivity;
import com.landalia.pluginmain.privacy.PrivacySettingActivity;
import com.landalia.pluginmain.utils.PrefsUtils;
import com.landalia.loveletterqrcode.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SettingFragment extends Fragment implements View.OnClickListener {

    /**
     * Host set in onAttach by casting the context; attaching to a context that is not an Activity
     * throws ClassCastException there.
     */
    private Activity ctx;
    private LinearLayout rateLayout;
    private LinearLayout shareAppLayout;
    private LinearLayout aboutLayout;
    private LinearLayout joinQqLayout;
    private LinearLayout privacyLayout;
    private LinearLayout wechatGzh0Layout;
    private LinearLayout wechatGzh1Layout;
    private LinearLayout vipLayout;
    private LinearLayout historyLayout;
    /**
     * Assigned in onViewCreated, which the fragment lifecycle runs before onResume reads it.
     */
    private ImageView redDot;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ctx = (Activity) context;
    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id. onViewCreated registers this listener on every row except the
        // reward row, which has its own listener.
        switch (v.getId()) {
            case R.id.btn_setting:
                startActivity(new Intent(ctx, SettingActivity.class));
                break;
            case R.id.btn_qq_group:
                startActivity(new Intent(ctx, JoinQQActivity.class));
                break;
            case R.id.btn_gzh0:
                Intent intent0 = new Intent(ctx, AttentionWetChatActivity.class);
                // The same activity serves both WeChat rows; only the EXTRA_GZH_ID value differs,
                // 0 here and 1 for btn_gzh1.
                intent0.putExtra("EXTRA_GZH_ID", 0);
                startActivity(intent0);
                break;
            case R.id.btn_gzh1:
                Intent intent1 = new Intent(ctx, AttentionWetChatActivity.class);
                intent1.putExtra("EXTRA_GZH_ID", 1);
                startActivity(intent1);
                break;
            case R.id.btn_comment:
                // Opens the store page for this app's own package name.
                AppUtils.openMarket(ctx, AppUtils.getPackageName(ctx));
                break;
            case R.id.btn_share:
                shareApp();
                break;
            case R.id.btn_about:
                startActivity(new Intent(ctx, AboutActivity.class));
                // Any non-empty value counts, because onResume only tests whether the stored
                // string is empty.
                PrefsUtils.putString("SettingFragment_mImgRedDot", "true");
                break;
            case R.id.btn_privacy:
                startActivity(new Intent(ctx, PrivacySettingActivity.class));
                break;
            case R.id.btn_history:
                startActivity(new Intent(ctx, HistoryRecordActivity.class));
                break;
            case R.id.btn_browser:
                WebViewActivity.start(ctx, "http://www.app-home.example/");
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.ll_fragment_setting, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dot shows until About has been opened, and is hidden on the first resume after.
        if (TextUtils.isEmpty(PrefsUtils.getString("SettingFragment_mImgRedDot"))) {
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.fake_status_bar);
        RelativeLayout bottomAd = view.findViewById(R.id.relative_top);
        aboutLayout = view.findViewById(R.id.btn_about);
        aboutLayout.setOnClickListener(this);
        redDot = view.findViewById(R.id.img_red_dot);
        ImageView vipIconImg = view.findViewById(R.id.img_vip);
        rateLayout = view.findViewById(R.id.btn_comment);
        rateLayout.setOnClickListener(this);
        shareAppLayout = view.findViewById(R.id.btn_share);
        shareAppLayout.setOnClickListener(this);
        joinQqLayout = view.findViewById(R.id.btn_qq_group);
        joinQqLayout.setOnClickListener(this);
        wechatGzh0Layout = view.findViewById(R.id.btn_gzh0);
        wechatGzh0Layout.setOnClickListener(this);
        wechatGzh1Layout = view.findViewById(R.id.btn_gzh1);
        wechatGzh1Layout.setOnClickListener(this);
        privacyLayout = view.findViewById(R.id.btn_privacy);
        privacyLayout.setOnClickListener(this);
        historyLayout = view.findViewById(R.id.btn_history);
        historyLayout.setOnClickListener(this);
        view.findViewById(R.id.btn_setting).setOnClickListener(this);
        view.findViewById(R.id.btn_browser).setOnClickListener(this);
        // The QQ group row and both WeChat rows are hidden on feature-limited channels. The click
        // listeners set above stay attached, but the rows can't be tapped while they are gone.
        if (ChannelUtils.isFeatureLimited(ctx)) {
            joinQqLayout.setVisibility(View.GONE);
            wechatGzh0Layout.setVisibility(View.GONE);
            wechatGzh1Layout.setVisibility(View.GONE);
        }
        vipLayout = view.findViewById(R.id.btn_reward);
        // Visibility is decided once, each time the view is created. If the user logs in while
        // this view exists, the row stays hidden until the view is recreated.
        if (AccountManager.getInstance().isLoggedIn() && AdManager.isAdAllowed(ctx)) {
            vipLayout.setVisibility(View.VISIBLE);
        } else {
            vipLayout.setVisibility(View.GONE);
        }
        vipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a reward ad. Of the four callbacks, only onResult does anything.
                AdManager.showRewardAd(ctx, new StatusCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStep(int step) {

                    }

                    @Override
                    public void onResult(String s, int code) {
                        // Neither s nor code is examined, so every onResult call makes the same
                        // balance change with the fixed values 10 and 999.
                        BalanceManager.getInstance().changeBalance(ctx, 10, 999);
                    }

                    @Override
                    public void onStop() {

                    }
                });
            }
        });
    }

    private void shareApp() {
        // Passes the channel's share URL, the app name, the launcher icon and the share
        // description to ShareUtils. All four listener callbacks are empty, so success, error and
        // cancel all leave the screen as it is.
        ShareUtils.share(ctx, ChannelUtils.getShareUrl(ctx), ctx.getString(R.string.app_name), R.mipmap.ic_launcher, ctx.getString(R.string.share_app_description), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
    }
}
