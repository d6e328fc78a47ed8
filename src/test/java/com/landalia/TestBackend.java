/*
 * A JUnit rule that starts a fresh StubServer before each test and stops it afterwards, so tests
 * share no server state. While the server runs, the http proxy properties send every plain-HTTP
 * request from the app and from the tests to it, whatever host the URL names. Static helpers drive
 * the Robolectric main looper while background calls finish.
 */
package com.landalia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import com.landalia.pluginmain.R;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.account.LoginActivity;
import com.landalia.stubserver.StubServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The backend replacement on a free port for one test, reached through the proxy settings as the
 * app reaches its backend; plus the waiting and the QQ login that the tests share.
 */
public class TestBackend extends ExternalResource {
    private StubServer server;

    @Override
    protected void before() {
        // Port 0 lets the system choose a free port, which port() then reports.
        server = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @Override
    protected void after() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    public StubServer server() {
        return server;
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after 10 seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Sleeping gives network and database threads real time to work, while idleFor runs the
        // main-looper tasks posted meanwhile, including delayed ones due within the next 20 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Through LoginActivity's QQ button, with QQ installed; returns the finished LoginActivity. */
    public static LoginActivity logInWithQq() throws Exception {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registers QQ's package with the shadow package manager, so the app finds QQ installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_QQ).performClick();
        waitFor(() -> login.isFinishing() && AccountManager.getInstance().isLoggedIn());
        return login;
    }
}
