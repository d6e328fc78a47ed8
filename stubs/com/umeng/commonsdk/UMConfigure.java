package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the Umeng common SDK set-up: init keeps nothing (no service is contacted);
 * setLogEnabled switches the stand-ins' log lines on.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled = false;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }
}
