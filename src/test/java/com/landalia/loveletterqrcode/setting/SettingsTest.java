/*
 * Walks the settings tab and the screens behind it under Robolectric with the TestBackend server.
 * open clicks a row of a host activity and returns the Intent it started, which a test inspects or
 * builds into an activity. The tests cover each row's target and extras, the reward credit, and
 * the red dot that About clears. They also cover logout, About's server page and feedback, About's
 * fallback text when the reply is not a list, and the apps list. Login and balance live in the
 * AccountManager singleton, so the order of steps inside each test matters.
 */
package com.landalia.loveletterqrcode.setting;

import static com.landalia.TestBackend.logInWithQq;
import static com.landalia.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalia.TestBackend;
import com.landalia.loveletterqrcode.MainActivity;
import com.landalia.loveletterqrcode.MyApps;
import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.history.HistoryRecordActivity;
import com.landalia.loveletterqrcode.recommand.AttentionWetChatActivity;
import com.landalia.loveletterqrcode.recommand.JoinQQActivity;
import com.landalia.plugincommonbase.config.CommonConstants;
import com.landalia.plugincommonbase.utils.AppUtils;
import com.landalia.pluginmain.about.AboutActivity;
import com.landalia.pluginmain.about.RecommendAppActivity;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.commonui.WebViewActivity;
import com.landalia.pluginmain.privacy.PrivacySettingActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void eachRowOfTheSettingsTabOpensItsScreen() throws Exception {
        logInWithQq();
        // The balance is captured before any reward so the later wait can demand exactly 10 more.
        int balance = AccountManager.getInstance().getBalance();
        MainActivity main = settingsTab();
        // The red dot must be checked before About is built below, since opening About is what
        // hides it on later tabs.
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_red_dot).getVisibility());

        assertEquals(SettingActivity.class.getName(), open(main, R.id.btn_setting).getComponent().getClassName());
        Intent qq = open(main, R.id.btn_qq_group);
        JoinQQActivity join = Robolectric.buildActivity(JoinQQActivity.class, qq).setup().get();
        join.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) join.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button must put the qq_group_number string on the clipboard.
        assertEquals(join.getString(R.string.qq_group_number), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        for (int i = 0; i < 2; i++) {
            // btn_gzh0 and btn_gzh1 pass their index as EXTRA_GZH_ID, and the screen shows that
            // index of wechat_accounts: index 1 shows the array's second entry.
            Intent gzh = open(main, i == 0 ? R.id.btn_gzh0 : R.id.btn_gzh1);
            assertEquals(i, gzh.getIntExtra("EXTRA_GZH_ID", -1));
            AttentionWetChatActivity wechat = Robolectric.buildActivity(AttentionWetChatActivity.class, gzh).setup().get();
            assertEquals(wechat.getResources().getStringArray(R.array.wechat_accounts)[i],
                    ((TextView) wechat.findViewById(R.id.txt_number)).getText().toString());
        }
        // The comment row must target the store page of this app's own package.
        assertEquals("market://details?id=" + main.getPackageName(), open(main, R.id.btn_comment).getDataString());
        // The share row starts a wrapper Intent carrying the real share Intent under EXTRA_INTENT,
        // whose text must include share_app_description.
        Intent share = open(main, R.id.btn_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(main.getString(R.string.share_app_description)));
        // These screens are only built, which shows that each row's Intent starts them without an
        // exception.
        Robolectric.buildActivity(AboutActivity.class, open(main, R.id.btn_about)).setup();
        Robolectric.buildActivity(PrivacySettingActivity.class, open(main, R.id.btn_privacy)).setup();
        Robolectric.buildActivity(HistoryRecordActivity.class, open(main, R.id.btn_history)).setup();
        Intent web = open(main, R.id.btn_browser);
        assertEquals("http://www.app-home.example/", web.getStringExtra(WebViewActivity.EXTRA_URL));
        Robolectric.buildActivity(WebViewActivity.class, web).setup();

        // The reward row shows a video and credits 10 points.
        main.findViewById(R.id.btn_reward).performClick();
        // The credit may land after the click returns, so the balance is polled.
        waitFor(() -> AccountManager.getInstance().getBalance() == balance + 10);

        // About has been opened: a new settings tab shows no red dot.
        assertEquals(View.GONE, settingsTab().findViewById(R.id.img_red_dot).getVisibility());
    }

    @Test
    public void settingsScreenShowsTheVersionAndLogoutLeavesHomeLoggedOut() throws Exception {
        logInWithQq();
        // The login happens before MainActivity is built so its first resume sees the account.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertTrue(AccountManager.getInstance().isLoggedIn());
        main.findViewById(R.id.navigation_settings).performClick();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, open(main, R.id.btn_setting)).setup().get();

        assertEquals(setting.getString(R.string.version_name) + " 1.0",
                ((TextView) setting.findViewById(R.id.versionText)).getText().toString());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.signInButton).getVisibility());
        TextView account = setting.findViewById(R.id.accountButton);
        assertEquals(setting.getString(R.string.logout_label), account.getText().toString());
        // While logged in the account button reads as logout; clicking it logs out, and idling
        // lets the finish and the toast take effect.
        account.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setting.isFinishing());
        assertEquals(setting.getString(R.string.logout_success), ShadowToast.getTextOfLatestToast());

        // Pausing and resuming MainActivity makes it read the login state again, after which the
        // points text must be hidden.
        controller.pause().resume();
        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertEquals(View.GONE, main.findViewById(R.id.pointsText).getVisibility());
    }

    @Test
    public void aboutShowsTheServersPageAndSendsFeedback() throws Exception {
        // The recommend config is stored before About is created; the recommend button below
        // depends on it.
        AppUtils.putSharedString(RuntimeEnvironment.getApplication(), CommonConstants.KEY_RECOMMEND_CONFIG, "on");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)).setup().get();
        WebView page = about.findViewById(R.id.web_view_content);
        // About fills its WebView through loadDataWithBaseURL once the server replies, so the test
        // waits for a recorded call.
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<h3>About</h3>"));

        // Empty feedback is refused with the code's message and nothing is sent.
        about.findViewById(R.id.btn_send).performClick();
        assertEquals(about.getString(R.string.please_give_your_views), ShadowToast.getTextOfLatestToast());
        // A refused send must leave the server's feedback list empty.
        assertTrue(backend.server().feedback().isEmpty());

        EditText input = about.findViewById(R.id.edt_feedback);
        input.setText("More letter styles, please");
        about.findViewById(R.id.btn_send).performClick();
        // A cleared input marks a finished send; the server's first feedback entry must then hold
        // the typed text under feedBackContent.
        waitFor(() -> input.getText().length() == 0);
        assertEquals(about.getString(R.string.thanks_your_views), ShadowToast.getTextOfLatestToast());
        assertEquals("More letter styles, please", backend.server().feedback().get(0).get("feedBackContent").getAsString());

        // With a recommend config stored, the button opens the (empty) recommended-apps list.
        about.findViewById(R.id.btn_isOpenRecommendFuction).performClick();
        RecommendAppActivity recommend = Robolectric.buildActivity(RecommendAppActivity.class,
                shadowOf(about).getNextStartedActivity()).setup().get();
        assertEquals(0, ((RecyclerView) recommend.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        recommend.findViewById(R.id.btn_back).performClick();
        assertTrue(recommend.isFinishing());
    }

    @Test
    public void aboutShowsItsOwnTextWhenTheReplyIsNoList() throws Exception {
        // A throwaway server on a free port, asked for with port 0, answers every path with an
        // HTML sign-in page instead of a list.
        HttpServer portal = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        portal.createContext("/", ex -> {
            byte[] page = "<html><body>Sign in to this network</body></html>".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        portal.start();
        // The http.proxyPort property is pointed at that server so About's request gets the page,
        // and About must then show its about_content string.
        System.setProperty("http.proxyPort", String.valueOf(portal.getAddress().getPort()));
        try {
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)).setup().get();
            WebView page = about.findViewById(R.id.web_view_content);
            waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
            assertEquals(about.getString(R.string.about_content), shadowOf(page).getLastLoadDataWithBaseURL().data);
        } finally {
            // stop(0) shuts down without waiting for open exchanges; being in finally, it runs
            // even when an assertion fails.
            portal.stop(0);
        }
    }

    @Test
    public void myAppsOpensTheStorePageOfATappedApp() {
        MyApps apps = Robolectric.buildActivity(MyApps.class,
                new Intent(RuntimeEnvironment.getApplication(), MyApps.class)).setup().get();
        ListView list = apps.findViewById(R.id.listView);
        assertEquals(11, list.getAdapter().getCount());
        // getView without a convertView inflates row 0 outside any layout, so its name view's
        // click can be fired directly; it must start an ACTION_VIEW Intent with an http URI.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_app_name).performClick();
        Intent store = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http", store.getData().getScheme());
    }

    private static MainActivity settingsTab() {
        // Each call builds a fresh MainActivity, which is how the last red dot check sees state
        // left by the earlier instance.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_settings).performClick();
        return main;
    }

    private static Intent open(Activity host, int row) {
        // The started activity is recorded, not launched; if the click started nothing, null is
        // returned.
        host.findViewById(row).performClick();
        return shadowOf(host).getNextStartedActivity();
    }
}
