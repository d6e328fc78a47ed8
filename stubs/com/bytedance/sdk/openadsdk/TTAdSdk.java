package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the ByteDance (Pangle) ad SDK: the ad manager that init makes serves local
 * stand-in ads, with no ad server asked.
 */
public class TTAdSdk {
    private static TTAdManager adManager;

    /**
     * The context and config are ignored here; the SDK initialises from them.
     */
    public static TTAdManager init(Context context, TTAdConfig config) {
        adManager = new TTAdManager();
        return adManager;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
