/*
 * Presenter contract for the sign-in screen, adding a single signIn action to the base presenter.
 */
package com.landalia.loveletterqrcode.balance;

import com.landalia.plugincommonbase.BasePresenter;

public interface SignInPresenter extends BasePresenter {

    /**
     * 用户签到
     */
    void signIn();

}
