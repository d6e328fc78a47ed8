/*
 * Static one-time initialiser for the ByteDance ad SDK. init calls TTAdSdk.init with a fixed
 * configuration and records that in a static flag. getAdManager throws until that has happened, so
 * init must come first; ByteDanceAdManager.init calls it before creating its ad loader.
 */
package com.landalia.pluginadsbytedance;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdSdkInitializer {

    /**
     * Set only after TTAdSdk.init returns. Any later init call is ignored, even one with a
     * different app id or name.
     */
    private static boolean initialized = false;

    public static TTAdManager getAdManager() {
        if (!initialized) {
            // Fails loudly instead of returning a manager for an SDK that was never initialised.
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    private static void initSdk(Context context, String appId, String appName) {
        if (!initialized) {
            TTAdSdk.init(context, buildConfig(context, appId, appName));
            initialized = true;
        }
    }

    public static void init(Context context, String appId, String appName) {
        initSdk(context, appId, appName);
    }

    /**
     * Builds the configuration from the given id and name. Every other option is fixed here, and
     * the numeric arguments go to the SDK unchanged.
     */
    private static TTAdConfig buildConfig(Context context, String appId, String appName) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) //使用TextureView控件播放视频
                .appName(appName)
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(true) //打开调试日志
                .directDownloadNetworkType(4, 3, 5) //允许直接下载的网络状态集合
                .supportMultiProcess(true) //是否支持多进程，true支持
                .needClearTaskReset()
                .build();
    }
}
