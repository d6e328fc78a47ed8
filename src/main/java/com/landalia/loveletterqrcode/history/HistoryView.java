/*
 * View contract the history presenter uses to hand loaded QR records to the screen.
 */
package com.landalia.loveletterqrcode.history;

import com.landalia.loveletterqrcode.room.entity.LoveQREntity;
import com.landalia.plugincommonbase.BaseView;

import java.util.List;

public interface HistoryView extends BaseView {

    void showRecords(List<LoveQREntity> dataList);

}
