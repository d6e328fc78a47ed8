package com.landalia.pluginmain.privacy;

import android.app.Activity;

import com.landalia.pluginmain.commonui.WebViewActivity;

/**
 * Opens the privacy policy and the user agreement bundled in assets.
 */
public class PrivacyLauncher {
    public static void openPrivacyPolicy(Activity activity) {
        WebViewActivity.start(activity, "file:///android_asset/privacy_policy.html");
    }

    public static void openUserAgreement(Activity activity) {
        WebViewActivity.start(activity, "file:///android_asset/user_agreement.html");
    }
}
