/*
 * Decides on a worker thread whether to offer the earn-balance prompt, then hands the showing to
 * the main thread. Its fields are read there by RewardShowTask.
 */
package com.landalia.pluginmain.balance;

import android.content.Context;

import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.utils.ThreadPools;

class RewardCheckTask implements Runnable {
  final BalanceManager balanceManager;
  final Context context;
  final boolean randomized;

  RewardCheckTask(BalanceManager balanceManager, Context context, boolean randomized) {
    this.balanceManager = balanceManager;
    this.context = context;
    this.randomized = randomized;
  }

  @Override
  public void run() {
    // All three conditions must hold, so a balance of 29 qualifies and 30 does not.
    if (AccountManager.getInstance().isLoggedIn()
        && AdManager.isAdAllowed(context)
        && (AccountManager.getInstance().getBalance() < 30)) {
      ThreadPools.getMainThreadExecutor().execute(new RewardShowTask(this));
    }
  }
}
