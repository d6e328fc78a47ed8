/*
 * Exposes Love100ThingsEntity records for one inner user id and status as LiveData taken from the
 * app database's DAO, opened with the application context. Each loadThings call runs a new DAO
 * query, replaces the stored field and returns the new LiveData, so observers of an earlier result
 * keep watching that earlier query.
 */
package com.landalia.loveletterqrcode.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.landalia.loveletterqrcode.room.AppDatabase;
import com.landalia.loveletterqrcode.room.entity.Love100ThingsEntity;
import com.landalia.pluginmain.MyApplication;

import java.util.List;

public class Love100ThingsViewModel extends ViewModel {

    private LiveData<List<Love100ThingsEntity>> things;

    public LiveData<List<Love100ThingsEntity>> loadThings(String innerUserId, int status) {
        things = AppDatabase.getInstance(MyApplication.getAppContext())
                .love100ThingsDao()
                .queryLove100ThingsDetaileByInnerUserId(innerUserId, status);
        return things;
    }

}
