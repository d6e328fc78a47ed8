/*
 * Reads every cached music row, and inserts rows one at a time. An insert that hits a key or
 * constraint conflict is skipped rather than failing.
 */
package com.landalia.pluginmain.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.landalia.pluginmain.room.entity.MusicSelectEntity;

import java.util.List;

@Dao
public interface MusicSelectDao {

    @Query("select * from musicselectentity")
    List<MusicSelectEntity> getAll();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertOne(MusicSelectEntity entity);
}
