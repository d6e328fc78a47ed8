package com.landalia.pluginmain.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.landalia.pluginmain.room.dao.AccountInfoDao;
import com.landalia.pluginmain.room.dao.BannerDao;
import com.landalia.pluginmain.room.dao.GetInviteMeUserInfoResponseDao;
import com.landalia.pluginmain.room.dao.GetInvitedUserListResponseDao;
import com.landalia.pluginmain.room.dao.GifMakeTypeResponseDao;
import com.landalia.pluginmain.room.dao.LoveLetterDao;
import com.landalia.pluginmain.room.dao.MusicSelectDao;
import com.landalia.pluginmain.room.dao.QRDao;
import com.landalia.pluginmain.room.dao.QrTypeDao;
import com.landalia.pluginmain.room.dao.SplashStatementsDao;

/**
 * The plug-in's cache and account tables. The checked-in PluginmainDataBase_Impl is the
 * implementation Room loads; no annotation processor runs. Main-thread queries are allowed: the
 * account, the letter types and the music list are read on the main thread.
 */
public abstract class PluginmainDataBase extends RoomDatabase {
    private static PluginmainDataBase instance;

    public static synchronized PluginmainDataBase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), PluginmainDataBase.class,
                    "pluginmain.db").allowMainThreadQueries().build();
        }
        return instance;
    }

    public abstract BannerDao bannerDao();

    public abstract AccountInfoDao accountInfoDao();

    public abstract LoveLetterDao loveLetterDao();

    public abstract MusicSelectDao musicSelectDao();

    public abstract QrTypeDao qrTypeDao();

    public abstract QRDao qrDao();

    public abstract GetInviteMeUserInfoResponseDao getInviteMeUserInfoResponseDao();

    public abstract GetInvitedUserListResponseDao getInvitedUserListResponseDao();

    public abstract GifMakeTypeResponseDao gifMakeTypeResponseDao();

    public abstract SplashStatementsDao splashStatementsDao();
}
