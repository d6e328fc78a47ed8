package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

/**
 * Stand-in for the Umeng analytics SDK: page sessions and events are only written to the log
 * (when UMConfigure.setLogEnabled(true) was called); nothing is recorded or sent.
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onResume(Context context) {
        if (UMConfigure.isLogEnabled()) {
            Log.d(TAG, "onResume " + context.getClass().getSimpleName());
        }
    }

    public static void onPause(Context context) {
        if (UMConfigure.isLogEnabled()) {
            Log.d(TAG, "onPause " + context.getClass().getSimpleName());
        }
    }

    public static void onEvent(Context context, String eventId) {
        if (UMConfigure.isLogEnabled()) {
            Log.d(TAG, "onEvent " + eventId);
        }
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        if (UMConfigure.isLogEnabled()) {
            Log.d(TAG, "onEvent " + eventId + " " + params);
        }
    }
}
