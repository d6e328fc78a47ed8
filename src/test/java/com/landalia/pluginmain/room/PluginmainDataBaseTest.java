package com.landalia.pluginmain.room;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.landalia.loveletterqrcode.room.AppDatabase;
import com.landalia.loveletterqrcode.room.entity.LoveQREntity;
import com.landalia.pluginmain.room.entity.MusicSelectEntity;
import com.landalia.pluginmain.room.entity.QrTypeEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

@RunWith(RobolectricTestRunner.class)
public class PluginmainDataBaseTest {

    @Test
    public void cachesAreReadOnTheMainThreadAndHistoryOnAWorker() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PluginmainDataBase db = PluginmainDataBase.getInstance(context);

        // The online letter screen replaces the cached types, then reads them on the main thread.
        db.qrTypeDao().deleteAll();
        QrTypeEntity type = new QrTypeEntity();
        type.qr_type_id = 7;
        type.type_desc = "Rose letter";
        type.weight = 40;
        db.qrTypeDao().insertOne(type);
        List<QrTypeEntity> types = db.qrTypeDao().getAll();
        assertEquals(1, types.size());
        assertEquals(7, types.get(0).qr_type_id);
        assertEquals("Rose letter", types.get(0).type_desc);

        // The music screen does the same with its list.
        MusicSelectEntity music = new MusicSelectEntity();
        music.music_id = 3;
        music.music_url = "http://localhost/music/3.wav";
        db.musicSelectDao().insertOne(music);
        List<MusicSelectEntity> musics = db.musicSelectDao().getAll();
        assertEquals("http://localhost/music/3.wav", musics.get(musics.size() - 1).music_url);

        // The letter history is written and read off the main thread.
        final AppDatabase appDatabase = AppDatabase.getInstance(context);
        Future<List<LoveQREntity>> saved = Executors.newSingleThreadExecutor().submit(() -> {
            LoveQREntity letter = new LoveQREntity();
            letter.imgPath = "/sdcard/letter.png";
            letter.content = "I love you";
            appDatabase.loveQREntityDao().insertOne(letter);
            return appDatabase.loveQREntityDao().getAllLoveQREntity();
        });
        List<LoveQREntity> history = saved.get();
        assertEquals("I love you", history.get(history.size() - 1).content);
    }
}
