/*
 * Fallback ad entry points that AdManager calls for every enabled banner request and for rewards
 * when the device is offline.
 */
package com.landalia.pluginmain.ads;

import android.app.Activity;

import com.landalia.plugincommonbase.config.ConfigUtils;
import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.common.callback.StatusCallback;

public class FallbackAds {
    static {
        ConfigUtils.loadAppIds(MyApplication.getAppContext());
        ConfigUtils.loadAppSecrets(MyApplication.getAppContext());
    }

    public static void showFallbackBanner(Activity activity, int from) {
    }

    public static void showFallbackReward(Activity activity, StatusCallback callback) {

    }
}
