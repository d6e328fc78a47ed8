/*
 * Wraps the Umeng analytics call behind one eagerly created instance. It holds no state, so every
 * call goes straight to MobclickAgent.
 */
package com.landalia.plugincommonbase.stats;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Reports usage events to Umeng analytics.
 */
public class StatsReporter {

    private static final StatsReporter INSTANCE = new StatsReporter();

    public static StatsReporter getInstance() {
        return INSTANCE;
    }

    public void onEvent(Context context, String eventId, Map<String, String> params) {
        MobclickAgent.onEvent(context, eventId, params);
    }
}
