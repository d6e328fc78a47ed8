package com.landalia.pluginmain.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.landalia.plugincommonbase.callback.RequestCallback;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.commonui.WebViewActivity;
import com.landalia.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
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
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        app = RuntimeEnvironment.getApplication();
        AccountManager.getInstance().clearAccount();
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    @Test
    public void qqLoginStoresTheServersUserAndBalance() throws Exception {
        installQq();
        LoginActivity first = logInWithQq();
        String userId = AccountManager.getInstance().getInnerUserId();
        assertEquals(server.balance(userId), AccountManager.getInstance().getBalance());
        assertEquals(app.getString(R.string.common_login_success), ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());

        // The server's balance changes; signing in again brings it.
        post("/api/user/updateBalance", "{\"inneruserid\":\"" + userId + "\",\"increaseNum\":25}");
        AccountManager.getInstance().logout(first, new RequestCallback() {
            @Override
            public void onSuccess(int code, Object content) {
            }

            @Override
            public void onFailure(int code, Object content) {
            }
        });
        assertFalse(AccountManager.getInstance().isLoggedIn());
        logInWithQq();
        assertEquals(userId, AccountManager.getInstance().getInnerUserId());
        assertEquals(25, AccountManager.getInstance().getBalance());
    }

    @Test
    public void withoutQqItAsksToInstallIt() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.findViewById(R.id.btn_QQ).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.common_install_qq), ShadowToast.getTextOfLatestToast());
        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void privacyLinksOpenBundledPages() throws Exception {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        TextView link = activity.findViewById(R.id.txt_privacy_link);
        ClickableSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class);
        String[] pages = {"privacy_policy.html", "user_agreement.html"};
        for (int i = 0; i < pages.length; i++) {
            spans[i].onClick(link);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("file:///android_asset/" + pages[i], started.getStringExtra(WebViewActivity.EXTRA_URL));
            app.getAssets().open(pages[i]).close();
        }
    }

    private void installQq() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);
    }

    private LoginActivity logInWithQq() throws InterruptedException {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.findViewById(R.id.btn_QQ).performClick();
        for (int i = 0; i < 500 && !(AccountManager.getInstance().isLoggedIn() && activity.isFinishing()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(AccountManager.getInstance().isLoggedIn());
        assertTrue(activity.isFinishing());
        return activity;
    }

    private void post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        connection.getInputStream().close();
    }
}
