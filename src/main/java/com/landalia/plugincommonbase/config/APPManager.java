/*
 * Returns the configuration strings for the app that is running, chosen by its package name: ad
 * keys, data-backend keys, ad unit IDs and share keys. Each getter reads the package name through
 * AppUtils and compares it against the package constants, calling equals on the constant so that a
 * null name just fails the match. Unknown packages get an empty string from every getter except
 * getBmobKey, which falls back to the shared BMOB_KEY_APP_DATAS. The share getters also need one
 * of the SHARE_*_TYPE codes.
 */
package com.landalia.plugincommonbase.config;

import android.content.Context;
import android.util.Log;

import com.landalia.plugincommonbase.utils.AppUtils;

public class APPManager {

    private static final String TAG = "APPManager";
    //**********************底层参数****************************
    //项目包名
    private static final String PKG_NAME_TOWDEMENSIONCODEWITHLOGO = "com.landalia.towdemensioncodewithlogo";
    /**
     * Package names compared with the running app's package to choose which keys to return.
     */
    private static final String PKG_NAME_MONTAGE_PHOTO = "com.landalia.montagephoto";
    private static final String PKG_NAME_PROJECT2 = "com.example.project2";
    private static final String PKG_NAME_EDTIIMAGE = "com.landalia.editimage";
    private static final String PKG_NAME_LOVE_LETTER_QR_CODE = "com.landalia.loveletterqrcode";
    private static final String PKG_NAME_CLIENT_PINTU03 = "com.client.clientpintu03";

    //Adview ID
    private static final String AD_VIEW_KEY_TOWDEMENSIONCODEWITHLOGO = "YOUR_ADVIEW_KEY_TOWDEMENSIONCODEWITHLOGO";// 换成你申请的应用key
    private static final String AD_VIEW_KEY_MONTAGE_PHOTO = "YOUR_ADVIEW_KEY_MONTAGE_PHOTO";// 换成你申请的应用key
    private static final String AD_VIEW_KEY_PROJECT2 = "YOUR_ADVIEW_KEY_PROJECT2";// 换成你申请的应用key
    private static final String AD_VIEW_KEY_EDITIMAGE = "YOUR_ADVIEW_KEY_EDITIMAGE";// 换成你申请的应用key

    //bmob上传数据
    private static final String BMOB_KEY_TOWDEMIN_WITH_LOGO = "YOUR_BMOB_KEY_TOWDEMIN_WITH_LOGO";
    private static final String BMOB_KEY_APP_DATAS = "YOUR_BMOB_KEY_APP_DATAS";
    private static final String BMOB_KEY_LOVE_LETTER_QR_CODE = "YOUR_BMOB_KEY_LOVE_LETTER_QR_CODE";

    //广点通APPID
    public static final String GDT_APPID_TOWDEMENSIONCODEWITHLOGO = "YOUR_GDT_APP_ID";
    public static final String GDT_BANNERID_TOWDEMENSIONCODEWITHLOGO = "YOUR_GDT_BANNER_ID";
    public static final String GDT_SPLASHID_TOWDEMENSIONCODEWITHLOGO = "YOUR_GDT_SPLASH_ID";

    //Admob 测试ID
    private static final String ADMOB_TEST_APP_ID = "ca-app-pub-3940256099942544~3347511713";
    private static final String ADMOB_TEST_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
    //Admob app ID
    private static final String ADMOB_APP_ID_TOWDEMENSIONCODEWITHLOGO = "YOUR_ADMOB_APP_ID";
    private static final String ADMOB_APP_AD_UNIT_ID_TOWDEMENSIONCODEWITHLOGO = "YOUR_ADMOB_AD_UNIT_ID";

    //友盟字段
    public static final int SHARE_WEXIN_TYPE = 1;
    public static final int SHARE_QQZONE_TYPE = 2;
    public static final int SHARE_SINAWEIBO_TYPE = 3;
    private static final  String UMENG_WEIXIN_SHARE_KEY_LOVE_LETTER_QR_CODE = "YOUR_WEIXIN_APP_ID"; //微信KEY
    private static final  String UMENG_WEIXIN_SHARE_VALUE_LOVE_LETTER_QR_CODE = "YOUR_WEIXIN_APP_SECRET";//微信value
    private static final String  UMENG_QQZONE_SHARE_KEY_LOVE_LETTER_QR_CODE= "YOUR_QQ_APP_ID";//qq key
    private static final  String UMENG_QQZONE_SHARE_VALUE_LOVE_LETTER_QR_CODE= "YOUR_QQ_APP_KEY";//qq value
    private static final  String UMENG_SINAWEIBO_SHARE_KEY_LOVE_LETTER_QR_CODE= "YOUR_SINAWEIBO_APP_KEY";//新浪微博key
    private static final  String UMENG_SINAWEIBO_SHARE_VALUE_LOVE_LETTER_QR_CODE= "YOUR_SINAWEIBO_APP_SECRET";//新浪微博value

    //**********************底层参数结束*****************************

    public static String getAdViewKey(Context context) {
        // Only four packages have an AdView key; the love-letter and clientpintu03 packages, like
        // unknown ones, get "".
        String pkgName = AppUtils.getPackageName(context);
        if (PKG_NAME_TOWDEMENSIONCODEWITHLOGO.equals(pkgName)) {
            return AD_VIEW_KEY_TOWDEMENSIONCODEWITHLOGO;
        }else if (PKG_NAME_EDTIIMAGE.equals(pkgName)) {
            return AD_VIEW_KEY_EDITIMAGE;
        }else if (PKG_NAME_PROJECT2.equals(pkgName)) {
            return AD_VIEW_KEY_PROJECT2;
        }else if (PKG_NAME_MONTAGE_PHOTO.equals(pkgName)) {
            return AD_VIEW_KEY_MONTAGE_PHOTO;
        }
        return "";
    }

    public static String[] getAdviewKeys(Context context) {
        // Always returns a one-element array, and that element may be "".
        return new String[]{getAdViewKey(context)};
    }



    public static String getBmobKey(Context context) {
        // Several packages share BMOB_KEY_APP_DATAS, and only two get their own key.
        String pkgName = AppUtils.getPackageName(context);
        if (PKG_NAME_TOWDEMENSIONCODEWITHLOGO.equals(pkgName)) {
            return BMOB_KEY_TOWDEMIN_WITH_LOGO;
        } else if (PKG_NAME_EDTIIMAGE.equals(pkgName)) {
            return BMOB_KEY_APP_DATAS;
        } else if (PKG_NAME_PROJECT2.equals(pkgName)) {
            return BMOB_KEY_APP_DATAS;
        } else if (PKG_NAME_CLIENT_PINTU03.equals(pkgName)) {
            return BMOB_KEY_APP_DATAS;
        } else if (PKG_NAME_MONTAGE_PHOTO.equals(pkgName)) {
            return BMOB_KEY_APP_DATAS;
        }else if (PKG_NAME_LOVE_LETTER_QR_CODE.equals(pkgName)) {
            return BMOB_KEY_LOVE_LETTER_QR_CODE;
        }
        // Unmatched packages also get the shared key, so this method never returns "".
        return BMOB_KEY_APP_DATAS;
    }


    public static String getAdmobAppId(Context context) {

        // Only the TOWDEMENSIONCODEWITHLOGO package gets an ID, with a debug log on a match; every
        // other package gets "".
        String pkgName = AppUtils.getPackageName(context);
        String result = "";
        if (PKG_NAME_TOWDEMENSIONCODEWITHLOGO.equals(pkgName)) {
            Log.d(TAG, "getAdmobAppId: in PKG_NAME_TOWDEMENSIONCODEWITHLOGO");
            result = ADMOB_APP_ID_TOWDEMENSIONCODEWITHLOGO;
        }
        return result;
    }

    public static String getAdmobAppAdUnitId(Context context) {

        // Follows the same single-package rule as getAdmobAppId, but returns the ad unit ID.
        String pkgName = AppUtils.getPackageName(context);
        String result = "";
        if (PKG_NAME_TOWDEMENSIONCODEWITHLOGO.equals(pkgName)) {
            Log.d(TAG, "getAdmobAppAdUnitId: in PKG_NAME_TOWDEMENSIONCODEWITHLOGO");
            result = ADMOB_APP_AD_UNIT_ID_TOWDEMENSIONCODEWITHLOGO;
        }
        return result;
    }

    /**
     * 获取广点通ID
     *
     * @param context
     * @return
     */
    public static String getGDTAPPID(Context context) {
        // Like the banner and splash getters below, this returns a value only for the
        // TOWDEMENSIONCODEWITHLOGO package.
        String pkgName = AppUtils.getPackageName(context);
        if (PKG_NAME_TOWDEMENSIONCODEWITHLOGO.equals(pkgName)) {
            return GDT_APPID_TOWDEMENSIONCODEWITHLOGO;
        }
        return "";
    }

    public static String getGDTBannerID(Context context) {
        String pkgName = AppUtils.getPackageName(context);
        if (PKG_NAME_TOWDEMENSIONCODEWITHLOGO.equals(pkgName)) {
            return GDT_BANNERID_TOWDEMENSIONCODEWITHLOGO;
        }
        return "";
    }

    public static String getGDTSplashID(Context context) {
        String pkgName = AppUtils.getPackageName(context);
        if (PKG_NAME_TOWDEMENSIONCODEWITHLOGO.equals(pkgName)) {
            return GDT_SPLASHID_TOWDEMENSIONCODEWITHLOGO;
        }
        return "";
    }

    /**
     * 友盟分享用的key
     * @param mContext
     * @param type
     * @return
     */
    public static String getShareKey(Context mContext, int type) {
        // Both the package and the type have to match: for the love-letter package, type 2 returns
        // UMENG_QQZONE_SHARE_KEY_LOVE_LETTER_QR_CODE, while type 4 or any other package returns
        // "".
        String pkgName = AppUtils.getPackageName(mContext);
        if (PKG_NAME_LOVE_LETTER_QR_CODE.equals(pkgName)) {
            if (type == SHARE_WEXIN_TYPE) {
                return UMENG_WEIXIN_SHARE_KEY_LOVE_LETTER_QR_CODE;
            } else if (type == SHARE_QQZONE_TYPE) {
                return UMENG_QQZONE_SHARE_KEY_LOVE_LETTER_QR_CODE;
            } else if (type == SHARE_SINAWEIBO_TYPE) {
                return UMENG_SINAWEIBO_SHARE_KEY_LOVE_LETTER_QR_CODE;
            }
        }
        return "";
    }

    /**
     * 友盟分享用的value
     * @param mContext
     * @param type
     * @return
     */
    public static String getShareValue(Context mContext, int type) {
        // Mirrors getShareKey and returns the value constant that goes with the same type code.
        String pkgName = AppUtils.getPackageName(mContext);
        if (PKG_NAME_LOVE_LETTER_QR_CODE.equals(pkgName)) {
            if (type == SHARE_WEXIN_TYPE) {
                return UMENG_WEIXIN_SHARE_VALUE_LOVE_LETTER_QR_CODE;
            } else if (type == SHARE_QQZONE_TYPE) {
                return UMENG_QQZONE_SHARE_VALUE_LOVE_LETTER_QR_CODE;
            } else if (type == SHARE_SINAWEIBO_TYPE) {
                return UMENG_SINAWEIBO_SHARE_VALUE_LOVE_LETTER_QR_CODE;
            }
        }
        return "";
    }
}
