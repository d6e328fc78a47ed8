/*
 * Connectivity and channel checks; isLoginDisabled here and ChannelUtils.isFeatureLimited both
 * reduce to isGoogleVersion.
 */
package com.landalia.plugincommonbase.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The network check, and the flags that follow the build's channel (meta-data UMENG_CHANNEL).
 */
public class NetworkUtils {

    private static final String CHANNEL_GOOGLE = "google";

    /**
     * Whether a network is connected; callers negate it for "offline".
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no network, which gives false.
        return info != null && info.isConnected();
    }

    /**
     * Whether this is the Google Play build (channel "google").
     */
    public static boolean isGoogleVersion(Context context) {
        // Called on the constant, so an absent UMENG_CHANNEL, read as null, simply means not
        // Google; letter case is ignored.
        return CHANNEL_GOOGLE.equalsIgnoreCase(AppUtils.getMetaData(context, "UMENG_CHANNEL"));
    }

    /**
     * QQ and Weibo sign-in are not offered in the Google Play build.
     */
    public static boolean isLoginDisabled(Context context) {
        return isGoogleVersion(context);
    }
}
