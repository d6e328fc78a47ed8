/*
 * Runs on the main thread and shows BalanceManager's earn prompt, either always or by chance.
 */
package com.landalia.pluginmain.balance;

import java.util.Random;

class RewardShowTask implements Runnable {
  final RewardCheckTask checkTask;

  RewardShowTask(RewardCheckTask checkTask) {
    this.checkTask = checkTask;
  }

  @Override
  public void run() {
    if (checkTask.randomized) {
      // Randomized mode shows the dialog in about 6 out of 10 cases
      int index = new Random().nextInt(10);
      if (index < 6) {
        checkTask.balanceManager.showEarnDialog(checkTask.context);
      }
    } else {
      checkTask.balanceManager.showEarnDialog(checkTask.context);
    }
  }
}
