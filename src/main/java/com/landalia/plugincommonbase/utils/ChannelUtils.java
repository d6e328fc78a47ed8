/*
 * Channel-dependent choices, which follow NetworkUtils.isGoogleVersion or the running package
 * name.
 */
package com.landalia.plugincommonbase.utils;

import android.content.Context;

/**
 * What differs between the builds for the Chinese stores and the Google Play build.
 */
public class ChannelUtils {

    /**
     * The Google Play build leaves out the features built on QQ and WeChat (the check-in and diary
     * cards, the QQ group and WeChat rows).
     */
    public static boolean isFeatureLimited(Context context) {
        return NetworkUtils.isGoogleVersion(context);
    }

    /**
     * The app's store page, shared as the link to the app.
     */
    public static String getShareUrl(Context context) {
        // The store page of the running package, whatever channel the build is for.
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }
}
