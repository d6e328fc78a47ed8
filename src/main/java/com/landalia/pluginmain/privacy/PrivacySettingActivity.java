/*
 * Shows the privacy settings screen. The title bar's back part finishes the activity through
 * TitleBarListener, and the two rows open the bundled privacy policy and user agreement through
 * PrivacyLauncher.
 */
package com.landalia.pluginmain.privacy;

import android.os.Bundle;
import android.view.View;

import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.TitleBarListener;

/**
 * Privacy settings: opens the privacy policy and the user agreement.
 */
public class PrivacySettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_setting);
        TitleBar titleBar = findViewById(R.id.title_bar);
        // The screen's heading is written into the left (back) part rather than the middle title.
        titleBar.setLeftTitle(R.string.privacy_setting_title);
        titleBar.setOnTitleBarListener(new TitleBarListener(this));
        // The activity itself is the click listener, so taps on both rows arrive in onClick below.
        findViewById(R.id.txt_privacy).setOnClickListener(this);
        findViewById(R.id.txt_useragreement).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's own click handling runs first; the ids are checked afterwards, and any
        // other id falls through both branches.
        super.onClick(v);
        if (v.getId() == R.id.txt_privacy) {
            PrivacyLauncher.openPrivacyPolicy(this);
        } else if (v.getId() == R.id.txt_useragreement) {
            PrivacyLauncher.openUserAgreement(this);
        }
    }
}
