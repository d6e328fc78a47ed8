/*
 * Callbacks the record presenter drives: loading indicator, empty-input error, and save success.
 */
package com.landalia.loveletterqrcode.lovecheckin;

import com.landalia.plugincommonbase.BaseView;

interface ThingRecordView extends BaseView {
    void showLoading();

    void hideLoading();

    void showValidationError();

    void onSaveSuccess();
}
