/*
 * Loads one GDT native express ad for an activity and relays SDK events to a NativeAdListener.
 * loadNativeAd first checks AdManager.isAdAllowed, then builds a full-width, auto-height request
 * using the app and placement ids from ConfigUtils. On load, the first view is rendered and passed
 * to the listener, and later render, exposure, click and overlay events arrive as the view's
 * string form. The activity and listener are fixed at construction, and each loadNativeAd call
 * replaces the stored request object.
 */
package com.landalia.pluginmain.ads.nativead;

import android.app.Activity;
import android.util.Log;

import com.landalia.plugincommonbase.config.ConfigUtils;
import com.landalia.pluginmain.ads.AdManager;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeExpressAdLoader {
    /**
     * Latest ad request, kept in a field so the object outlives loadNativeAd while callbacks
     * arrive.
     */
    private NativeExpressAD nativeAd;
    private NativeAdListener listener;
    private Activity activity;

    public NativeExpressAdLoader(Activity activity, NativeAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadNativeAd() {
        if (!AdManager.isAdAllowed(activity)) {
            // Returns without notifying the listener, so callers get no error callback when ads
            // are disallowed.
            return;
        }

        // Width fills the container and height follows the ad's content.
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        nativeAd = new NativeExpressAD(activity, adSize, ConfigUtils.getGdtAppId(activity), ConfigUtils.getGdtPosId(activity), new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.i("GdtNativeExpressAdHelpe", String.format("onNoAD, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
                listener.onAdError(adError.getErrorCode(), adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // Only the first view is used, since loadAD below asks for a single ad.
                NativeExpressADView nativeExpressADView = list.get(0);
                if (nativeExpressADView != null) {
                    // Rendering is started before the listener is notified. Its outcome arrives
                    // later through onRenderSuccess or onRenderFail.
                    nativeExpressADView.render();
                    listener.onAdLoaded(nativeExpressADView);
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                Log.i("GdtNativeExpressAdHelpe", "onRenderFail: " + adView.toString());
                listener.onRenderFailed(adView.toString());
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                Log.i("GdtNativeExpressAdHelpe", "onRenderSuccess: " + adView.toString() + ", adInfo: ");
                listener.onRenderSuccess(adView.toString());
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                Log.i("GdtNativeExpressAdHelpe", "onADExposure: " + adView.toString());
                listener.onExposed(adView.toString());
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                Log.i("GdtNativeExpressAdHelpe", "onADClicked: " + adView.toString());
                listener.onClicked(adView.toString());
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                // Unlike the other events, close passes the view object itself rather than its
                // string form.
                listener.onAdClosed(adView);
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                listener.onLeftApplication(adView.toString());
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView adView) {
                listener.onAdOpened(adView.toString());
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView adView) {
                listener.onCloseOverlay(adView.toString());
            }
        });
        // Requests exactly one ad, which matches the single view taken in onADLoaded.
        nativeAd.loadAD(1);
    }
}
