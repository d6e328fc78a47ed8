/*
 * Singleton that loads and shows ByteDance banner and rewarded video ads. init must run first: it
 * initialises the SDK through AdSdkInitializer and creates the loader used for rewarded videos,
 * while banners create a fresh loader from the activity each time. A banner request clears its
 * container, loads one express ad, binds interaction and dislike listeners, then renders it; the
 * view is added only when rendering succeeds. A rewarded video is loaded on demand and shown as
 * soon as it loads. Show, close, errors and verified rewards are reported to a RewardAdCallback.
 */
package com.landalia.pluginadsbytedance;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

public class ByteDanceAdManager {

    /**
     * Holds the most recently loaded banner; each successful load replaces it.
     */
    private TTNativeExpressAd bannerAd;

    /**
     * Null until init runs. Only the rewarded video path uses it, so loading a rewarded video
     * before init fails on this null field.
     */
    private TTAdNative adNative;

    /**
     * Set just before render so the render callbacks can log elapsed milliseconds. It is shared by
     * all banners, so overlapping loads overwrite it.
     */
    private long renderStartTime = 0;
    /**
     * The holder class creates the instance lazily and thread-safely, through class
     * initialisation, on the first call.
     */
    public static ByteDanceAdManager getInstance() {
        return ByteDanceAdManager.SingletonHolder.INSTANCE;
    }

    public void init(Context context, String appId, String appName) {
        AdSdkInitializer.init(context, appId, appName);
        adNative = AdSdkInitializer.getAdManager().createAdNative(context);
    }

    /**
     * Divides pixels by the display density and rounds to the nearest integer. Example: at density
     * 3.0, 1080 px gives 1080 / 3 + 0.5 = 360.5, which is cast to 360.
     */
    public static int pxToDip(Context context, int px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    public void loadBannerAd(final Activity activity, int frameLayoutId, String codeId) {
        AdSlot adSlot = null;
        // Throws if the SDK was never initialised, because getAdManager checks the flag.
        TTAdManager ttAdManager = AdSdkInitializer.getAdManager();
        TTAdNative ttAdNative = ttAdManager.createAdNative(activity);
        final ViewGroup adContainer = activity.findViewById(frameLayoutId);
        // Cleared before loading so no old banner stays visible during the new request.
        // frameLayoutId must exist in the activity's layout.
        adContainer.removeAllViews();
        adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                //个性化模板广告的参数（单位dp）
                .setExpressViewAcceptedSize(pxToDip(activity, activity.getResources().getDisplayMetrics().widthPixels), 50)
                .setImageAcceptedSize(600, 90)
                .build();

        //5.加载广告
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("ByteDanceAdManager", "load error : " + code + ", " + message);
                // A failed load leaves the container empty; no earlier banner is kept.
                adContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                //6.加载成功回调
                Log.i("ByteDanceAdManager", "onNativeExpressAdLoad");
                // An empty result leaves the container empty and bannerAd unchanged.
                if (ads == null || ads.size() == 0){
                    return;
                }

                Log.i("ByteDanceAdManager", "onNativeExpressAdLoad ads size : " + ads.size());
                //7.获得广告对象
                bannerAd = ads.get(0);
                // Listeners are bound before render so its success or failure reaches them.
                bindExpressAdListener(activity, bannerAd, adContainer);
                renderStartTime = System.currentTimeMillis();
                //8.渲染广告
                bannerAd.render();
            }
        });
    }

    /**
     * 绑定广告监听
     * @param activity 宿主
     * @param expressAd 广告
     * @param adContainer 广告位
     * */
    private void bindExpressAdListener(Activity activity, TTNativeExpressAd expressAd, final ViewGroup adContainer){
        //9.监听广告
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.i("ByteDanceAdManager", "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.i("ByteDanceAdManager", "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A failed render adds nothing, so the container stays empty after the earlier
                // clear.
                Log.e("ByteDanceAdManager", "ExpressView render fail:" + (System.currentTimeMillis() - renderStartTime));
                Log.i("ByteDanceAdManager", msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ByteDanceAdManager", "ExpressView render suc:" + (System.currentTimeMillis() - renderStartTime));
                Log.i("ByteDanceAdManager", "渲染成功 width : " + width + " height :  " + height);
                //10.渲染成功展示样式
                adContainer.removeAllViews();
                adContainer.addView(view);
            }
        });

        //11.设置 Dislike(不喜欢)
        bindDislikeCallback(expressAd, activity, adContainer);
    }

    /**
     * 设置 Dislike(不喜欢)
     */
    private void bindDislikeCallback(TTNativeExpressAd expressAd, Activity activity, final ViewGroup adContainer) {
        // Choosing a dislike reason removes the banner from its container. Cancelling the dialog
        // leaves the banner shown.
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                Log.i("ByteDanceAdManager", "点击 " + value);

                //用户选择不喜欢原因后,移除广告展示
                adContainer.removeAllViews();

            }

            @Override
            public void onCancel() {
                Log.i("ByteDanceAdManager", "点击取消 ");

            }
        });


    }


    private static class SingletonHolder {
        static ByteDanceAdManager INSTANCE = new ByteDanceAdManager();
    }

    /**
     * Set when a load succeeds and set back to null right after that ad is shown.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * If an ad is held, it is shown at once, and its events go to the listener bound when it
     * loaded, not to this call's rewardAdCallback. Otherwise a new ad is loaded and reports to
     * this callback.
     */
    public void showRewardVideo(Activity activity, String codeId, RewardAdCallback rewardAdCallback){

        if(rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(activity);
            return;
        }
        loadRewardVideo(activity, codeId, rewardAdCallback);
    }

    private void loadRewardVideo(Activity activity, String codeId, RewardAdCallback rewardAdCallback){
        // Asks for up to two ads at 1080 by 1920. The reward name, an amount of 10, an empty user
        // id and the media extra string travel with the request.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(10)  //奖励的数量
                .setUserID("")//用户id
                .setOrientation(1)//设置期望视频播放的方向
                .setMediaExtra("media_extra") //用户透传的信息
                .build();
        // Uses the loader created in init, not one made from this activity.
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("ByteDanceAdManager", "rewardVideoAd onError code : " + code + " message : " + message);
                // Load failures pass the SDK's code through, while playback failures below always
                // pass -1.
                rewardAdCallback.onVideoError(code);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.i("ByteDanceAdManager", "rewardVideoAd loaded");
                rewardVideoAd = ttRewardVideoAd;
                //设置视频互动监听回调
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.i("ByteDanceAdManager", "rewardVideoAd show");
                        rewardAdCallback.onAdShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.i("ByteDanceAdManager", "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.i("ByteDanceAdManager", "rewardVideoAd close");
                        rewardAdCallback.onAdClose();
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        Log.i("ByteDanceAdManager", "rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.i("ByteDanceAdManager", "onVideoError complete");
                        rewardAdCallback.onVideoError(-1);
                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // The name and amount forwarded are the ones delivered to this
                        // verification callback, not values read back from the AdSlot.
                        Log.i("ByteDanceAdManager", "rewardVerify verify : " + rewardVerify
                                + " amount : " + rewardAmount + " name : " + rewardName);
                        // Only a verified reward reaches the callback.
                        if (rewardVerify) {
                            rewardAdCallback.onRewardVerify(rewardName, rewardAmount);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.i("ByteDanceAdManager", "rewardVideoAd onSkippedVideo complete");
                    }
                });
                // Download progress events from the ad are received and ignored.
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });

                // Shown immediately from the load callback; display does not wait for
                // onRewardVideoCached.
                rewardVideoAd.showRewardVideoAd(activity);
                // Cleared so a later showRewardVideo call does not show this same ad object a
                // second time.
                rewardVideoAd = null;
            }

            @Override
            public void onRewardVideoCached() {
                // Caching is only logged.
                Log.i("ByteDanceAdManager", "rewardVideoAd video cached");
            }
        });
    }
}
