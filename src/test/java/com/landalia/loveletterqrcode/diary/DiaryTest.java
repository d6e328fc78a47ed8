/*
 * Follows the diary from the list to a saved entry. After a QQ login it adds an entry with text
 * and two picked images, then checks the server's copy directly, the list row, the detail screen,
 * and that each image URL can be downloaded. The picker is answered by feeding a result intent
 * back to the record screen. The server is fresh for this test, so the account holds only this one
 * entry.
 */
package com.landalia.loveletterqrcode.diary;

import static com.landalia.TestBackend.logInWithQq;
import static com.landalia.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landalia.TestBackend;
import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.lovecheckin.ThingImageAdapter;
import com.landalia.pluginmain.account.AccountManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class DiaryTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void entryWithTextAndTwoImagesIsSavedListedAndShown() throws Exception {
        logInWithQq();
        DiaryListActivity list = Robolectric.buildActivity(DiaryListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiaryListActivity.class)).setup().get();
        list.findViewById(R.id.add).performClick();
        DiaryRecordActivity record = Robolectric.buildActivity(DiaryRecordActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();

        // The "+" cell opens the picker; it answers with two images.
        RecyclerView images = record.findViewById(R.id.image_recyclerview);
        // The image list is filled after setup, so the wait lasts until position 0, the "+" cell,
        // has a view holder.
        waitFor(() -> images.findViewHolderForAdapterPosition(0) != null);
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thing_img_view).performClick();
        // The picker is started for a result, and its intent is needed to route the answer back
        // through receiveResult.
        Intent pick = shadowOf(record).getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        // A ClipData with several items is how a multi-image pick comes back; here it carries two
        // file URIs to solid-colour PNGs.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(image(record, "a.png", Color.RED)));
        clip.addItem(new ClipData.Item(Uri.fromFile(image(record, "b.png", Color.BLUE))));
        picked.setClipData(clip);
        shadowOf(record).receiveResult(pick, Activity.RESULT_OK, picked);

        // The nanosecond suffix makes the text unique, so a match proves the assertions are
        // looking at this entry.
        String text = "Picnic by the lake " + System.nanoTime();
        ((EditText) record.findViewById(R.id.edit_content)).setText(text);
        record.findViewById(R.id.title_bar).findViewById(R.id.right_txt).performClick();
        // The test relies on the screen finishing to know that the save has reached the server
        // before it queries the server.
        waitFor(record::isFinishing);

        // The server holds it with two uploaded images.
        JsonObject saved = post("/api/dialy/queryUserAllDiary",
                "{\"inneruserid\":\"" + AccountManager.getInstance().getInnerUserId() + "\"}").get(0).getAsJsonObject();
        assertEquals(text, saved.get("desc").getAsString());
        List<String> urls = Arrays.asList(saved.get("img_url_1").getAsString(), saved.get("img_url_2").getAsString());

        // Listed, and its detail shows the two images from their server URLs.
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list updates on its own after the save, so the wait covers both the item count and a
        // laid-out first row.
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        TextView desc = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.diary_desc);
        assertEquals(text, desc.getText().toString());
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.diary_item_container).performClick();
        DiaryDetailDisplayActivity detail = Robolectric.buildActivity(DiaryDetailDisplayActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals(text, ((TextView) detail.findViewById(R.id.desc)).getText().toString());
        RecyclerView shown = detail.findViewById(R.id.imageList);
        // The detail screen must show exactly the server's URLs, in the same order, not the local
        // file paths.
        assertEquals(urls, ((ThingImageAdapter) shown.getAdapter()).getImages());
        for (String url : urls) {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // A 200 from the server shows that the upload stored a file that can be fetched again.
            assertEquals(200, connection.getResponseCode());
            connection.getInputStream().close();
        }
    }

    private static File image(Activity activity, String name, int color) throws Exception {
        // Small solid-colour bitmaps make real but tiny PNG files; they go in the app's cache
        // directory, which needs no storage permission.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(activity.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Asks the backend directly (through the proxy setting, as the app does). */
    private static JsonArray post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://www.appbackend.example" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            // The \A delimiter makes Scanner return the whole stream as one token; getAsJsonArray
            // throws unless the reply is a JSON array.
            return JsonParser.parseString(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonArray();
        }
    }
}
