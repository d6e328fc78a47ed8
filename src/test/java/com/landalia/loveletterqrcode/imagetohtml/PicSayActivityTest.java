/*
 * Robolectric tests of PicSayActivity. The first test runs the whole path: the floating button
 * asks for an image, the test answers with a picked Uri, and the title-and-text dialog is filled
 * in and confirmed. It then checks the list row, the Room row and the files behind it, and that
 * the page HtmlWebViewActivity opens loads the saved HTML file. A red 8x8 PNG registered on the
 * shadow content resolver stands behind the picked Uri. The second test checks that a recreated
 * activity holds one ImageToHtmlFragment.
 */
package com.landalia.loveletterqrcode.imagetohtml;

import static com.landalia.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.room.AppDatabase;
import com.landalia.loveletterqrcode.room.entity.HtmlImageEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class PicSayActivityTest {

    @Test
    public void pickedImageWithTitleAndTextBecomesAListedPageThatOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Saving writes an image file and an HTML file, so the write permission is granted before
        // the activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The system picker answers with a content Uri of the documents provider.
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A42");
        // A real 8x8 PNG is encoded so that opening the picked Uri yields decodable image bytes;
        // registerInputStream makes the resolver return exactly these bytes for that Uri.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));

        // Home card 2 starts the screen with a plain intent.
        PicSayActivity activity = Robolectric.buildActivity(PicSayActivity.class,
                new Intent(app, PicSayActivity.class)).setup().get();
        activity.findViewById(R.id.fab).performClick();
        // The button starts a pick for result, and the test answers it itself with RESULT_OK and
        // the picked Uri, as the system picker would.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // Idling the main looper delivers the result and lets the dialog appear before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextInputLayout) dialog.findViewById(R.id.til_title)).getEditText().setText("Harbour at dusk");
        ((TextInputLayout) dialog.findViewById(R.id.til_content)).getEditText().setText("The night we missed the last ferry & stayed.");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv_home);
        Intent[] opened = new Intent[1];
        // The started HtmlWebViewActivity and the filled list can show up at different moments, so
        // each check drains one started intent and keeps it in opened only when it targets
        // HtmlWebViewActivity. The one-element array lets the lambda store the intent.
        waitFor(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && HtmlWebViewActivity.class.getName().equals(next.getComponent().getClassName())) {
                opened[0] = next;
            }
            return opened[0] != null && list.getChildCount() > 0;
        });
        assertEquals(1, list.getAdapter().getItemCount());
        TextView rowTitle = (TextView) list.getChildAt(0).findViewById(R.id.tv_html_title);
        assertEquals("Harbour at dusk", rowTitle.getText().toString());

        // Room needs a thread other than the main one, so the query runs on a fresh single-thread
        // executor and get() waits for its list.
        List<HtmlImageEntity> rows = Executors.newSingleThreadExecutor()
                .submit(() -> AppDatabase.getInstance(app).htmlImageDao().getAllEntity()).get();
        HtmlImageEntity row = rows.get(0);
        assertTrue(new File(row.imgPath).length() > 0);
        String html = new String(Files.readAllBytes(new File(row.htmlPath).toPath()), StandardCharsets.UTF_8);
        assertTrue(html.contains("Harbour at dusk"));
        assertTrue(html.contains("The night we missed the last ferry &amp; stayed."));
        // The page points at the copied image through a file URL built from imgPath, not at the
        // content Uri.
        assertTrue(html.contains("file://" + row.imgPath));

        // The captured intent, not a new one, is used to build the page, so whatever extras it
        // carries decide which file gets loaded.
        HtmlWebViewActivity page = Robolectric.buildActivity(HtmlWebViewActivity.class, opened[0]).setup().get();
        WebView webView = (WebView) page.findViewById(R.id.webView);
        assertEquals("file://" + row.htmlPath, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void rotatedScreenShowsOneList() {
        // recreate() stands in for a rotation. A fragment added again on every create would show
        // up here as a count of 2.
        PicSayActivity activity = Robolectric.buildActivity(PicSayActivity.class).setup().recreate().get();
        long lists = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ImageToHtmlFragment).count();
        assertEquals(1, lists);
    }
}
