/*
 * Exercises the love-skill screens under Robolectric against the TestBackend rule's local server.
 * clickInMainPage builds the tab screen, clicks a row and returns the Intent that the click tried
 * to start. Robolectric records started activities instead of launching them, so each test builds
 * the target activity from that Intent itself. Chapter text is checked against the bundled asset,
 * topic rows against the list the server returns for the same directory id, and failure against
 * the toast shown once the server is stopped. Text that loads later is awaited with waitFor before
 * asserting.
 */
package com.landalia.loveletterqrcode.loveskill;

import static com.landalia.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalia.TestBackend;
import com.landalia.loveletterqrcode.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class LoveSkillTest {
    @Rule
    public TestBackend backend = new TestBackend();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void chapterThreeShowsItsAssetText() throws Exception {
        Intent next = clickInMainPage(R.id.chapter_layout_3);
        Activity chapter = Robolectric.buildActivity(LoveSkillBaseKnowledgeActivity.class, next).setup().get();
        TextView content = chapter.findViewById(R.id.content_view);
        String expected = read(app.getAssets().open("loveTxt3.txt"));
        // The content may not be set when setup returns, so the test polls with waitFor before the
        // final assertEquals.
        waitFor(() -> expected.equals(content.getText().toString()));
        assertEquals(expected, content.getText().toString());
    }

    @Test
    public void topicShowsTheServersTextsAndCopiesOne() throws Exception {
        Intent next = clickInMainPage(R.id.btn_explode);
        // The expected rows are fetched straight from the server with the directory id that the
        // click put under EXTR_SKILL_ID, so they follow the backend rather than constants; read
        // joins the whole response body into one string.
        String id = next.getStringExtra("EXTR_SKILL_ID");
        JSONArray served = new JSONArray(read(new URL("http://127.0.0.1:" + backend.server().port()
                + "/api/loveskill/loveChatDetails?directoryid=" + id).openStream()));
        // An empty served list would make the count check pass trivially and make getJSONObject(0)
        // throw, so it is ruled out first.
        assertTrue(served.length() > 0);

        Activity details = Robolectric.buildActivity(LoveSkillDetailsActivity.class, next).setup().get();
        RecyclerView list = details.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == served.length());
        assertEquals(served.length(), list.getAdapter().getItemCount());
        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildAt(0) would be null; 1080 by 1920 leaves room for at least the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        JSONObject first = served.getJSONObject(0);
        View row = list.getChildAt(0);
        // Server fields go through Html.fromHtml before comparing, to match the plain text the row
        // shows and that the copy button puts on the clipboard.
        assertEquals(Html.fromHtml(first.getString("joke_name")).toString(),
                ((TextView) row.findViewById(R.id.name_view)).getText().toString());
        row.findViewById(R.id.copy_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Html.fromHtml(first.getString("joke_content")).toString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.text_already_copy), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void topicWithTheServerDownSaysSo() throws Exception {
        Intent next = clickInMainPage(R.id.btn_explode);
        // The server is stopped after the Intent is captured but before the details screen exists,
        // so only the details request meets the dead server and must end in the network_exception
        // toast.
        backend.server().stop();
        Robolectric.buildActivity(LoveSkillDetailsActivity.class, next).setup();
        waitFor(() -> app.getString(R.string.network_exception).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.network_exception), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecreatedMainPageKeepsOneTabScreenWithWorkingPages() {
        ActivityController<LoveSkillMainPageActivity> controller = Robolectric.buildActivity(
                LoveSkillMainPageActivity.class, new Intent(app, LoveSkillMainPageActivity.class)).setup();
        // recreate destroys and rebuilds the activity as a configuration change would; the count
        // below then requires exactly one SkillTabsFragment, not a restored one beside a newly
        // added one.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        LoveSkillMainPageActivity main = controller.get();
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SkillTabsFragment).count());
        // Clicking a chapter on the recreated instance shows the rows are wired to the live
        // activity, not the destroyed one.
        main.findViewById(R.id.chapter_layout_3).performClick();
        assertEquals(LoveSkillBaseKnowledgeActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the love-skill screen as the home card does and clicks a row of one of its tabs. */
    private Intent clickInMainPage(int viewId) {
        Activity main = Robolectric.buildActivity(LoveSkillMainPageActivity.class,
                new Intent(app, LoveSkillMainPageActivity.class)).setup().get();
        // Idling the main looper lets pending fragment work finish, so the tab rows exist before
        // findViewById looks for one.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(viewId).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static String read(InputStream in) {
        // The \\A delimiter matches only at the start of input, so the whole stream is one token;
        // an empty stream has no token and yields "". Closing the Scanner also closes the stream.
        try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
