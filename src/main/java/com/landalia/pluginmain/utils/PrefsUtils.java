/*
 * Stores and reads string values in the app's private shared preferences file named by
 * CommonConstants.PREFS_NAME. It uses the application context, so no Activity is needed.
 */
package com.landalia.pluginmain.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.landalia.plugincommonbase.config.CommonConstants;
import com.landalia.pluginmain.MyApplication;

public class PrefsUtils {
  public static void putString(String key, String value) {
    Context context = MyApplication.getAppContext();
    SharedPreferences sharedPref = context.getSharedPreferences(
        CommonConstants.PREFS_NAME, Context.MODE_PRIVATE);
    SharedPreferences.Editor edit = sharedPref.edit();
    edit.putString(key, value);
    // apply() updates memory at once and writes to disk in the background, so getString sees the
    // new value right away.
    edit.apply();
  }

  public static String getString(String key) {
    Context context = MyApplication.getAppContext();
    SharedPreferences sharedPref = context.getSharedPreferences(
        CommonConstants.PREFS_NAME, Context.MODE_PRIVATE);
    // A missing key returns the empty default rather than null.
    return sharedPref.getString(key, "");
  }
}
