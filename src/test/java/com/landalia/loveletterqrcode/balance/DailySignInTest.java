/*
 * Checks that the daily sign-in and the reward video each add 10 points, both on the server and on
 * the home screen's points label, and that a failed sign-in leaves the balance unchanged. Each
 * test first logs in through QQ against a fresh server.
 */
package com.landalia.loveletterqrcode.balance;

import static com.landalia.TestBackend.logInWithQq;
import static com.landalia.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landalia.TestBackend;
import com.landalia.loveletterqrcode.MainActivity;
import com.landalia.loveletterqrcode.R;
import com.landalia.pluginmain.account.AccountManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DailySignInTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void setUp() throws Exception {
        logInWithQq();
    }

    @Test
    public void signInAndRewardVideoFromTheHomePointsEachAddTen() throws Exception {
        String id = AccountManager.getInstance().getInnerUserId();
        // The starting balance is read from the server, so the label check compares what the app
        // shows with the server's figure.
        int before = backend.server().balance(id);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView points = main.get().findViewById(R.id.pointsText);
        String label = main.get().getString(R.string.points);
        assertEquals(label + before, points.getText().toString());

        points.performClick();
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        DailySignInActivity signIn = Robolectric.buildActivity(DailySignInActivity.class, started).setup().get();
        ViewGroup ad = signIn.findViewById(R.id.ad_container);
        // Signing in waits until the ad container holds its single ad view.
        waitFor(() -> ad.getChildCount() == 1);

        signIn.findViewById(R.id.tv_sign_in).performClick();
        // The success text takes the awarded amount in place of %s; putting in 10 gives the exact
        // toast expected.
        String succeeded = signIn.getString(R.string.str_sign_in_succeed).replace("%s", "10");
        waitFor(() -> succeeded.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 10, backend.server().balance(id));
        // Pausing and resuming the home screen is what makes its label show the new balance.
        main.pause().resume();
        assertEquals(label + (before + 10), points.getText().toString());

        View reward = signIn.findViewById(R.id.original_reward);
        assertEquals(View.VISIBLE, reward.getVisibility());
        reward.performClick();
        // The reward is credited asynchronously, so both the server and the local account must
        // reach before + 20 before the label is checked again.
        waitFor(() -> backend.server().balance(id) == before + 20 && AccountManager.getInstance().getBalance() == before + 20);
        main.pause().resume();
        assertEquals(label + (before + 20), points.getText().toString());
    }

    @Test
    public void signInWithTheServerDownSaysTryAgain() throws Exception {
        int before = AccountManager.getInstance().getBalance();
        DailySignInActivity signIn = Robolectric.buildActivity(DailySignInActivity.class).setup().get();
        // With the server stopped, the sign-in request cannot connect; the try-again toast must
        // appear and the local balance must not change.
        backend.server().stop();
        signIn.findViewById(R.id.tv_sign_in).performClick();
        String message = signIn.getString(R.string.error_try_again);
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, AccountManager.getInstance().getBalance());
    }
}
