package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ByteDance ad SDK's reward video: showing it plays no video; it reports show,
 * video complete, a verified reward of the slot's name and amount, and close, on the main thread.
 * The stand-in downloads nothing, so the download listener is not kept.
 */
public class TTRewardVideoAd {
    private final AdSlot adSlot;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    /**
     * The activity is ignored and rewardVerify is always true, whereas the SDK plays the video
     * from this activity and may report an unverified reward.
     */
    public void showRewardVideoAd(Activity activity) {
        final RewardAdInteractionListener l = listener;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                l.onAdShow();
                l.onVideoComplete();
                l.onRewardVerify(true, adSlot.getRewardAmount(), adSlot.getRewardName());
                l.onAdClose();
            }
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }
}
