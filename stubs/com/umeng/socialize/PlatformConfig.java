package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK's platform keys: the stand-in signs in without the platforms'
 * servers, so the keys are accepted and not kept.
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
