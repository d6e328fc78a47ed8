package com.landalia.loveletterqrcode.lovecheckin;

import static com.landalia.TestBackend.logInWithQq;
import static com.landalia.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landalia.TestBackend;
import com.landalia.loveletterqrcode.R;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.commonui.dialog.CommonDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class LoveCheckInTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void toDoIsCheckedThenRecordedWithRemarkAndShownAsDone() throws Exception {
        logInWithQq();
        LoveCheckInActivity checkIn = Robolectric.buildActivity(LoveCheckInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoveCheckInActivity.class)).setup().get();
        RecyclerView toDo = tab(checkIn, 0);
        waitFor(() -> toDo.getAdapter().getItemCount() == 100 && toDo.findViewHolderForAdapterPosition(0) != null);
        String title = ((TextView) toDo.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_thing_title)).getText().toString();
        int id = thingId(title);

        // Check the first to-do: it moves to the checked tab; uploading all brings it to the server.
        toDo.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_check).performClick();
        RecyclerView checked = tab(checkIn, 1);
        waitFor(() -> toDo.getAdapter().getItemCount() == 99 && checked.getAdapter().getItemCount() == 1
                && checked.findViewHolderForAdapterPosition(0) != null);
        checkIn.findViewById(R.id.title_bar).findViewById(R.id.right_txt).performClick();
        waitFor(() -> serverThing(id).get("status").getAsInt() == 1);

        // Record it: with nothing filled the code asks first; with a text and a remark it is done.
        checked.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_action_area).performClick();
        LoveThingRecordActivity record = Robolectric.buildActivity(LoveThingRecordActivity.class,
                shadowOf(checkIn).getNextStartedActivity()).setup().get();
        record.findViewById(R.id.title_bar).findViewById(R.id.right_txt).performClick();
        CommonDialog ask = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(record.getString(R.string.input_love_hint), ((TextView) ask.findViewById(R.id.txt_title)).getText().toString());
        ask.findViewById(R.id.tv_cancel).performClick();

        ((EditText) record.findViewById(R.id.et_desc)).setText("Up at five, worth it");
        ((EditText) record.findViewById(R.id.et_remark)).setText("Alex");
        record.findViewById(R.id.title_bar).findViewById(R.id.right_txt).performClick();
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
        assertTrue(((TextView) detail.findViewById(R.id.tv_info)).getText().toString().contains("Alex"));
        assertEquals("Up at five, worth it", ((TextView) detail.findViewById(R.id.et_desc)).getText().toString());
    }

    /** The list of a tab; FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>". */
    private static RecyclerView tab(LoveCheckInActivity activity, int position) {
        androidx.fragment.app.Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.things_recyclerview);
    }

    private static int thingId(String title) throws Exception {
        for (JsonElement thing : query()) {
            if (thing.getAsJsonObject().get("title").getAsString().equals(title)) {
                return thing.getAsJsonObject().get("id").getAsInt();
            }
        }
        throw new AssertionError(title);
    }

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
