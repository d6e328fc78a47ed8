/*
 * Static advertising helpers. Only showBannerAd does any work: it forwards to GdtAdUtils with the
 * fixed app and banner IDs, while initAd and showInterstitialAds are empty. isOpenAdByCompareDate
 * tells whether the current time is past a fixed moment.
 */
package com.landalia.photolayout.ad;

import android.app.Activity;
import android.util.Log;

import com.landalia.plugingdtads.GdtAdUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AdManager {

    private static final String gdtAPPId = "YOUR_GDT_APP_ID";
    private static final String gdtBannerId = "YOUR_GDT_BANNER_ID";

    public static void initAd(Activity activity) {
    }

    /**
     * 显示横幅广告
     * @param activity
     * @param containerId
     */
    public static void showBannerAd(Activity activity, int containerId,String pageName) {
        // pageName is ignored, and the banner is always shown through the same helper.
        showGdtBannerAd(activity, containerId);
    }

    public static void showInterstitialAds(Activity activity,String pageName) {
    }


    private static void showGdtBannerAd(Activity activity, int containerId) {
        GdtAdUtils.showGdtBannerAd(activity,containerId,gdtAPPId,gdtBannerId);
    }

    /**
     * 当前时间是否晚于指定日期
     */
        public static boolean isOpenAdByCompareDate() {
                String day1 = "2018-4-26 18:23";
                Date date = new Date(System.currentTimeMillis());
                // If day1 fails to parse, the error is logged and the method returns false.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm");//设置日期格式
                boolean result = false;
                try {
                    Date date1 = df.parse(day1);
                    // Only a strictly later current time gives true; at the exact same millisecond
                    // the result is false.
                    if (date1.getTime()<date.getTime()){
                        result = true;
                    }
                    else {
                        result = false;
                    }
                } catch (Exception exception) {
                    Log.e("err", exception.toString());
                }
                return result;
            }
}
