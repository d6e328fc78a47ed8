/*
 * Checks the reward-video offer that turns banners off. The first MainActivity launch fetches the
 * reward config from the fake backend. The second launch shows a dialog offering the video, and
 * accepting it must end in the balance success toast. Afterwards DailySignInActivity's ad
 * container must stay empty.
 */
package com.landalia.pluginmain.ads;

import static com.landalia.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landalia.TestBackend;
import com.landalia.loveletterqrcode.MainActivity;
import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.balance.DailySignInActivity;
import com.landalia.plugincommonbase.config.ConfigUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @After
    public void tearDown() {
        // Turns banners back on through the static AdManager, because accepting the offer turns
        // them off and later tests in the process would see no banners.
        AdManager.setBannerEnabled(true);
    }

    @Test
    public void secondLaunchOffersTheVideoThatTurnsBannersOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The config arrives asynchronously, so waitFor polls until the stored reward config is
        // non-empty before parsing it.
        waitFor(() -> !ConfigUtils.getRewardConfig(app).isEmpty());
        assertEquals(1, new JSONObject(ConfigUtils.getRewardConfig(app)).getInt("tencent_gdt_ad_is_open"));

        // The offer appears only on the second launch, so the same activity is built twice.
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.reward_no_banner_tip), ((TextView) offer.findViewById(R.id.txt_message)).getText().toString());
        offer.findViewById(R.id.tv_ok).performClick();
        // The stub reward video reports its reward at once, so no playback is needed; the success
        // toast shows the balance update has finished.
        waitFor(() -> app.getString(R.string.blance_get_success).equals(ShadowToast.getTextOfLatestToast()));

        DailySignInActivity screen = Robolectric.buildActivity(DailySignInActivity.class).setup().get();
        // The stub banner loader answers through the main looper, so after idling a banner would
        // already be attached if banners were still on.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.ad_container)).getChildCount());
    }
}
