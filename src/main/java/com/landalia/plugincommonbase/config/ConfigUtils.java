/*
 * Answers SDK setup questions for the app. Share keys and secrets are delegated to APPManager, and
 * the analytics and ad ids come back only when the running package is this app's. The reward
 * config is read from the shared preferences, while the load methods and the local reward config
 * do nothing or return "".
 */
package com.landalia.plugincommonbase.config;

import android.content.Context;
import android.text.TextUtils;

import com.landalia.plugincommonbase.utils.AppUtils;

/**
 * Keys and ids the app's SDKs are set up with, picked by the runtime package name in APPManager's
 * scheme: the share keys are APPManager's own, the rest are placeholders of the same kind for
 * this app. Other packages get "".
 */
public class ConfigUtils {

    private static final String PKG_NAME_LOVE_LETTER_QR_CODE = "com.landalia.loveletterqrcode";

    private static final String UMENG_KEY_LOVE_LETTER_QR_CODE = "YOUR_UMENG_APP_KEY";
    private static final String GDT_APPID_LOVE_LETTER_QR_CODE = "YOUR_GDT_APP_ID";
    private static final String GDT_POSID_LOVE_LETTER_QR_CODE = "YOUR_GDT_POS_ID";

    /**
     * type is APPManager.SHARE_WEXIN_TYPE (1), SHARE_QQZONE_TYPE (2) or SHARE_SINAWEIBO_TYPE (3).
     */
    public static String getAppKey(Context context, int type) {
        // Key and secret for a type both come from APPManager, so its handling of an unknown type
        // applies here.
        return APPManager.getShareKey(context, type);
    }

    public static String getAppSecret(Context context, int type) {
        return APPManager.getShareValue(context, type);
    }

    public static String getUmengKey(Context context) {
        return forThisApp(context, UMENG_KEY_LOVE_LETTER_QR_CODE);
    }

    public static String getGdtAppId(Context context) {
        return forThisApp(context, GDT_APPID_LOVE_LETTER_QR_CODE);
    }

    /**
     * The GDT position used by both the interstitial and the native express ads.
     */
    public static String getGdtPosId(Context context) {
        return forThisApp(context, GDT_POSID_LOVE_LETTER_QR_CODE);
    }

    /**
     * The ad config fetched from the backend, stored under CommonConstants.CONFIG_KEY; empty until
     * a fetch has stored one.
     */
    public static String getRewardConfig(Context context) {
        // Reads the same preference file as every AppUtils getter, so a value put under CONFIG_KEY
        // with putSharedString shows up here at once.
        return AppUtils.getSharedString(context, CommonConstants.CONFIG_KEY);
    }

    /**
     * The reward config of the offline provider (FallbackAds), which shows no reward: always "".
     */
    public static String getLocalRewardConfig(Context context) {
        return "";
    }

    /**
     * FallbackAds has no ad network behind it, so there are no ids to load.
     */
    public static void loadAppIds(Context context) {
    }

    /**
     * As loadAppIds: no secrets to load for FallbackAds.
     */
    public static void loadAppSecrets(Context context) {
    }

    /**
     * TextUtils.equals treats a single null as unequal. Any package name other than
     * com.landalia.loveletterqrcode therefore yields "".
     */
    private static String forThisApp(Context context, String value) {
        if (TextUtils.equals(PKG_NAME_LOVE_LETTER_QR_CODE, AppUtils.getPackageName(context))) {
            return value;
        }
        return "";
    }
}
