/*
 * Callbacks that NativeExpressAdLoader forwards from the ad SDK. Load and close pass the ad view
 * itself, the other events pass its string form, and errors pass the SDK's code and message.
 */
package com.landalia.pluginmain.ads.nativead;

import android.view.View;

public interface NativeAdListener {

    void onAdError(int errCode, String errMsg);

    void onAdLoaded(View view);

    void onAdOpened(String adView);

    void onAdClosed(View view);

    void onLeftApplication(String adView);

    void onCloseOverlay(String adView);

    void onRenderFailed(String adView);

    void onClicked(String adView);

    void onExposed(String adView);

    void onRenderSuccess(String adView);
}
