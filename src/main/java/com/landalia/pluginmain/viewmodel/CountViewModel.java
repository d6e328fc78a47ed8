/*
 * Exposes a single Room-backed LiveData for the balance, created once per ViewModel so that it
 * lives as long as the ViewModel does.
 */
package com.landalia.pluginmain.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.room.PluginmainDataBase;

/**
 * The signed-in account's balance, updated whenever the account row changes. Null when signed
 * out.
 */
public class CountViewModel extends ViewModel {
    /**
     * Room runs this query while the LiveData is observed and emits again each time the account
     * table changes.
     */
    private final LiveData<Integer> balanceLiveData = PluginmainDataBase
            .getInstance(MyApplication.getAppContext()).accountInfoDao().getBalanceLiveData();

    public LiveData<Integer> getBalanceLiveData() {
        return balanceLiveData;
    }
}
