/*
 * Declares how diary rows are stored and read: a single insert that skips conflicting rows, and an
 * observable list of one user's diaries.
 */
package com.landalia.loveletterqrcode.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.landalia.loveletterqrcode.room.entity.DiaryEntity;

import java.util.List;

/**
 * 登录态的日记
 **/
@Dao
public interface DiaryDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertOne(DiaryEntity entity);


    /**
     * The returned LiveData runs the query again whenever the diaryentity table changes.
     */
    @Query("select * from diaryentity where inneruserid = :inneruserId")
    LiveData<List<DiaryEntity>> queryAllByUserId(String inneruserId);
}
