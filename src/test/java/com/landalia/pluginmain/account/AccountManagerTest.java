package com.landalia.pluginmain.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Observer;

import com.landalia.plugincommonbase.callback.RequestCallback;
import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.room.PluginmainDataBase;
import com.landalia.pluginmain.room.entity.AccountInfoEntity;
import com.landalia.pluginmain.viewmodel.CountViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {
    private Integer shown;

    @Test
    public void storedAccountIsLoggedInAndItsBalanceIsShownAndKept() throws Exception {
        AccountManager accountManager = AccountManager.getInstance();
        accountManager.clearAccount();
        assertFalse(accountManager.isLoggedIn());

        // The row LoginActivity stores after the server's reply.
        AccountInfoEntity entity = new AccountInfoEntity();
        entity.inneruserid = "u-42";
        entity.nickname = "qq user";
        entity.avatar = "http://localhost/a.png";
        entity.balance = 30;
        PluginmainDataBase.getInstance(MyApplication.getAppContext()).accountInfoDao().insertOne(entity);

        assertTrue(accountManager.isLoggedIn());
        assertEquals("u-42", accountManager.getInnerUserId());
        assertEquals("qq user", accountManager.getNickName());
        assertEquals("http://localhost/a.png", accountManager.getAvatarUrl());
        assertEquals(30, accountManager.getBalance());

        CountViewModel viewModel = new CountViewModel();
        viewModel.getBalanceLiveData().observeForever(new Observer<Integer>() {
            @Override
            public void onChanged(Integer balance) {
                shown = balance;
            }
        });
        waitForShown(30);

        accountManager.setBalance(20);
        assertEquals(20, accountManager.getBalance());
        waitForShown(20);

        final boolean[] loggedOut = new boolean[1];
        accountManager.logout(Robolectric.setupActivity(android.app.Activity.class), new RequestCallback() {
            @Override
            public void onSuccess(int code, Object content) {
                loggedOut[0] = true;
            }

            @Override
            public void onFailure(int code, Object content) {
            }
        });
        assertTrue(loggedOut[0]);
        assertFalse(accountManager.isLoggedIn());
        assertNull(accountManager.getInnerUserId());
        waitForShown(null);
    }

    private void waitForShown(Integer expected) throws InterruptedException {
        for (int i = 0; i < 200 && !equal(expected, shown); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(expected, shown);
    }

    private static boolean equal(Integer a, Integer b) {
        return a == null ? b == null : a.equals(b);
    }
}
