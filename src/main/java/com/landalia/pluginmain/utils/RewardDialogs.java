/*
 * Counts events in AppUtils integer storage and, at chosen counts, shows one prompt: rate the app,
 * share it, or watch a reward ad. checkOpenReward counts its own calls and checkShareReward counts
 * share events. Each returns true only when it showed a dialog. All prompts share one static
 * dialog field that their button handlers dismiss.
 */
package com.landalia.pluginmain.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.landalia.plugincommonbase.config.ConfigUtils;
import com.landalia.plugincommonbase.utils.AppUtils;
import com.landalia.plugincommonbase.utils.NetworkUtils;
import com.landalia.plugincommonbase.utils.ShareUtils;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.common.callback.StatusCallback;
import com.landalia.pluginmain.commonui.dialog.CommonDialog;

public class RewardDialogs {
  /**
   * Overwritten by each new prompt; the handlers read it when tapped, so they close whichever
   * prompt was created last.
   */
  private static CommonDialog dialog;

  /**
   * Shows a rate prompt whose OK opens the app's market page, at most three times in total. The
   * cap has its own key, which is raised before the dialog is shown.
   */
  private static boolean showShareDialog(Activity activity, String msg) {
    boolean shareDue = isShareDue(activity, "COMMON_SHARE_KEY", 5);
    if (!shareDue) {
      return false;
    }
    int times =
        AppUtils.getInt(activity, "COMMON_EVENT_SHARE_EMCPIRAGED_TIMES");
    // Starting from a cap count of 0, share counts 5, 10 and 15 show the prompt, and at 20 this
    // returns false.
    if (times >= 3) {
      return false;
    }
    AppUtils.putInt(
        activity, "COMMON_EVENT_SHARE_EMCPIRAGED_TIMES", times + 1);
    CommonDialog.Builder builder = new CommonDialog.Builder(activity);
    builder.setMessage(msg);
    builder.setNegativeButton(activity.getString(R.string.cancel), v -> dialog.dismiss());
    builder.setPositiveButton(
        activity.getString(R.string.common_support_one_time),
        v -> {
          AppUtils.openMarket(activity, AppUtils.getPackageName(activity));
          dialog.dismiss();
        });
    dialog = builder.create();
    dialog.setCancelable(false);
    dialog.show();
    return true;
  }

  public static void incrementEventCount(Activity activity, String key) {
    int value = AppUtils.getInt(activity, key);
    AppUtils.putInt(activity, key, value + 1);
  }

  // True when the stored count is positive and a multiple of the frequency
  private static boolean isShareDue(Activity activity, String key, int frequent) {
    // Guards the modulo below, which would throw ArithmeticException for a frequency of 0.
    if (frequent <= 0) {
      return false;
    }
    int value = AppUtils.getInt(activity, key);
    if (value <= 0) {
      return false;
    }
    if (value % frequent != 0) {
      return false;
    }
    return true;
  }

  public static boolean checkShareReward(Activity activity) {
    // Counting first makes the 5th, 10th, 15th and later multiple-of-5 calls due. showShareDialog
    // repeats the due check before applying its cap.
    incrementEventCount(activity, "COMMON_SHARE_KEY");
    return isShareDue(activity, "COMMON_SHARE_KEY", 5)
        && showShareDialog(activity, activity.getString(R.string.common_encourage_content));
  }

  public static boolean checkOpenReward(Context context) {
    // context must be an Activity, or the cast throws. The count is saved before any prompt, so it
    // advances even when nothing is shown.
    int times = AppUtils.getInt(
            (Activity) context, "COMMON_EVENT_OPEN_TIMES_VALUE");
    times++;
    AppUtils.putInt(
        (Activity) context, "COMMON_EVENT_OPEN_TIMES_VALUE", times);
    // Each prompt is shown only on certain app launch counts
    if (AdManager.isAdAllowed(context)) {
      // Offline the local reward config is tested, online the remote one. If the chosen config is
      // empty no prompt appears, and because these counts match no later branch, the call returns
      // false.
      if (times == 2 || times == 4 || times == 6 || times == 10) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
          if (!TextUtils.isEmpty(ConfigUtils.getLocalRewardConfig(context))) {
            showNoBannerDialog(context);
            return true;
          }
        } else {
          if (!TextUtils.isEmpty(ConfigUtils.getRewardConfig(context))) {
            showNoBannerDialog(context);
            return true;
          }
        }
      }
    }
    // Rate prompt on the 3rd and 12th counts.
    if (times == 3 || times == 12) {
      CommonDialog.Builder builder = new CommonDialog.Builder(context);
      builder.setMessage(context.getString(R.string.common_encourage_content));
      builder.setNegativeButton(context.getString(R.string.cancel), v -> dialog.dismiss());
      builder.setPositiveButton(
          context.getString(R.string.common_support_one_time),
          v -> {
            AppUtils.openMarket((Activity) context, AppUtils.getPackageName(context));
            dialog.dismiss();
          });
      dialog = builder.create();
      dialog.setCancelable(false);
      dialog.show();
      return true;
    }
    // Share prompt on the 5th and 7th counts; past 12 no count matches and the method returns
    // false.
    if (times == 5 || times == 7) {
      CommonDialog.Builder builder = new CommonDialog.Builder(context);
      builder.setMessage(context.getString(R.string.play_with_friend_tip));
      builder.setNegativeButton(context.getString(R.string.cancel), v -> dialog.dismiss());
      builder.setPositiveButton(
          context.getString(R.string.tabs_me_share_friends),
          v -> {
            ShareUtils.shareApp((Activity) context);
            dialog.dismiss();
          });
      dialog = builder.create();
      dialog.setCancelable(false);
      dialog.show();
      return true;
    }
    return false;
  }

  /**
   * OK starts a reward ad that turns banner ads off once it starts. The prompt closes right after
   * the ad is requested.
   */
  private static void showNoBannerDialog(Context context) {
    CommonDialog.Builder builder = new CommonDialog.Builder(context);
    builder.setMessage(context.getString(R.string.reward_no_banner_tip));
    builder.setNegativeButton(context.getString(R.string.cancel), v -> dialog.dismiss());
    builder.setPositiveButton(
        context.getString(R.string.common_support_one_time),
        v -> {
          AdManager.showRewardAd(
              (Activity) context,
              new StatusCallback() {
                @Override
                public void onStart() {
                  AdManager.setBannerEnabled(false);
                }

                @Override
                public void onStep(int step) {}

                @Override
                public void onResult(String status, int reward) {}

                @Override
                public void onStop() {}
              });
          dialog.dismiss();
        });
    dialog = builder.create();
    dialog.setCancelable(false);
    dialog.show();
  }
}
