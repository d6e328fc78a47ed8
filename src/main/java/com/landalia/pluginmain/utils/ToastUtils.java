/*
 * Shows toasts from any thread by posting each one to the main thread through ThreadPools' main
 * executor. The toast appears after work already queued there, not during the call.
 */
package com.landalia.pluginmain.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils {
  public static void showToast(Context context, String content) {
    ThreadPools.getMainThreadExecutor().execute(new Runnable() {
      @Override
      public void run() {
        Toast
            .makeText(context, content, Toast.LENGTH_SHORT)
            .show();
      }
    });
  }

  /**
   * duration goes to Toast.makeText unchanged, so it expects Toast.LENGTH_SHORT or
   * Toast.LENGTH_LONG.
   */
  public static void showToastWithDuration(Context context, String content, int duration) {
    ThreadPools.getMainThreadExecutor().execute(new Runnable() {
      @Override
      public void run() {
        Toast
            .makeText(context, content, duration)
            .show();
      }
    });
  }

  /**
   * The string for resId is looked up when the posted task runs, not at call time.
   */
  public static void showToastResId(Context context, @StringRes int resId, int duration) {
    ThreadPools.getMainThreadExecutor().execute(new Runnable() {
      @Override
      public void run() {
        Toast
            .makeText(context, resId, duration)
            .show();
      }
    });
  }
}
