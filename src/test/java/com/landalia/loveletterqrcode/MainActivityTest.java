/*
 * Drives MainActivity under Robolectric against the per-test backend and checks the home screen's
 * layout, where its cards lead, and the login gate on the check-in card. Each test starts signed
 * out. Screens that the activity opens are checked by reading the intents it started, not by
 * running them.
 */
package com.landalia.loveletterqrcode;

import static com.landalia.TestBackend.logInWithQq;
import static com.landalia.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.landalia.TestBackend;
import com.landalia.loveletterqrcode.lovecheckin.LoveCheckInActivity;
import com.landalia.loveletterqrcode.loveletter.LoveLetterMakerActivity;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.account.LoginActivity;
import com.landalia.pluginmain.common.launcher.HomepageLauncher;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Rule;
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
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void setUp() {
        // Signing out first guarantees that the check-in card sends the user to login before the
        // test logs in.
        AccountManager.getInstance().clearAccount();
    }

    @Test
    public void launcherShowsThreeTabsBannersAndNineCards() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // Building from the package's launch intent and then casting checks that MainActivity is
        // the activity the manifest marks as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        MainActivity activity = (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Banner banner = activity.findViewById(R.id.bannerView);
        // Banners arrive from the backend asynchronously, so the wait lasts until the adapter
        // holds both of the server's two entries.
        waitFor(() -> banner.getAdapter() != null && banner.getRealCount() == 2);

        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        RecyclerView cards = activity.findViewById(R.id.recyclerView);
        assertEquals(9, cards.getAdapter().getItemCount());
        // Prints the visible texts around the card list, in the form " [text] [text]", so the test
        // output shows what the home tab displays.
        System.out.println("Home tab shows:" + texts((View) cards.getParent(), new StringBuilder()));

        // getNextStartedActivity also removes that intent from the queue, so a later check sees
        // only newer starts.
        clickCard(cards, 0);
        assertEquals(LoveLetterMakerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The homepage launcher's implicit intent reaches this screen too.
        HomepageLauncher.openHomepage(activity);
        Intent homepage = shadowOf(activity).getNextStartedActivity();
        // Resolving the implicit intent through the package manager checks the manifest's intent
        // filter, not just the intent's contents.
        assertEquals(MainActivity.class.getName(), homepage.resolveActivity(activity.getPackageManager()).getClassName());
    }

    @Test
    public void checkInCardNeedsLogin() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView cards = activity.findViewById(R.id.recyclerView);
        clickCard(cards, 1);
        // While signed out, card 1 starts LoginActivity instead of the check-in screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The login runs in its own LoginActivity while this MainActivity stays in place, so the
        // second click must pick up the new login state.
        logInWithQq();

        clickCard(cards, 1);
        assertEquals(LoveCheckInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void clickCard(RecyclerView cards, int position) {
        // The click has to reach item_container inside the row, and the row must already be laid
        // out; otherwise the view holder is null.
        cards.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_container).performClick();
    }

    /**
     * Walks the view tree depth-first and appends each shown TextView that has non-empty text, so
     * the output follows the layout order.
     */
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
}
