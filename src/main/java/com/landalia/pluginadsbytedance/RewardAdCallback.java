/*
 * Events ByteDanceAdManager reports while loading and playing a rewarded video ad, including the
 * verified reward.
 */
package com.landalia.pluginadsbytedance;

public interface RewardAdCallback {
    void onAdShow();//广告展示
    void onAdClose();//广告关闭
    void onVideoError(int code);//广告异常
    void onRewardVerify(String rewardName, int rewardAmount);//奖励回调
}
