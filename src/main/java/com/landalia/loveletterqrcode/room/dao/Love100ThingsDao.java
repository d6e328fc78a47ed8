/*
 * Declares storage for one user's hundred-things entries: a bulk insert, lookups filtered by user
 * and status, an update, and a lookup of a single entry.
 */
package com.landalia.loveletterqrcode.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.landalia.loveletterqrcode.room.entity.Love100ThingsEntity;

import java.util.List;

@Dao
public interface Love100ThingsDao {
    /**
     * OR IGNORE applies row by row, so a conflicting entry is skipped while the rest of the list
     * is still inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<Love100ThingsEntity> love100ThingsEntities);

    @Query("select * from love100thingsentity where inneruserid =:userId")
    List<Love100ThingsEntity> getLove100ThingsDetailsByInnerUserId(String userId);

    /**
     * Excludes only the entries whose status is exactly 0.
     */
    @Query("select * from love100thingsentity where inneruserid =:userId and status !=0")
    List<Love100ThingsEntity> getLoveThingsDetailsAndNotToDoStatus(String userId);

    /**
     * Unlike the other lookups, this one returns LiveData, so observers get fresh results when the
     * table changes.
     */
    @Query("select * from love100thingsentity where inneruserid =:userId and status =:statuType")
    LiveData<List<Love100ThingsEntity>> queryLove100ThingsDetaileByInnerUserId(String userId, int statuType);


    /**
     * Rows are matched by the entity's primary key; when no row has that key, nothing changes.
     */
    @Update
    void updateOne(Love100ThingsEntity entity);

    //两个字段来查找某一个
    @Query("select * from love100thingsentity where inneruserid = :userId and love_100_things_id = :love_100_things_id")
    Love100ThingsEntity queryOne(String userId, int love_100_things_id);
}
