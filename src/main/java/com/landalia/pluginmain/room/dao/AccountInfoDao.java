package com.landalia.pluginmain.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.landalia.pluginmain.room.entity.AccountInfoEntity;

/**
 * The signed-in account. LoginActivity clears the table before it inserts, so it holds at most
 * one row.
 */
@Dao
public interface AccountInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOne(AccountInfoEntity entity);

    /**
     * Null when nobody is signed in.
     */
    @Query("select * from accountinfoentity order by id desc limit 1")
    AccountInfoEntity getLatest();

    /**
     * Emits again whenever the table changes; null when nobody is signed in.
     */
    @Query("select balance from accountinfoentity order by id desc limit 1")
    LiveData<Integer> getBalanceLiveData();

    @Query("update accountinfoentity set balance = :balance")
    void updateBalance(int balance);

    @Query("delete from accountinfoentity")
    void deleteAll();
}
