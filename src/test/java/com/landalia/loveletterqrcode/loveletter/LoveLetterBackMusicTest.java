/*
 * One test opens the background-music picker from the on-line letter form, taps the second of
 * three entries and leaves with the back button. It then checks the result code and hands the
 * result back to the maker. The form must then show "Soft bell" as the music name, and
 * PluginmainDataBase must hold a MusicSelectEntity with that title. Storage permissions are
 * granted before each test.
 */
package com.landalia.loveletterqrcode.loveletter;

import static com.landalia.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalia.TestBackend;
import com.landalia.loveletterqrcode.R;
import com.landalia.pluginmain.room.PluginmainDataBase;
import com.landalia.pluginmain.room.entity.MusicSelectEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoveLetterBackMusicTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void grantStorage() {
        // Read and write storage are granted before each test, ahead of any activity that may read
        // or cache music files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void pickedMusicIsCachedAndReturnedToTheLetterForm() throws Exception {
        LoveLetterMakerActivity maker = Robolectric.buildActivity(LoveLetterMakerActivity.class).setup().get();
        // onLineForm from OnLineLetterTest returns the view of the maker's on-line letter
        // fragment, where the music row lives.
        View page = OnLineLetterTest.onLineForm(maker);
        page.findViewById(R.id.ll_select_music).performClick();
        Intent open = shadowOf(maker).getNextStartedActivityForResult().intent;

        LoveLetterBackMusicActivity music = Robolectric.buildActivity(LoveLetterBackMusicActivity.class, open).setup().get();
        RecyclerView list = music.findViewById(R.id.recycler_view);
        // Of the three entries, position 1 is the one the assertions below expect to be named
        // "Soft bell".
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        music.findViewById(R.id.btn_back).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(music).getResultCode());
        // The two activities are built separately, so the picker's result code and intent are
        // passed to the maker by hand.
        shadowOf(maker).receiveResult(open, Activity.RESULT_OK, shadowOf(music).getResultIntent());
        assertEquals("Soft bell", ((TextView) page.findViewById(R.id.tv_love_back_music_name)).getText().toString());
        // The cache entry may be written after the result comes back, so the database lookup is
        // the condition given to waitFor.
        waitFor(() -> {
            for (MusicSelectEntity m : PluginmainDataBase.getInstance(RuntimeEnvironment.getApplication()).musicSelectDao().getAll()) {
                if ("Soft bell".equals(m.music_title)) {
                    return true;
                }
            }
            return false;
        });
    }
}
