/*
 * Tests of the on-line letter form under TestBackend. With 20 points, a titled letter opens
 * OnLineLoveLetterResultActivity, brings the balance down to 10, and shows a QR code holding a URL
 * whose page contains the title and text. With 5 points the form shows a too-low-balance toast and
 * a CommonDialog, and starts nothing. Other tests cover a save that fails and then succeeds on a
 * second share, a signed-out user sent to LoginActivity, and a type query that fails after the
 * screen is destroyed. onLineForm is shared with LoveLetterBackMusicTest.
 */
package com.landalia.loveletterqrcode.loveletter;

import static com.landalia.TestBackend.logInWithQq;
import static com.landalia.TestBackend.waitFor;
import static com.landalia.loveletterqrcode.loveletter.OffLineLetterHistoryTest.blockPictures;
import static com.landalia.loveletterqrcode.loveletter.OffLineLetterHistoryTest.decodeQr;
import static com.landalia.loveletterqrcode.loveletter.OffLineLetterHistoryTest.rowsWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.TestBackend;
import com.landalia.loveletterqrcode.R;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.account.LoginActivity;
import com.landalia.pluginmain.balance.BalanceManager;
import com.landalia.pluginmain.commonui.dialog.CommonDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnLineLetterTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void letterWithTwentyPointsGivesTheLetterPageAndCostsTen() throws Exception {
        // Starting from 20, one letter costs ten, which is why the wait below expects a balance of
        // 10.
        logInWithPoints(20);
        LoveLetterMakerActivity maker = Robolectric.buildActivity(LoveLetterMakerActivity.class).setup().get();
        View page = formWithFirstTypePicked(maker);

        // Without a title the form only shows love_qr_hint_input and starts no screen.
        page.findViewById(R.id.btn_love_qr_generate).performClick();
        assertEquals(maker.getString(R.string.love_qr_hint_input), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(maker).getNextStartedActivity());

        ((EditText) page.findViewById(R.id.et_love_qr_title)).setText("To my dearest");
        ((EditText) page.findViewById(R.id.et_content)).setText("You are the song stuck in my head.");
        page.findViewById(R.id.btn_love_qr_generate).performClick();
        Intent result = shadowOf(maker).getNextStartedActivity();
        OnLineLoveLetterResultActivity screen = Robolectric.buildActivity(OnLineLoveLetterResultActivity.class, result).setup().get();
        ImageView qr = screen.findViewById(R.id.image_qr);
        // Both the QR image and the balance drop from 20 to 10 must appear before decoding.
        waitFor(() -> qr.getDrawable() != null && AccountManager.getInstance().getBalance() == 10);

        // The QR code holds a URL on the service host; fetching it must return a page holding both
        // the title and the content.
        String url = decodeQr(((BitmapDrawable) qr.getDrawable()).getBitmap());
        assertTrue(url, url.startsWith("http://www.service-host.example/qrcode/querySingleQrcodeUrl?identifie="));
        String letterPage;
        try (InputStream in = new URL(url).openStream()) {
            letterPage = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        assertTrue(letterPage, letterPage.contains("To my dearest") && letterPage.contains("You are the song stuck in my head."));
    }

    @Test
    public void fivePointsGetTheEarnOfferInstead() throws Exception {
        // Five points is below the cost of ten, so generating shows the balance-too-low toast and
        // then a CommonDialog.
        logInWithPoints(5);
        LoveLetterMakerActivity maker = Robolectric.buildActivity(LoveLetterMakerActivity.class).setup().get();
        View page = formWithFirstTypePicked(maker);
        ((EditText) page.findViewById(R.id.et_content)).setText("You are the song stuck in my head.");

        page.findViewById(R.id.btn_love_qr_generate).performClick();
        assertEquals(maker.getString(R.string.common_balance_to_low), ShadowToast.getTextOfLatestToast());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(maker).getNextStartedActivity());
    }

    @Test
    public void shareAfterAFailedSaveSavesAgain() throws Exception {
        // Same blocked-then-freed save as the off-line test, but through the result screen's share
        // button.
        String text = "Saved on the second try, " + System.nanoTime();
        logInWithPoints(20);
        LoveLetterMakerActivity maker = Robolectric.buildActivity(LoveLetterMakerActivity.class).setup().get();
        View page = formWithFirstTypePicked(maker);
        ((EditText) page.findViewById(R.id.et_content)).setText(text);
        page.findViewById(R.id.btn_love_qr_generate).performClick();
        OnLineLoveLetterResultActivity screen = Robolectric.buildActivity(OnLineLoveLetterResultActivity.class,
                shadowOf(maker).getNextStartedActivity()).setup().get();
        ImageView qr = screen.findViewById(R.id.image_qr);
        waitFor(() -> qr.getDrawable() != null);

        File pictures = blockPictures();
        screen.findViewById(R.id.button_share_qr).performClick();
        assertTrue(pictures.delete());
        screen.findViewById(R.id.button_share_qr).performClick();
        waitFor(() -> rowsWithText(text) == 1);
    }

    @Test
    public void signedOutGenerateGoesToLogin() throws Exception {
        // With no account, generating shows common_need_login and starts LoginActivity.
        AccountManager.getInstance().clearAccount();
        LoveLetterMakerActivity maker = Robolectric.buildActivity(LoveLetterMakerActivity.class).setup().get();
        onLineForm(maker).findViewById(R.id.btn_love_qr_generate).performClick();
        assertEquals(maker.getString(R.string.common_need_login), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(maker).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void typeQueryFailingAfterLeavingIsIgnored() throws Exception {
        // A server that never answers; closing it fails the type query after the screen is gone.
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
            Robolectric.buildActivity(LoveLetterMakerActivity.class).setup().pause().stop().destroy();
        }
        long left = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - left > 1000);
    }

    /** Through LoginActivity's QQ button, then the points through BalanceManager. */
    private static void logInWithPoints(int points) throws Exception {
        // Sets the balance for the account logInWithQq returns, then waits until AccountManager
        // reports exactly that many points.
        BalanceManager.getInstance().changeBalance(logInWithQq(), points, -1);
        waitFor(() -> AccountManager.getInstance().getBalance() == points);
    }

    private static View formWithFirstTypePicked(LoveLetterMakerActivity maker) throws Exception {
        View page = onLineForm(maker);
        RecyclerView types = page.findViewById(R.id.rcy_qrtype_str_list);
        // The form lists four letter types; the first is chosen through its click cover before any
        // generate click.
        waitFor(() -> types.getAdapter().getItemCount() == 4 && types.findViewHolderForAdapterPosition(0) != null);
        types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.click_area_cover).performClick();
        return page;
    }

    /** The maker's on-line letter page. */
    static View onLineForm(LoveLetterMakerActivity maker) {
        // Returns null, not an error, when the maker holds no OnLineQrLetterFragment.
        for (Fragment f : maker.getSupportFragmentManager().getFragments()) {
            if (f instanceof OnLineQrLetterFragment) {
                return f.getView();
            }
        }
        return null;
    }
}
