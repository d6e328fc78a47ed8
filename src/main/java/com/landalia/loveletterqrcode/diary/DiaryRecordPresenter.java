/*
 * The method the diary screen uses to hand a new entry to the presenter.
 */
package com.landalia.loveletterqrcode.diary;

import com.landalia.plugincommonbase.BasePresenter;

import java.util.List;

interface DiaryRecordPresenter extends BasePresenter {

    void saveDiary(String desc, List<String> imgUrls, String diaryDate);
}
