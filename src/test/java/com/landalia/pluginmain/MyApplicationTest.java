/*
 * Boots the app under Robolectric and checks that the manifest's application is MyApplication,
 * that it exposes itself through getAppContext and sets a positive screenWidth, and that a
 * resource id fixed in code still resolves to the history card title.
 */
package com.landalia.pluginmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startsFromTheManifestAndKeepsPinnedIds() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertSame(app, MyApplication.getAppContext());
        assertTrue(MyApplication.screenWidth > 0);
        // HomeFunctionProvider names the history card's title by this number.
        assertEquals(app.getString(R.string.home_card_history), app.getString(2131755497));
    }
}
