/*
 * Tests of off-line QR letters and their history. A letter is generated, shared (which saves it)
 * and listed in HistoryRecordActivity. Its saved image decodes back to the text, and a long press
 * deletes it from the list and from Room. Another test blocks the pictures folder so the first
 * save fails, and expects the second share to save exactly once. The static helpers blockPictures,
 * rowsWithText and decodeQr are also used by OnLineLetterTest.
 */
package com.landalia.loveletterqrcode.loveletter;

import static com.landalia.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.history.HistoryRecordActivity;
import com.landalia.loveletterqrcode.history.HistoryRecordFragment;
import com.landalia.loveletterqrcode.room.AppDatabase;
import com.landalia.loveletterqrcode.room.entity.LoveQREntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OffLineLetterHistoryTest {
    /**
     * One shared single-thread executor runs every Room check made by rowsWithText.
     */
    private static final ExecutorService DB = Executors.newSingleThreadExecutor();

    @Test
    public void offlineLetterIsSavedShownInHistoryAndDeletedThere() throws Exception {
        // The nanoTime suffix keeps the text unique, so rows left by other tests in the same
        // database never match.
        String text = "Meet me under the old oak at seven, " + System.nanoTime();
        LoveLetterMakerActivity maker = Robolectric.buildActivity(LoveLetterMakerActivity.class).setup().get();
        View page = page(maker, OffLineQrLetterFragment.class);

        // The first click has empty content and only shows the come_qr_hint_input toast.
        page.findViewById(R.id.btn_generate).performClick();
        assertEquals(maker.getString(R.string.come_qr_hint_input), ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.et_content)).setText(text);
        page.findViewById(R.id.btn_generate).performClick();
        waitFor(() -> ((ImageView) page.findViewById(R.id.iv_qr)).getDrawable() != null);
        // Sharing is what saves the letter, and the history screen is expected to list it
        // afterwards.
        page.findViewById(R.id.btn_shareto).performClick();

        HistoryRecordActivity history = Robolectric.buildActivity(HistoryRecordActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        waitFor(() -> row(list, text) != null);
        View row = row(list, text);

        row.performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        // A row click starts the view screen with EXTRA_IMAGE_PATH; the file at that path must
        // decode back to the exact text.
        String path = open.getStringExtra("EXTRA_IMAGE_PATH");
        try (InputStream saved = new FileInputStream(path)) {
            assertEquals(text, decodeQr(BitmapFactory.decodeStream(saved)));
        }
        LoveLetterQRcodeViewActivity view = Robolectric.buildActivity(LoveLetterQRcodeViewActivity.class, open).setup().get();
        assertEquals(view.getString(R.string.save_path_txt) + path,
                ((TextView) view.findViewById(R.id.text_path)).getText().toString());

        // A long press asks for confirmation; after the positive button both the visible row and
        // every Room row with this text must be gone.
        row.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> row(list, text) == null && rowsWithText(text) == 0);
    }

    @Test
    public void shareAfterAFailedSaveSavesAgain() throws Exception {
        String text = "Saved on the second try, " + System.nanoTime();
        LoveLetterMakerActivity maker = Robolectric.buildActivity(LoveLetterMakerActivity.class).setup().get();
        View page = page(maker, OffLineQrLetterFragment.class);
        ((EditText) page.findViewById(R.id.et_content)).setText(text);
        page.findViewById(R.id.btn_generate).performClick();
        waitFor(() -> ((ImageView) page.findViewById(R.id.iv_qr)).getDrawable() != null);

        // With the folder blocked, the first share's save fails. After the block is deleted, the
        // second share must leave exactly one row, so the failed attempt wrote none.
        File pictures = blockPictures();
        page.findViewById(R.id.btn_shareto).performClick();
        assertTrue(pictures.delete());
        page.findViewById(R.id.btn_shareto).performClick();
        waitFor(() -> rowsWithText(text) == 1);
    }

    @Test
    public void rotatedHistoryShowsOneList() {
        // A recreated history screen must hold a single HistoryRecordFragment, not one per create.
        HistoryRecordActivity history = Robolectric.buildActivity(HistoryRecordActivity.class).setup().recreate().get();
        long lists = history.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HistoryRecordFragment).count();
        assertEquals(1, lists);
    }

    /**
     * Returns the view of the first fragment of the given type, or fails the test naming that
     * type.
     */
    private static View page(LoveLetterMakerActivity maker, Class<?> type) {
        for (Fragment f : maker.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Only children currently laid out are searched, so a row scrolled out of view counts as
     * missing.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (text.equals(((TextView) child.findViewById(R.id.tv_content)).getText().toString())) {
                return child;
            }
        }
        return null;
    }

    /** A plain file where the pictures folder goes makes each save fail until it is deleted. */
    static File blockPictures() throws Exception {
        // Only files directly inside the folder are deleted. If anything remains, the directory
        // delete fails and the assertion stops the test before a plain file can take the folder's
        // name.
        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        for (File f : pictures.listFiles()) {
            f.delete();
        }
        assertTrue(pictures.delete() && pictures.createNewFile());
        return pictures;
    }

    /** Room refuses the main thread, so the check runs on another one. */
    static int rowsWithText(String text) throws Exception {
        // Counts rows whose content equals text exactly; get() blocks the caller until the
        // executor's thread returns the count.
        return DB.submit(() -> {
            int n = 0;
            for (LoveQREntity e : AppDatabase.getInstance(RuntimeEnvironment.getApplication()).loveQREntityDao().getAllLoveQREntity()) {
                n += text.equals(e.content) ? 1 : 0;
            }
            return n;
        }).get();
    }

    /**
     * The pixels are copied row by row with a stride of the bitmap width, turned into a luminance
     * source and binarized with a global histogram. QRCodeReader throws if no code is found, which
     * fails the calling test.
     */
    static String decodeQr(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new GlobalHistogramBinarizer(source))).getText();
    }
}
