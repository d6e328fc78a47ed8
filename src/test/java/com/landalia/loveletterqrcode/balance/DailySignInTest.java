package com.landalia.loveletterqrcode.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landalia.loveletterqrcode.MainActivity;
import com.landalia.loveletterqrcode.R;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.account.LoginActivity;
import com.landalia.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DailySignInTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        logIn();
    }

    /** Through LoginActivity's QQ button. */
    private void logIn() throws Exception {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_QQ).performClick();
        waitUntil(() -> login.isFinishing() && AccountManager.getInstance().isLoggedIn());
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    @Test
    public void signInAndRewardVideoFromTheHomePointsEachAddTen() throws Exception {
        String id = AccountManager.getInstance().getInnerUserId();
        int before = server.balance(id);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView points = main.get().findViewById(R.id.pointsText);
        String label = main.get().getString(R.string.points);
        assertEquals(label + before, points.getText().toString());

        points.performClick();
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        DailySignInActivity signIn = Robolectric.buildActivity(DailySignInActivity.class, started).setup().get();
        ViewGroup ad = signIn.findViewById(R.id.ad_container);
        waitUntil(() -> ad.getChildCount() == 1);

        signIn.findViewById(R.id.tv_sign_in).performClick();
        String succeeded = signIn.getString(R.string.str_sign_in_succeed).replace("%s", "10");
        waitUntil(() -> succeeded.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 10, server.balance(id));
        main.pause().resume();
        assertEquals(label + (before + 10), points.getText().toString());

        View reward = signIn.findViewById(R.id.original_reward);
        assertEquals(View.VISIBLE, reward.getVisibility());
        reward.performClick();
        waitUntil(() -> server.balance(id) == before + 20 && AccountManager.getInstance().getBalance() == before + 20);
        main.pause().resume();
        assertEquals(label + (before + 20), points.getText().toString());
    }

    @Test
    public void signInWithTheServerDownSaysTryAgain() throws Exception {
        int before = AccountManager.getInstance().getBalance();
        DailySignInActivity signIn = Robolectric.buildActivity(DailySignInActivity.class).setup().get();
        server.stop();
        signIn.findViewById(R.id.tv_sign_in).performClick();
        String message = signIn.getString(R.string.error_try_again);
        waitUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, AccountManager.getInstance().getBalance());
    }

    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
