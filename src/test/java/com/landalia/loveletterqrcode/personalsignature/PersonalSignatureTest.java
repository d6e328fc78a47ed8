/*
 * Checks the personal-signature screens using only bundled assets. The list screen's third
 * category button opens a detail screen whose text must be a channelTitle from data3.json. A
 * refresh must change it to another such line, and copy must put the shown line on the clipboard
 * with a toast. A second test recreates the list and expects a single PersonalSignatureFragment.
 */
package com.landalia.loveletterqrcode.personalsignature;

import static com.landalia.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.landalia.loveletterqrcode.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PersonalSignatureTest {

    @Test
    public void categoryShowsALineOfItsAssetAndRefreshesAndCopies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity list = Robolectric.buildActivity(PersonalSignatureActivity.class,
                new Intent(app, PersonalSignatureActivity.class)).setup().get();
        // Idling lets the category fragment attach before its button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.btn_signal3).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();

        Set<String> lines = new HashSet<>();
        // The asset is read as one token; the channelTitle values of its "data" array form the set
        // of lines the detail screen may show.
        try (Scanner s = new Scanner(app.getAssets().open("data3.json"), "UTF-8").useDelimiter("\\A")) {
            JSONArray data = new JSONObject(s.next()).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                lines.add(data.getJSONObject(i).getString("channelTitle"));
            }
        }

        Activity detail = Robolectric.buildActivity(LoveChatPersonalSigDetailActivity.class, next).setup().get();
        TextView text = detail.findViewById(R.id.signalText);
        waitFor(() -> text.getText().length() > 0);
        String first = text.getText().toString();
        assertTrue(first, lines.contains(first));

        // Refresh can land on the same line again, so it is clicked up to 50 times until the text
        // changes; if the text never changes, the loop runs out and assertNotEquals fails.
        for (int i = 0; i < 50 && first.equals(text.getText().toString()); i++) {
            detail.findViewById(R.id.refreshButton).performClick();
        }
        assertNotEquals(first, text.getText().toString());
        assertTrue(lines.contains(text.getText().toString()));

        detail.findViewById(R.id.copyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecreatedListKeepsOneCategoryScreen() {
        // The activity is built without an Intent; after recreate there must be one category
        // fragment, not a restored one beside a new one.
        ActivityController<PersonalSignatureActivity> controller =
                Robolectric.buildActivity(PersonalSignatureActivity.class).setup();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PersonalSignatureFragment).count());
    }
}
