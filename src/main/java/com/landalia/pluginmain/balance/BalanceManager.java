/*
 * Keeps the signed-in user's balance in step with the cloud and offers a reward-ad prompt that
 * adds to it. Balance changes go out as an update request, and a reply with err_no 200 copies the
 * server's balance into AccountManager. triggerRewardAd runs RewardCheckTask on a worker thread.
 * That task posts RewardShowTask to the main thread, which calls showEarnDialog, and finishing the
 * ad then calls changeBalance. The one instance is shared, and its dialog field holds the prompt
 * built most recently.
 */
package com.landalia.pluginmain.balance;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.landalia.plugincommonbase.callback.RequestCallback;
import com.landalia.plugincommonbase.utils.AppUtils;
import com.landalia.plugincommonbase.utils.NetworkUtils;
import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.common.callback.StatusCallback;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
import com.landalia.pluginmain.cloudmodule.user.UserBalanceUpdateRequest;
import com.landalia.pluginmain.commonui.dialog.CommonDialog;
import com.landalia.pluginmain.utils.ThreadPools;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceManager {
  private static BalanceManager instance;
  /**
   * Read by the button handlers only when they are tapped, by which time showEarnDialog has
   * assigned it from builder.create().
   */
  private CommonDialog dialog = null;

  private BalanceManager() {}

  /**
   * Synchronized so that concurrent first calls create only one instance.
   */
  public static synchronized BalanceManager getInstance() {
    if (instance == null) {
      instance = new BalanceManager();
    }
    return instance;
  }

  /**
   * Sends the change with task id 1 and reports through callback. The local balance is replaced
   * only when the reply parses and carries err_no 200. A 402 reports onNoBalance, while any other
   * code, a reply that is not valid JSON, or a request failure reports onFailure.
   */
  public void increaseBalance(int amount, final BalanceCallback callback) {
    UserBalanceUpdateRequest request = new UserBalanceUpdateRequest();
    request.setIncreaseNum(amount);
    request.setInneruserid(AccountManager.getInstance().getInnerUserId());
    request.setSource(AppUtils.getPackageName(MyApplication.getAppContext()));
    request.setTask_id(1);
    CloudRequestUtils.updateBalance(
        request,
        new RequestCallback() {
          @Override
          public void onSuccess(int code, Object content) {
            Log.i("UserInfoManager", "requestThirdLoginOrRegister onSuccess : " + content);
            String json = (String) content;
            try {
              JSONObject jsonObject = new JSONObject(json);
              int err_no = jsonObject.getInt("err_no");
              if (err_no == 200) {
                // The server's figure replaces the local balance instead of adding amount to it,
                // so the two stay equal.
                int balance = jsonObject.getInt("balance");
                AccountManager.getInstance().setBalance(balance);
                callback.onSuccess();
              } else if (err_no == 402) {
                callback.onNoBalance();
              } else {
                callback.onFailure();
              }
            } catch (JSONException e) {
              e.printStackTrace();
              callback.onFailure();
            }
          }

          @Override
          public void onFailure(int code, Object content) {
            Log.i("UserInfoManager", "requestThirdLoginOrRegister onSuccess : " + content);
            callback.onFailure();
          }
        });
  }

  /**
   * Applies amount, positive or negative, and reports nothing back to the caller. With a network
   * the request goes to the cloud, and the local value changes only when the reply carries err_no
   * 200. On any other reply or a failure it stays as it was.
   */
  public void changeBalance(final Context context, int amount, int task_id) {
    // Without the cloud, the balance is only changed locally
    if (!NetworkUtils.isNetworkAvailable(context)) {
      // Both branches come down to getBalance() + amount; for example, 50 with -20 gives 30 and
      // 50 with 20 gives 70.
      if (amount < 0) {
        AccountManager.getInstance().setBalance(AccountManager.getInstance().getBalance() - Math.abs(amount));
      } else {
        AccountManager.getInstance().setBalance(AccountManager.getInstance().getBalance() + Math.abs(amount));
      }
      return;
    }

    UserBalanceUpdateRequest request = new UserBalanceUpdateRequest();
    request.setIncreaseNum(amount);
    request.setInneruserid(AccountManager.getInstance().getInnerUserId());
    // A task_id of -1 or lower leaves the request's task id unset.
    if (task_id > -1) {
      request.setTask_id(task_id);
    }
    request.setSource(AppUtils.getPackageName(context));
    CloudRequestUtils.updateBalance(
        request,
        new RequestCallback() {
          @Override
          public void onSuccess(int code, Object content) {
            Log.i("UserInfoManager", "updateBalance onSuccess : " + content);
            String json = (String) content;
            try {
              JSONObject jsonObject = new JSONObject(json);
              int err_no = jsonObject.getInt("err_no");
              if (err_no == 200) {
                int balance = jsonObject.getInt("balance");
                AccountManager.getInstance().setBalance(balance);
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onFailure(int code, Object content) {
            Log.i("UserInfoManager", "requestThirdLoginOrRegister onSuccess : " + content);
          }
        });
  }

  /**
   * Returns at once, and the checks and the dialog happen later on the worker and main threads.
   * With randomized set, the prompt appears only part of the time.
   */
  public void triggerRewardAd(Context context, boolean randomized) {
    ThreadPools.getWorkerExecutor().execute(new RewardCheckTask(this, context, randomized));
  }

  /**
   * Must run on the main thread because it builds and shows a dialog. context must be an Activity,
   * since the OK button casts it to start the reward ad.
   */
  final void showEarnDialog(Context context) {
    CommonDialog.Builder builder = new CommonDialog.Builder(context);
    builder.setMessage(context.getString(R.string.earn_balance));
    builder.setNegativeButton(context.getString(R.string.cancel), v -> dialog.dismiss());
    builder.setPositiveButton(
        context.getString(R.string.ok),
        v -> {
          // Closes the prompt before the ad starts.
          dialog.dismiss();
          AdManager.showRewardAd(
              (Activity) context,
              new StatusCallback() {
                @Override
                public void onStart() {}

                @Override
                public void onStep(int step) {}

                @Override
                public void onResult(String status, int reward) {
                  // Adds 10 with task id 999 whenever the ad reports a result; status and reward
                  // are not read.
                  BalanceManager.getInstance().changeBalance(context, 10, 999);
                }

                @Override
                public void onStop() {}
              });
        });
    builder.setImageResource(R.drawable.reward_ad);
    dialog = builder.create();
    dialog.setCancelable(true);
    dialog.show();
  }
}
