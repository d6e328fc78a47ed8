/*
 * Receives the loaded Love100ThingsEntity list, as a BaseView callback.
 */
package com.landalia.loveletterqrcode.lovecheckin;

import com.landalia.loveletterqrcode.room.entity.Love100ThingsEntity;
import com.landalia.plugincommonbase.BaseView;

import java.util.List;

public interface ThingsLoadCallback extends BaseView {
    void onThingsLoaded(List<Love100ThingsEntity> things);
}
