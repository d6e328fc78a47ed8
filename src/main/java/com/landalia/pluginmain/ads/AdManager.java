/*
 * Decides whether ads may be shown and routes each show or load request to the ByteDance or GDT
 * wrappers, which run only after that check passes. Before the fixed TEST_DATE the answer comes
 * from a per-channel flag in a remote ad config; after it, every call says yes. fetchAdConfig
 * downloads that config, stores its JSON in shared preferences under CommonConstants.CONFIG_KEY
 * and parses it into cachedAdConfig. getAdConfig prefers the stored JSON and uses the static cache
 * only when nothing is stored. All state is in static fields shared by every caller.
 */
package com.landalia.pluginmain.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.landalia.plugincommonbase.callback.RequestCallback;
import com.landalia.plugincommonbase.config.CommonConstants;
import com.landalia.plugincommonbase.config.ConfigUtils;
import com.landalia.plugincommonbase.utils.AppUtils;
import com.landalia.plugincommonbase.utils.NetworkUtils;
import com.landalia.pluginadsbytedance.ByteDanceAdManager;
import com.landalia.pluginadsbytedance.RewardAdCallback;
import com.landalia.plugingdtads.GdtAdManager;
import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
import com.landalia.pluginmain.cloudmodule.adconfig.AdConfigRequest;
import com.landalia.pluginmain.cloudmodule.adconfig.AdConfigResponse;
import com.landalia.pluginmain.common.callback.StatusCallback;
import com.landalia.pluginmain.utils.ToastUtils;
import com.landalia.pluginnativecpp.NativeAppManager;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class AdManager {
    /**
     * Cutoff moment that isAdAllowed and isPastCutoffDate compare with the current time. It is
     * parsed in the device's default time zone.
     */
    private static final String TEST_DATE = "2020-06-23 18:28";
    /**
     * Holds the last per-channel result from isAdAllowed. It is reset to false when a config fetch
     * fails or returns an error.
     */
    private static boolean adAllowedCached = false;

    /**
     * In-memory copy of the parsed ad config, shared by fetchAdConfig, getAdConfig and
     * isGdtEnabledForChannel.
     */
    private static AdConfigResponse cachedAdConfig;

    /**
     * Only showTtBanner reads this flag. It starts true, so banners show until
     * setBannerEnabled(false) is called.
     */
    private static boolean bannerEnabled = true;

    public static void setBannerEnabled(boolean enabled) {
        bannerEnabled = enabled;
    }

    /**
     * Any time after the cutoff returns true at once, without reading the config. Any earlier time
     * defers to the channel flag. A parse error logs and returns false.
     */
    public static boolean isAdAllowed(Context context) {
        Date curDate = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm");
        try {
            Date testDate = format.parse(TEST_DATE);
            // The comparison is strict, so a current time exactly equal to the cutoff takes the
            // channel path.
            if (testDate.getTime() < curDate.getTime()) {
                return true;
            }
            adAllowedCached = isGdtEnabledForChannel(context);
            return adAllowedCached;
        } catch (Exception e) {
            Log.e("err", e.toString());
            return false;
        }
    }

    //banner ad
    public static void showBanner(Activity activity, int from) {
        showTtBanner(activity, from);
    }

    public static void showGdtInterstitial(Activity activity, int from) {
        if (isAdAllowed(activity)) {
            // The GDT app and placement ids come from ConfigUtils on every call.
            GdtAdManager.showInterstitial(activity, from, ConfigUtils.getGdtAppId(activity), ConfigUtils.getGdtPosId(activity));
        }
    }


    public static void initTtSdk(Context context) {
        // The app id is looked up from the package name and the app name from resources.
        // MyApplication.onCreate calls this once.
        ByteDanceAdManager.getInstance().init(context, NativeAppManager.getTTAPPID(context.getPackageName()), context.getString(R.string.app_name));
    }

    public static void showTtBanner(final Activity activity, int from) {
        if (!bannerEnabled) {
            return;
        }
        // The fallback banner is requested before the isAdAllowed check, so it runs even when the
        // main banner is skipped. Its first use also triggers FallbackAds' static initializer.
        FallbackAds.showFallbackBanner(activity, from);

        if (isAdAllowed(activity)) {
            ByteDanceAdManager.getInstance().loadBannerAd(activity, from, NativeAppManager.getTTBannerID(activity.getPackageName()));
        }
    }

    public static void showRewardAd(Activity activity, final StatusCallback callback) {
        // When ads are not allowed, nothing happens and the callback is never invoked.
        if (isAdAllowed(activity)) {
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                FallbackAds.showFallbackReward(activity, callback);
            } else {
                // SDK events map to StatusCallback as follows: show to onStart, close to onStop, a
                // verified reward to onResult plus a success toast, and a video error to onStep
                // with the error type plus an apology toast.
                ByteDanceAdManager.getInstance().showRewardVideo(activity, NativeAppManager.getTTRewardID(activity.getPackageName()), new RewardAdCallback() {
                    @Override
                    public void onAdShow() {
                        callback.onStart();
                    }

                    @Override
                    public void onAdClose() {
                        callback.onStop();
                    }

                    @Override
                    public void onRewardVerify(String rewardName, int rewardAmount) {
                        callback.onResult(rewardName, rewardAmount);
                        ToastUtils.showToastWithDuration(activity, activity.getString(R.string.blance_get_success), Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onVideoError(int type) {
                        callback.onStep(type);
                        ToastUtils.showToast(MyApplication.getAppContext(), "Sorry,No ads, Try again later.");
                    }
                });
            }
        }
    }

    /**
     * Runs asynchronously. Until the callback fires, getAdConfig still returns whatever was stored
     * or cached before.
     */
    public static void fetchAdConfig(final Activity activity) {
        Log.i("LOG_AdManager", "queryAdConfig enter");
        final AdConfigRequest request = new AdConfigRequest();
        request.setPkg_name(AppUtils.getPackageName(activity));
        CloudRequestUtils.queryAdConfig(request, new RequestCallback() {
            @Override
            public void onSuccess(int err_code, Object response) {
                Log.i("LOG_AdManager", "onSuccess: err_code is " + err_code);
                if (response != null && err_code == 0) {
                    String confStr = (String) response;
                    String confData = "";
                    try {
                        JSONObject obj = new JSONObject(confStr);
                        // The response is expected to look like {"data":{"config":"..."}}, where
                        // the config value is itself a JSON string that is stored as is.
                        confData = obj.getJSONObject("data").getString("config");
                        AppUtils.putSharedString(activity, CommonConstants.CONFIG_KEY, confData);
                    } catch (Exception e) {
                        Log.i("LOG_AdManager", "onSuccess: " + e.getStackTrace());
                    }
                    Gson gson = new Gson();
                    cachedAdConfig = gson.fromJson(confData, AdConfigResponse.class);
                    if (request != null) {
                        try {
                            Log.d("LOG_AdManager", "onSuccess: response is " + cachedAdConfig.toString());
                        } catch (Exception e) {
                            Log.i("LOG_AdManager", e.getMessage());
                        }
                    }


                } else {
                    // Reached on a nonzero error code or a null response.
                    adAllowedCached = false;
                }
            }

            @Override
            public void onFailure(int err_code, Object response) {
                adAllowedCached = false;
            }
        });
    }

    /**
     * The stored string wins over memory and is re-parsed on each call. With empty preferences,
     * the method returns whatever fetchAdConfig last set, possibly null.
     */
    public static AdConfigResponse getAdConfig(Context context) {
        String confStr = AppUtils.getSharedString(context, CommonConstants.CONFIG_KEY);
        if (TextUtils.isEmpty(confStr)) {
            return cachedAdConfig;
        }
        Gson gson = new Gson();
        cachedAdConfig = gson.fromJson(confStr, AdConfigResponse.class);
        return cachedAdConfig;
    }

    /**
     * Reads the UMENG_CHANNEL manifest meta-data. Each recognized channel maps to its own flag,
     * where any nonzero value means open. Matching is exact and case-sensitive, so a
     * capitalization that differs from the listed strings, or a missing channel, yields false.
     */
    private static boolean isGdtEnabledForChannel(Context context) {
        cachedAdConfig = AdManager.getAdConfig(context);
        if (cachedAdConfig == null) {
            return false;
        }
        String channel = AppUtils.getMetaData(context, "UMENG_CHANNEL");
        Log.i("LOG_AdManager", "channel is " + channel);
        if ("Tencent".equals(channel)) {
            return cachedAdConfig.getTencent_gdt_ad_is_open() != 0;
        } else if ("Xiaomi".equals(channel)) {
            return cachedAdConfig.getXiaomi_gdt_ad_is_open() != 0;
        } else if ("Baidu".equals(channel)) {
            return cachedAdConfig.getBaidu_gdt_ad_is_open() != 0;
        } else if ("huawei".equals(channel)) {
            return cachedAdConfig.getHuawei_gdt_ad_is_open() != 0;
        } else if ("oppo".equals(channel)) {
            return cachedAdConfig.getOppo_gdt_ad_is_open() != 0;
        } else if ("vivo".equals(channel)) {
            return cachedAdConfig.getVivo_gdt_ad_is_open() != 0;
        } else {
            return false;
        }
    }

    /**
     * Applies the same cutoff comparison as isAdAllowed but never consults the config, so before
     * the cutoff it is always false.
     */
    public static boolean isPastCutoffDate() {
        Date curDate = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm");
        try {
            Date testDate = format.parse(TEST_DATE);
            if (testDate.getTime() < curDate.getTime()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            Log.e("err", e.toString());
            return false;
        }
    }
}
