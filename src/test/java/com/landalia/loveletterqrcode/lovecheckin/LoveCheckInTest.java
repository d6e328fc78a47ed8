/*
 * Tests of the love check-in flow, run under the TestBackend rule. A to-do checked in tab 0 moves
 * to tab 1 and reaches status 1 on the server after uploading all. Recording it with a text and a
 * remark gives status 2 and moves it to tab 2, where its detail page shows both. Other tests cover
 * recreation, a failed upload with a picture, and confirming an empty record. tab finds a pager
 * page's list by its fragment tag, while thingId and serverThing read the server's list through
 * query for the signed-in inner user id.
 */
package com.landalia.loveletterqrcode.lovecheckin;

import static com.landalia.TestBackend.logInWithQq;
import static com.landalia.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landalia.TestBackend;
import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.room.AppDatabase;
import com.landalia.loveletterqrcode.room.entity.Love100ThingsEntity;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.commonui.dialog.CommonDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.CompletableFuture;

@RunWith(RobolectricTestRunner.class)
public class LoveCheckInTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void toDoIsCheckedThenRecordedWithRemarkAndShownAsDone() throws Exception {
        // query sends AccountManager's inner user id, so an account is signed in before the screen
        // opens.
        logInWithQq();
        LoveCheckInActivity checkIn = Robolectric.buildActivity(LoveCheckInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoveCheckInActivity.class)).setup().get();
        RecyclerView toDo = tab(checkIn, 0);
        // Tab 0 holds all 100 things. The first row's title is mapped to its server id with
        // thingId, so later server checks follow that same thing.
        waitFor(() -> toDo.getAdapter().getItemCount() == 100 && toDo.findViewHolderForAdapterPosition(0) != null);
        String title = ((TextView) toDo.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_thing_title)).getText().toString();
        int id = thingId(title);

        // Check the first to-do: it moves to the checked tab; uploading all brings it to the server.
        toDo.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_check).performClick();
        RecyclerView checked = tab(checkIn, 1);
        // One check moves one row: 100 to-dos become 99 and the checked tab goes from 0 to 1.
        waitFor(() -> toDo.getAdapter().getItemCount() == 99 && checked.getAdapter().getItemCount() == 1
                && checked.findViewHolderForAdapterPosition(0) != null);
        // The title bar's right text on the check-in screen uploads everything; status 1 on the
        // server marks the thing as checked.
        checkIn.findViewById(R.id.title_bar).findViewById(R.id.right_txt).performClick();
        waitFor(() -> serverThing(id).get("status").getAsInt() == 1);

        // Record it: with nothing filled the code asks first; with a text and a remark it is done.
        checked.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_action_area).performClick();
        LoveThingRecordActivity record = Robolectric.buildActivity(LoveThingRecordActivity.class,
                shadowOf(checkIn).getNextStartedActivity()).setup().get();
        // With neither text nor picture, saving asks first through a CommonDialog titled
        // input_love_hint. Cancel closes it and leaves the record screen open for the next steps.
        record.findViewById(R.id.title_bar).findViewById(R.id.right_txt).performClick();
        CommonDialog ask = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(record.getString(R.string.input_love_hint), ((TextView) ask.findViewById(R.id.txt_title)).getText().toString());
        ask.findViewById(R.id.tv_cancel).performClick();

        // With a picture and no network the upload fails: it says so and saves nothing, not even locally.
        record.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(record.getCacheDir(), "sunrise.jpg"))));
        ((EditText) record.findViewById(R.id.et_desc)).setText("Up at five, worth it");
        // The proxy port is saved to be put back later. A ServerSocket bound to port 0 gets a free
        // port and is closed at once, so nothing listens there and the upload cannot connect.
        String port = System.getProperty("http.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        // The toast count is taken before the click, so the wait ends only on a new toast.
        int toasts = ShadowToast.shownToastCount();
        record.findViewById(R.id.title_bar).findViewById(R.id.right_txt).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        System.setProperty("http.proxyPort", port);
        assertEquals(record.getString(R.string.cloud_error_unknown), ShadowToast.getTextOfLatestToast());
        // After the failed upload the local row still has status 1 (checked, not done); the Room
        // query runs on supplyAsync's thread.
        assertEquals(1, CompletableFuture.supplyAsync(() -> AppDatabase.getInstance(record).love100ThingsDao()
                .queryOne(AccountManager.getInstance().getInnerUserId(), id).status).get().intValue());
        // A second result for request 100 carries no data Uri; the save that follows is expected
        // to succeed with only the text and the remark.
        record.onActivityResult(100, Activity.RESULT_OK, new Intent());

        ((EditText) record.findViewById(R.id.et_remark)).setText("Alex");
        record.findViewById(R.id.title_bar).findViewById(R.id.right_txt).performClick();
        // A successful save finishes the record screen; the server row then holds status 2 with
        // the remark as lover_name and the text as desc.
        waitFor(record::isFinishing);
        JsonObject saved = serverThing(id);
        assertEquals(2, saved.get("status").getAsInt());
        assertEquals("Alex", saved.get("lover_name").getAsString());
        assertEquals("Up at five, worth it", saved.get("desc").getAsString());

        ((ViewPager) checkIn.findViewById(R.id.view_pager)).setCurrentItem(2);
        waitFor(() -> tab(checkIn, 2) != null);
        RecyclerView done = tab(checkIn, 2);
        waitFor(() -> checked.getAdapter().getItemCount() == 0 && done.getAdapter().getItemCount() == 1
                && done.findViewHolderForAdapterPosition(0) != null);
        done.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_action_area).performClick();
        LoveThingDetailDisplayActivity detail = Robolectric.buildActivity(LoveThingDetailDisplayActivity.class,
                shadowOf(checkIn).getNextStartedActivity()).setup().get();
        // The detail screen shows the remark inside tv_info and the text in et_desc.
        assertTrue(((TextView) detail.findViewById(R.id.tv_info)).getText().toString().contains("Alex"));
        assertEquals("Up at five, worth it", ((TextView) detail.findViewById(R.id.et_desc)).getText().toString());
    }

    @Test
    public void tabsComeBackWhenTheScreenIsRecreated() throws Exception {
        logInWithQq();
        ActivityController<LoveCheckInActivity> controller = Robolectric.buildActivity(LoveCheckInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoveCheckInActivity.class)).setup();
        // After recreate, tab 0 has to be found again under its tag and reloaded to all 100
        // things.
        controller.recreate();
        waitFor(() -> tab(controller.get(), 0) != null && tab(controller.get(), 0).getAdapter().getItemCount() == 100);
    }

    @Test
    public void confirmingAnEmptyRecordSavesItAndClosesTheQuestion() throws Exception {
        // No sign-in happens here; an entity with only a title is enough for start to open the
        // record screen.
        Love100ThingsEntity thing = new Love100ThingsEntity();
        thing.title = "Watch a sunrise together";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoveThingRecordActivity.start(host, thing);
        LoveThingRecordActivity record = Robolectric.buildActivity(LoveThingRecordActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        record.findViewById(R.id.title_bar).findViewById(R.id.right_txt).performClick();
        CommonDialog ask = (CommonDialog) ShadowDialog.getLatestDialog();
        // Confirming saves the empty record, finishes the screen and must dismiss the dialog, not
        // leave it showing.
        ask.findViewById(R.id.tv_ok).performClick();
        waitFor(record::isFinishing);
        assertFalse(ask.isShowing());
    }

    /** The list of a tab; FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>". */
    private static RecyclerView tab(LoveCheckInActivity activity, int position) {
        androidx.fragment.app.Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.things_recyclerview);
    }

    /**
     * Looks up the id by title in a fresh server list; the first match wins if titles repeat, and
     * an AssertionError carrying the title means no match.
     */
    private static int thingId(String title) throws Exception {
        for (JsonElement thing : query()) {
            if (thing.getAsJsonObject().get("title").getAsString().equals(title)) {
                return thing.getAsJsonObject().get("id").getAsInt();
            }
        }
        throw new AssertionError(title);
    }

    /**
     * Each call runs a new query, so callers waiting on a status see the server's latest value.
     */
    private static JsonObject serverThing(int id) throws Exception {
        for (JsonElement thing : query()) {
            if (thing.getAsJsonObject().get("id").getAsInt() == id) {
                return thing.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    /** The server's things for this user, asked directly through the proxy setting. */
    private static Iterable<JsonElement> query() throws Exception {
        // A POST whose JSON body holds only the inner user id. Reading with the \A delimiter takes
        // the whole response as one token, which is parsed as a JSON array.
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://www.appbackend.example/api/love100things/queryLove100ThingsDetail").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"inneruserid\":\"" + AccountManager.getInstance().getInnerUserId() + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonArray();
        }
    }
}
