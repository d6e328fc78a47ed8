/*
 * Declares the Room database over the app's five entity tables and hands out one shared instance
 * per process. Each table's DAO is reached through that instance. getInstance builds the database
 * on its first call and returns the same object afterwards.
 */
package com.landalia.loveletterqrcode.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.landalia.loveletterqrcode.room.dao.DiaryDao;
import com.landalia.loveletterqrcode.room.dao.HtmlImageDao;
import com.landalia.loveletterqrcode.room.dao.Love100ThingsDao;
import com.landalia.loveletterqrcode.room.dao.LoveQREntityDao;
import com.landalia.loveletterqrcode.room.dao.LoveSkillEntityDao;
import com.landalia.loveletterqrcode.room.entity.DiaryEntity;
import com.landalia.loveletterqrcode.room.entity.HtmlImageEntity;
import com.landalia.loveletterqrcode.room.entity.Love100ThingsEntity;
import com.landalia.loveletterqrcode.room.entity.LoveQREntity;
import com.landalia.loveletterqrcode.room.entity.LoveSkillEntity;

/**
 * The app's own tables. The checked-in AppDatabase_Impl is the implementation Room loads; no
 * annotation processor runs.
 */
@Database(entities = {LoveQREntity.class, LoveSkillEntity.class, HtmlImageEntity.class,
        Love100ThingsEntity.class, DiaryEntity.class}, version = 3, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    // synchronized so two threads calling it at once cannot each build a database. The application
    // context is kept instead of the caller's, so the long-lived instance holds no Activity.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class,
                    "loveletterqrcode.db").build();
        }
        return instance;
    }

    public abstract LoveQREntityDao loveQREntityDao();

    public abstract LoveSkillEntityDao loveSkillEntityDao();

    public abstract HtmlImageDao htmlImageDao();

    public abstract Love100ThingsDao love100ThingsDao();

    public abstract DiaryDao diaryDao();
}
