/*
 * Fills in the letter form, sends it to the Writeletter endpoint on the test server, and checks
 * that the result screen shows the code the server derives from the three fields. serverCode
 * recomputes that code locally, so a match also proves the fields arrived unchanged. One test
 * points the endpoint at a reply of the wrong shape to reach the error path.
 */
package com.landalia.loveletterqrcode.bdlove;

import static com.landalia.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.landalia.TestBackend;
import com.landalia.loveletterqrcode.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class BdLoveLetterActivityTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void setUp() {
        // This is set before every test because the wrong-shape test overwrites it, and a system
        // property stays set after the test that changed it.
        System.setProperty("writeletter.url", "http://www.appbackend.example/pae/common/api/Writeletter");
    }

    @Test
    public void letterShowsTheServersCodeAndCopiesIt() throws Exception {
        BdLoveLetterResultShowActivity result = send("Meet me at the old bridge", "Ann", "Ben");
        String code = ((TextView) result.findViewById(R.id.tv_et_content)).getText().toString();
        // A matching hash means content, sender and receiver reached the server byte for byte and
        // in this order.
        assertEquals(serverCode("Meet me at the old bridge", "Ann", "Ben"), code);

        result.findViewById(R.id.btn_et_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the shown code in the first item of the primary clip.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void emptyContentSendsTheDefaultName() throws Exception {
        // When content and sender are left empty, the app sends the fixed default content and the
        // sender hint from resources in their place, and those are what the server hashes.
        BdLoveLetterResultShowActivity result = send("", "", "Ben");
        String sender = RuntimeEnvironment.getApplication().getString(R.string.bd_letter_sender_hint);
        assertEquals(serverCode("朱丽叶", sender, "Ben"),
                ((TextView) result.findViewById(R.id.tv_et_content)).getText().toString());
    }

    @Test
    public void spacesAmpersandsHashesAndPercentsArriveWhole() throws Exception {
        // Sent unencoded, spaces, "&", "#" and "%" would split or cut a form or query value; an
        // equal code shows they were encoded and decoded intact.
        BdLoveLetterResultShowActivity result = send("Tea & cake at #5, 100% yours", "Ann & Co", "Ben");
        assertEquals(serverCode("Tea & cake at #5, 100% yours", "Ann & Co", "Ben"),
                ((TextView) result.findViewById(R.id.tv_et_content)).getText().toString());
    }

    @Test
    public void replyWithoutTheCallbackWrapperAsksToTryAgain() throws Exception {
        // The stand-in's music list: plain JSON, with no callback around it.
        System.setProperty("writeletter.url", "http://www.appbackend.example/qrcode/queryChooseMusic");
        // This reply lacks the callback wrapper, so the screen rejects it and shows the try-again
        // toast.
        BdLoveLetterActivity activity = fillAndSend("Meet me at the old bridge", "Ann", "Ben");
        String tryAgain = activity.getString(R.string.error_try_again);
        waitFor(() -> tryAgain.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Fills the form of the screen that home card 6 opens, sends it and opens the result. */
    private BdLoveLetterResultShowActivity send(String content, String sender, String receiver) throws Exception {
        BdLoveLetterActivity activity = fillAndSend(content, sender, receiver);
        // peekNextStartedActivity lets the wait check without consuming the intent;
        // getNextStartedActivity then takes it to build the result screen.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(BdLoveLetterResultShowActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    private static BdLoveLetterActivity fillAndSend(String content, String sender, String receiver) {
        Application app = RuntimeEnvironment.getApplication();
        BdLoveLetterActivity activity = Robolectric.buildActivity(BdLoveLetterActivity.class,
                new Intent(app, BdLoveLetterActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.et_word_content)).setText(content);
        ((EditText) activity.findViewById(R.id.et_sender)).setText(sender);
        ((EditText) activity.findViewById(R.id.et_receiver)).setText(receiver);
        activity.findViewById(R.id.btn_send_lv).performClick();
        return activity;
    }

    /** The Writeletter replacement's code: "LL" and the first five bytes of SHA-256 of the three lines. */
    private static String serverCode(String content, String sender, String receiver) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256")
                .digest((content + "\n" + sender + "\n" + receiver).getBytes(StandardCharsets.UTF_8));
        // Five bytes give ten uppercase hex digits, so a code is always 12 characters long. %02X
        // keeps the leading zero of 0x0A as "0A" and prints a negative byte such as -1 as "FF".
        StringBuilder code = new StringBuilder("LL");
        for (int i = 0; i < 5; i++) {
            code.append(String.format("%02X", hash[i]));
        }
        return code.toString();
    }
}
