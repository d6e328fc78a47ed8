package com.landalia.pluginnativecpp;

/**
 * Stand-in for the maker's native id store: the real ByteDance ad ids are kept in native code and
 * are not reproduced here; each getter gives a stand-in value naming its kind, which the
 * ByteDance stand-in accepts.
 */
public class NativeAppManager {

    public static String getTTAPPID(String packageName) {
        return "stub-appid";
    }

    public static String getTTBannerID(String packageName) {
        return "stub-banner";
    }

    public static String getTTRewardID(String packageName) {
        return "stub-reward";
    }
}
