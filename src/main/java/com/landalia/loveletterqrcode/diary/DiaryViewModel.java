/*
 * Gives the diary list the current account's entries from Room as LiveData. The query runs on the
 * first call, reading the account id once. Later calls return that same LiveData, which survives
 * configuration changes and updates as diary rows are inserted.
 */
package com.landalia.loveletterqrcode.diary;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.landalia.loveletterqrcode.room.AppDatabase;
import com.landalia.loveletterqrcode.room.entity.DiaryEntity;
import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.account.AccountManager;

import java.util.List;

public class DiaryViewModel extends ViewModel {

    private LiveData<List<DiaryEntity>> diaryLiveData;

    public LiveData<List<DiaryEntity>> getDiaryList() {
        if (diaryLiveData == null) {
            diaryLiveData = AppDatabase.getInstance(MyApplication.getAppContext()).diaryDao().queryAllByUserId(AccountManager.getInstance().getInnerUserId());
        }
        return diaryLiveData;
    }
}
