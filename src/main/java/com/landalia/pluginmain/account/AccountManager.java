/*
 * Answers account questions by reading the AccountInfoEntity row through the DAO on every call, so
 * the only thing held in memory is the login type. getInstance hands out one shared manager. Each
 * getter runs its own query, so two getters called one after another can see different rows if the
 * table changes in between. logout and clearAccount delete the stored data, after which every
 * getter reports signed out.
 */
package com.landalia.pluginmain.account;

import android.app.Activity;

import com.landalia.plugincommonbase.callback.RequestCallback;
import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.room.PluginmainDataBase;
import com.landalia.pluginmain.room.dao.AccountInfoDao;
import com.landalia.pluginmain.room.entity.AccountInfoEntity;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The signed-in account. Its state is the AccountInfoEntity row LoginActivity stores, read from
 * the database on each call, so a row written on a worker thread is seen at once. Signed out means
 * no row.
 */
public class AccountManager {
    private static AccountManager instance;
    /**
     * This is held in memory only, not in the row, so it is lost when the process ends even though
     * the account row survives.
     */
    private SHARE_MEDIA loginType;

    /**
     * Synchronized so that two threads arriving at once still share one instance.
     */
    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    /**
     * The DAO is looked up through the application context on each use, so the manager holds no
     * activity and no DAO reference.
     */
    private AccountInfoDao accountInfoDao() {
        return PluginmainDataBase.getInstance(MyApplication.getAppContext()).accountInfoDao();
    }

    /**
     * Every getter goes through this one query. A null result is what all of them treat as signed
     * out.
     */
    private AccountInfoEntity getAccount() {
        return accountInfoDao().getLatest();
    }

    public boolean isLoggedIn() {
        return getAccount() != null;
    }

    /**
     * Null when signed out.
     */
    public String getInnerUserId() {
        AccountInfoEntity account = getAccount();
        return account == null ? null : account.inneruserid;
    }

    public String getNickName() {
        AccountInfoEntity account = getAccount();
        return account == null ? null : account.nickname;
    }

    public String getAvatarUrl() {
        AccountInfoEntity account = getAccount();
        return account == null ? null : account.avatar;
    }

    /**
     * 0 when signed out.
     */
    public int getBalance() {
        AccountInfoEntity account = getAccount();
        return account == null ? 0 : account.balance;
    }

    /**
     * Stored in the account row; signed out there is no row and nothing is kept.
     */
    public void setBalance(int balance) {
        accountInfoDao().updateBalance(balance);
    }

    public void setLoginType(SHARE_MEDIA loginType) {
        this.loginType = loginType;
    }

    /**
     * Clears the stored rows and the in-memory login type together, so this manager keeps nothing
     * of the old account.
     */
    public void clearAccount() {
        accountInfoDao().deleteAll();
        loginType = null;
    }

    /**
     * The account lives only on this device, so logging out removes it and always succeeds.
     */
    public void logout(Activity activity, RequestCallback callback) {
        // activity is not used. The callback runs at once on the caller's thread with code 0 and
        // null content.
        clearAccount();
        callback.onSuccess(0, null);
    }
}
