/*
 * Application subclass that, at process start, keeps the application context in a static field,
 * registers share-platform keys and secrets read through ConfigUtils, records the screen width,
 * and initializes the analytics and share SDKs before starting the ad SDK through AdManager. Other
 * classes read getAppContext and screenWidth, so they rely on onCreate having already run.
 */
package com.landalia.pluginmain;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.landalia.plugincommonbase.config.APPManager;
import com.landalia.plugincommonbase.config.ConfigUtils;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.update.PermissionUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class MyApplication extends Application {

    /**
     * Display width in pixels, written once in onCreate; it reads 0 until then.
     */
    public static int screenWidth;
    /**
     * Null until onCreate assigns it, so any static lookup made before that gets null.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because the permission request and the later SDK setup all take this
        // context.
        appContext = getApplicationContext();
        PermissionUtils.requestPermissions(appContext);

        //微信 appid appsecret
        PlatformConfig.setWeixin(ConfigUtils.getAppKey(getApplicationContext(), APPManager.SHARE_WEXIN_TYPE), ConfigUtils.getAppSecret(getApplicationContext(), APPManager.SHARE_WEXIN_TYPE));
        // QQ和Qzone appid appkey
        PlatformConfig.setQQZone(ConfigUtils.getAppKey(getApplicationContext(), APPManager.SHARE_QQZONE_TYPE), ConfigUtils.getAppSecret(getApplicationContext(), APPManager.SHARE_QQZONE_TYPE));

        //新浪微博 appkey appsecret
        PlatformConfig.setSinaWeibo(ConfigUtils.getAppKey(getApplicationContext(), APPManager.SHARE_SINAWEIBO_TYPE), ConfigUtils.getAppSecret(getApplicationContext(), APPManager.SHARE_SINAWEIBO_TYPE), "http://sns.whalecloud.com");

        // Read from the current display metrics, so it reflects the orientation at startup.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        // config umeng
        UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, ConfigUtils.getUmengKey(appContext));
        UMConfigure.setLogEnabled(true);

        // Called for its side effect; the returned share API instance is not kept.
        UMShareAPI.get(this);

        //init AdSdk
        Log.i("LOG_MyApplication", "initAdInApplication :  start");

        // Inits the ad SDK (pluginadsbytedance.AdSdkInitializer); the log lines bracket only this.
        AdManager.initTtSdk(this);
        Log.i("LOG_MyApplication", "initAdInApplication :  end");
    }


}
