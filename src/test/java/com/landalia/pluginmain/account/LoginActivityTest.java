/*
 * Drives LoginActivity under Robolectric against the TestBackend rule's local server. A QQ login,
 * done through TestBackend.logInWithQq, must copy the server's user id and balance into the
 * AccountManager singleton, toast success and close the screen. Without QQ the screen stays open
 * and logged out. The privacy text's two links must open WebViewActivity on pages bundled as
 * assets. setUp clears the singleton's account before each test, and the post helper changes
 * server data directly, behind the app's back.
 */
package com.landalia.pluginmain.account;

import static com.landalia.TestBackend.logInWithQq;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.landalia.TestBackend;
import com.landalia.plugincommonbase.callback.RequestCallback;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.commonui.WebViewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The rule gives each test a running fake backend; server() exposes its port and the balance
     * it holds per user.
     */
    @Rule
    public TestBackend backend = new TestBackend();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Starts each test logged out, so any login state comes from this test alone.
        AccountManager.getInstance().clearAccount();
    }

    @Test
    public void qqLoginStoresTheServersUserAndBalance() throws Exception {
        // Its inner user id is the key into the server's balances, so the stored balance can be
        // compared with the server's own figure.
        LoginActivity first = logInWithQq();
        String userId = AccountManager.getInstance().getInnerUserId();
        assertEquals(backend.server().balance(userId), AccountManager.getInstance().getBalance());
        assertEquals(app.getString(R.string.common_login_success), ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());

        // The server's balance changes; signing in again brings it.
        post("/api/user/updateBalance", "{\"inneruserid\":\"" + userId + "\",\"increaseNum\":25}");
        // The callbacks are empty because the assertion right after needs logout to clear the
        // local account before it returns.
        AccountManager.getInstance().logout(first, new RequestCallback() {
            @Override
            public void onSuccess(int code, Object content) {
            }

            @Override
            public void onFailure(int code, Object content) {
            }
        });
        assertFalse(AccountManager.getInstance().isLoggedIn());
        // The same QQ identity must map back to the same inner user id. The expected balance of 25
        // after an increase of 25 holds only if a newly registered user starts at 0 on this
        // server.
        logInWithQq();
        assertEquals(userId, AccountManager.getInstance().getInnerUserId());
        assertEquals(25, AccountManager.getInstance().getBalance());
    }

    @Test
    public void withoutQqItAsksToInstallIt() {
        // This test sets up no QQ, so the click must end in the install hint, with no login and
        // the screen still open.
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.findViewById(R.id.btn_QQ).performClick();
        // Idling the main looper runs whatever the click posted, before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.common_install_qq), ShadowToast.getTextOfLatestToast());
        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void privacyLinksOpenBundledPages() throws Exception {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        TextView link = activity.findViewById(R.id.txt_privacy_link);
        // The loop takes spans[0] as the privacy policy link and spans[1] as the user agreement
        // link, so the order of pages below must match the text.
        ClickableSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class);
        String[] pages = {"privacy_policy.html", "user_agreement.html"};
        for (int i = 0; i < pages.length; i++) {
            spans[i].onClick(link);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its own click started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("file:///android_asset/" + pages[i], started.getStringExtra(WebViewActivity.EXTRA_URL));
            // Opening the asset proves the page really ships with the app; a missing file throws
            // and fails the test.
            app.getAssets().open(pages[i]).close();
        }
    }

    /**
     * Posts JSON straight to the fake server, bypassing the app, and fails unless the server
     * answers 200; reading and closing the body finishes the exchange.
     */
    private void post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.server().port() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        connection.getInputStream().close();
    }
}
