package com.landalia.loveletterqrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.landalia.loveletterqrcode.lovecheckin.LoveCheckInActivity;
import com.landalia.loveletterqrcode.loveletter.LoveLetterMakerActivity;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.account.LoginActivity;
import com.landalia.stubserver.StubServer;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app from its launcher Activity against the backend replacement. It also prints what the
 * home tab shows, so `mvn -B test -Dtest=MainActivityTest` runs the app and shows its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        AccountManager.getInstance().clearAccount();
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    @Test
    public void launcherShowsThreeTabsBannersAndNineCards() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        MainActivity activity = (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Banner banner = activity.findViewById(R.id.bannerView);
        waitFor(() -> banner.getAdapter() != null && banner.getRealCount() == 2);

        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        RecyclerView cards = activity.findViewById(R.id.recyclerView);
        assertEquals(9, cards.getAdapter().getItemCount());
        System.out.println("Home tab shows:" + texts((View) cards.getParent(), new StringBuilder()));

        clickCard(cards, 0);
        assertEquals(LoveLetterMakerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The homepage launcher's implicit intent reaches this screen too.
        Intent homepage = new Intent(packageName + ".action.homepage", Uri.parse("open://activity/homepage"));
        homepage.addCategory(Intent.CATEGORY_DEFAULT);
        assertEquals(MainActivity.class.getName(), homepage.resolveActivity(activity.getPackageManager()).getClassName());
    }

    @Test
    public void checkInCardNeedsLogin() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView cards = activity.findViewById(R.id.recyclerView);
        clickCard(cards, 1);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(activity.getPackageManager()).installPackage(qq);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.btn_QQ).performClick();
        waitFor(() -> AccountManager.getInstance().isLoggedIn());

        clickCard(cards, 1);
        assertEquals(LoveCheckInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void clickCard(RecyclerView cards, int position) {
        cards.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_container).performClick();
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }
}
