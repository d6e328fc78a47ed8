/*
 * String keys and ids shared across the plug-in code. They are only names, so renaming one loses
 * whatever was stored under the old name.
 */
package com.landalia.plugincommonbase.config;

/**
 * Preference file and keys, and analytics event ids, shared by the plug-in code.
 */
public class CommonConstants {
    /** The one SharedPreferences file that PrefsUtils and AppUtils read and write. */
    public static final String PREFS_NAME = "common_prefs";

    /** The ad config string fetched from the backend (AdManager.fetchAdConfig). */
    public static final String CONFIG_KEY = "CONFIG_KEY";

    /**
     * Preference keys for content configured on the backend; see AppUtils.isOnlineConfigEnabled.
     */
    public static final String KEY_ABOUT_CONTENT = "KEY_ABOUT_CONTENT";
    public static final String KEY_RECOMMEND_CONFIG = "KEY_RECOMMEND_CONFIG";
    public static final String KEY_RECOMMEND_BUTTON_TITLE = "KEY_RECOMMEND_BUTTON_TITLE";
    public static final String KEY_RECOMMEND_TITLE = "KEY_RECOMMEND_TITLE";

    public static final String EVENT_FEEDBACK_SEND = "event_feedback_send";
    public static final String EVENT_OPEN_RECOMMEND = "event_open_recommend";
}
