/*
 * The screen-side callbacks the presenter uses for loading, confirmation and closing.
 */
package com.landalia.loveletterqrcode.diary;

import com.landalia.plugincommonbase.BaseView;

interface DiaryRecordView extends BaseView {

    void showLoading();

    void hideLoading();

    void showConfirmDialog();

    void finishActivity();
}
