/*
 * Runs the sign-in request: signIn asks the balance manager to increase the balance by 10 and
 * shows one of three toasts depending on which callback fires. No view methods are called, and
 * start and destroy do nothing.
 */
package com.landalia.loveletterqrcode.balance;

import android.content.Context;
import android.widget.Toast;

import com.landalia.loveletterqrcode.R;
import com.landalia.pluginmain.balance.BalanceCallback;
import com.landalia.pluginmain.balance.BalanceManager;
import com.landalia.pluginmain.utils.ToastUtils;

public class SignInPresenterImpl implements SignInPresenter {

    private Context context;

    /**
     * The view argument is accepted but not stored; only the context is kept, for string lookup
     * and toasts.
     */
    public SignInPresenterImpl(Context context, DailySignInView view) {
        this.context = context;
    }

    @Override
    public void start() {

    }

    @Override
    public void signIn() {
        BalanceManager.getInstance().increaseBalance(10, new BalanceCallback() {
            @Override
            public void onNoBalance() {
                ToastUtils.showToastWithDuration(context, context.getString(R.string.error_no_balance), Toast.LENGTH_SHORT);
            }

            @Override
            public void onFailure() {
                ToastUtils.showToastWithDuration(context, context.getString(R.string.error_try_again), Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess() {
                // Plain text substitution rather than formatting: a template such as "+%s" becomes
                // "+10", the same amount passed to increaseBalance.
                ToastUtils.showToastWithDuration(context, context.getString(R.string.str_sign_in_succeed).replace("%s", String.valueOf(10)), Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void destroy() {

    }
}
