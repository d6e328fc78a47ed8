/*
 * Drives the love-story feature end to end. setUp writes 25 stories to the TestBackend server
 * through CloudRequestUtils. Each test then opens the stories tab of MainActivity and checks
 * paging, the hot and new filters, the story screen and writing a story against what the server
 * itself reports. call turns the callback-based CloudRequestUtils methods into a blocking call
 * that returns the raw reply. query uses it to read the server's list in a given order, so
 * expectations track the backend instead of hard-coded values.
 */
package com.landalia.loveletterqrcode.lovestory;

import static com.landalia.TestBackend.logInWithQq;
import static com.landalia.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.landalia.TestBackend;
import com.landalia.loveletterqrcode.MainActivity;
import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.home.HandPickedStoryFragment;
import com.landalia.plugincommonbase.callback.RequestCallback;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
import com.landalia.pluginmain.cloudmodule.lovestory.LoveStoryQueryRequest;
import com.landalia.pluginmain.cloudmodule.lovestory.LoveStoryRequst;
import com.landalia.pluginmain.cloudmodule.lovestory.LoveStoryResponse;
import com.landalia.pluginmain.commonui.holder.LoadMoreViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LoveStoryTest {
    @Rule
    public TestBackend backend = new TestBackend();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // 25 stories whose view counts are not in the order they were written.
        for (int i = 1; i <= 25; i++) {
            LoveStoryRequst story = new LoveStoryRequst();
            story.setTitle("Story " + i);
            story.setContent("Text of story " + i);
            story.setWriterNickName("Writer " + i);
            // i * 7 % 25 takes every value from 0 to 24 exactly once because 7 and 25 share no
            // factor: story 1 gets 7, story 2 gets 14, story 3 gets 21, story 4 gets 3 and story
            // 25 gets 0. Ordering by views therefore differs from ordering by writing.
            story.setViewNumber(i * 7 % 25);
            // Each add blocks until the server answers or 5 seconds pass, so all stories exist
            // before a test opens the tab.
            call(cb -> CloudRequestUtils.addLoveStory(story, cb));
        }
    }

    @Test
    public void tabShowsTheFirstPageAndLoadsTheNextAtTheEnd() throws Exception {
        RecyclerView list = openStoriesTab();
        // stories counts only view type 0 rows, leaving out the footer, so 10 means one full first
        // page.
        waitFor(() -> stories(list) == 10);
        assertEquals(10, stories(list));

        // Scrolling to the last adapter position, which is the footer, should load the next page,
        // giving 20 stories; with 25 on the server more remain, so the footer must still show the
        // load-more hint.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> stories(list) == 20);
        assertEquals(20, stories(list));
        // Jumping to the footer and idling lays it out, so findViewHolderForAdapterPosition can
        // return it; a position that is not laid out returns null and would fail the instanceof
        // check.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(footer instanceof LoadMoreViewHolder);
        assertEquals(app.getString(R.string.text_tap_rool_down_loadinmore),
                ((LoadMoreViewHolder) footer).hintView.getText().toString());
    }

    @Test
    public void hotFilterShowsTheServersOrder() throws Exception {
        RecyclerView list = openStoriesTab();
        waitFor(() -> stories(list) == 10);
        View root = (View) list.getParent();
        // The first titles in query order 5 and order 3 are read from the server and must differ,
        // or the filter clicks below could pass without the list changing.
        String newest = query(5).getJSONObject(0).getString("title");
        String hottest = query(3).getJSONObject(0).getString("title");
        assertNotEquals(newest, hottest);

        root.findViewById(R.id.bar_item_new).performClick();
        // firstTitle returns null while row 0 is not bound, so waitFor keeps polling through the
        // reload.
        waitFor(() -> newest.equals(firstTitle(list)));
        assertEquals(newest, firstTitle(list));
        root.findViewById(R.id.bar_item_hot).performClick();
        waitFor(() -> hottest.equals(firstTitle(list)));
        assertEquals(hottest, firstTitle(list));
    }

    @Test
    public void openingAStoryShowsItAndCountsTheView() throws Exception {
        RecyclerView list = openStoriesTab();
        waitFor(() -> stories(list) == 10);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click is read from the application's shadow; the story arrives as a Serializable
        // LoveStoryResponse under EXTRAL_ATICAL.
        Intent open = shadowOf(app).getNextStartedActivity();
        LoveStoryResponse story = (LoveStoryResponse) open.getSerializableExtra("EXTRAL_ATICAL");

        Activity show = Robolectric.buildActivity(LoveStoryShowActivity.class, open).setup().get();
        // Titles are "Story N" and contents "Text of story N", so lowercasing the title rebuilds
        // the content: "Story 4" gives "Text of story 4".
        assertEquals("Text of " + story.getTitle().toLowerCase(),
                ((TextView) show.findViewById(R.id.storyContents)).getText().toString());
        assertEquals("by: " + story.getWriterNickName(), ((TextView) show.findViewById(R.id.storyWriter)).getText().toString());
        // The test waits for the story's server view count to change and then requires exactly one
        // more. viewsOnServer returns -1 for an unknown id, which also ends the wait but fails the
        // assertion.
        waitFor(() -> viewsOnServer(story.getThink_id()) != story.getViewNumber());
        assertEquals(story.getViewNumber() + 1, viewsOnServer(story.getThink_id()));
    }

    @Test
    public void openingWithoutAStoryLeavesTheScreenEmpty() {
        // No story extra is passed; the screen must still start and leave the content empty.
        Activity show = Robolectric.buildActivity(LoveStoryShowActivity.class, new Intent(app, LoveStoryShowActivity.class)).setup().get();
        assertEquals("", ((TextView) show.findViewById(R.id.storyContents)).getText().toString());
    }

    @Test
    public void writtenStoryReachesTheServerAndAnEmptyTitleIsRefused() throws Exception {
        // The login comes first because the saved story's writerNickName is checked against the
        // account at the end.
        logInWithQq();
        RecyclerView list = openStoriesTab();
        ((View) list.getParent()).findViewById(R.id.floatingButton).performClick();
        WriteLoveStoryActivity write = Robolectric.buildActivity(WriteLoveStoryActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        StringBuilder content = new StringBuilder();
        // The sentence is 23 characters, so nine appends give 207, the first length above 200. The
        // saved content is expected trimmed, without the final space.
        while (content.length() <= 200) {
            content.append("We met on a rainy day. ");
        }
        ((EditText) write.findViewById(R.id.writeContent)).setText(content);

        // The title is still empty, so the submit must be refused with the toast and the screen
        // must stay open; idling lets the toast post.
        write.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.input_title_content_notnull), ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());

        ((EditText) write.findViewById(R.id.writeTitle)).setText("Rainy day");
        write.findViewById(R.id.btn_submit).performClick();
        // The test waits for the screen to finish, then reads page 1 in order 5 and expects the
        // story just written at its head.
        waitFor(write::isFinishing);
        assertEquals(app.getString(R.string.write_post_success), ShadowToast.getTextOfLatestToast());
        JSONObject saved = query(5).getJSONObject(0);
        assertEquals("Rainy day", saved.getString("title"));
        assertEquals(content.toString().trim(), saved.getString("content"));
        assertEquals(AccountManager.getInstance().getNickName(), saved.getString("writerNickName"));
    }

    /** Starts the app's main screen and taps the stories tab. */
    private RecyclerView openStoriesTab() {
        // Selecting the tab's item and idling commits the fragment switch; the RecyclerView is
        // then taken from HandPickedStoryFragment, and null is returned if that fragment is
        // absent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation_view)).setSelectedItemId(R.id.navigation_stories);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof HandPickedStoryFragment) {
                return page.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    private static int stories(RecyclerView list) {
        // Only rows whose view type is 0 are counted; other types, such as the load-more footer,
        // are skipped.
        int n = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            n += list.getAdapter().getItemViewType(i) == 0 ? 1 : 0;
        }
        return n;
    }

    private static String firstTitle(RecyclerView list) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.name_view)).getText().toString();
    }

    private int viewsOnServer(int thinkId) throws Exception {
        // Scans page 1 in order 4, up to 100 entries and enough for all stories, for a matching
        // think_id and returns its viewNumber.
        JSONArray all = query(4);
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getInt("think_id") == thinkId) {
                return all.getJSONObject(i).getInt("viewNumber");
            }
        }
        return -1;
    }

    /** Page 1 of the server's list in the given order, 100 at a time. */
    private static JSONArray query(int queryType) throws Exception {
        LoveStoryQueryRequest request = new LoveStoryQueryRequest();
        request.setPageNo(1);
        request.setPageSize(100);
        request.setQueryType(queryType);
        // The list sits at data.result.data in the reply; a failed request yields "", which makes
        // the JSONObject constructor throw.
        return new JSONObject(call(cb -> CloudRequestUtils.queryLoveStory(request, cb)))
                .getJSONObject("data").getJSONObject("result").getJSONArray("data");
    }

    private static String call(java.util.function.Consumer<RequestCallback> request) throws InterruptedException {
        // A one-slot queue hands the reply from the callback to the waiting test. onFailure puts
        // "" so a failure is told apart from a timeout, and poll returns null if neither callback
        // runs within 5 seconds.
        BlockingQueue<String> reply = new ArrayBlockingQueue<>(1);
        request.accept(new RequestCallback() {
            @Override
            public void onSuccess(int code, Object content) {
                reply.add((String) content);
            }

            @Override
            public void onFailure(int code, Object content) {
                reply.add("");
            }
        });
        return reply.poll(5, TimeUnit.SECONDS);
    }
}
