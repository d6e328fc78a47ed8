/*
 * Static helpers over Context and the default locale that keep no state of their own. All
 * preference helpers go through prefs, so every key lives in one private file.
 */
package com.landalia.plugincommonbase.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.landalia.plugincommonbase.config.CommonConstants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App facts (package, version, manifest meta-data, locale), the store, the clipboard, today's
 * date stamps, and the preferences kept in CommonConstants.PREFS_NAME.
 */
public class AppUtils {

    /**
     * The flag the backend tells this app apart by, and the prefix of the home page action: the
     * package name.
     */
    public static String getSourceFlag(Context context) {
        // Same value as getPackageName, so a renamed package changes the flag the backend sees.
        return getPackageName(context);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The manifest's versionName, or "" if the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A string meta-data value of the application element, such as UMENG_CHANNEL; null when absent.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application element has no meta-data at all. getString
            // also gives null for a value stored as a number or boolean.
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // A lookup that succeeds means the package is installed and visible to this app.
            // NameNotFoundException covers both absent and not visible.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the store page of packageName.
     */
    public static void openMarket(Activity activity, String packageName) {
        // If no app handles market: links, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        activity.startActivity(intent);
    }

    public static String getCountry() {
        // Read at call time, so the next call sees a locale change made while the app runs.
        return Locale.getDefault().getCountry();
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Whether content configured on the backend (the About text, the recommend list) is fetched
     * and used; on in this build.
     */
    public static boolean isOnlineConfigEnabled() {
        return true;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held; "text" is only the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getCurrentDate() {
        // Locale.US keeps the digits ASCII on any device, which isDateOneBigger's string
        // comparison and DateFormatter's parser rely on.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * Now as yyyy-MM-dd HH:mm:ss.
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * Whether yyyy-MM-dd date one is later than date two; any date is later than "".
     */
    public static boolean isDateOneBigger(String one, String two) {
        // Plain string order matches date order because every field is zero-padded and fixed
        // width, with year before month before day. A null first argument throws
        // NullPointerException.
        return one.compareTo(two) > 0;
    }

    /**
     * "" when the key is absent.
     */
    public static String getSharedString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putSharedString(Context context, String key, String value) {
        // apply writes to disk in the background, and a following get already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * 0 when the key is absent.
     */
    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * MODE_PRIVATE keeps the file readable by this app only.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(CommonConstants.PREFS_NAME, Context.MODE_PRIVATE);
    }
}
