/*
 * Caches QR type rows. getAll reads every row, deleteAll empties the table, and insertOne adds one
 * row, which is skipped on a key or constraint conflict.
 */
package com.landalia.pluginmain.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.landalia.pluginmain.room.entity.QrTypeEntity;

import java.util.List;

@Dao
public interface QrTypeDao {

    @Query("select * from qrtypeentity")
    List<QrTypeEntity> getAll();

    @Query("delete from qrtypeentity")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertOne(QrTypeEntity entity);
}
