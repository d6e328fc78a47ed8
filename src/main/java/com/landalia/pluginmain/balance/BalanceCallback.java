/*
 * Receives the result of BalanceManager.increaseBalance as one of three outcomes.
 */
package com.landalia.pluginmain.balance;

public interface BalanceCallback {
  void onSuccess();

  void onNoBalance();

  void onFailure();
}
