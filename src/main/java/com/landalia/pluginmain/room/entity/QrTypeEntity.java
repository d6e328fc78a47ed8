/*
 * Each row is one letter type with a key that Room generates; the columns keep the reply's field
 * names so that Gson can fill them directly.
 */
package com.landalia.pluginmain.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table caching the online letter types. Filled with Gson from /qrcode/queryH5Type.
 */
@Entity
public class QrTypeEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int qr_type_id;
    public String type_desc;
    public String pre_img_url;
    public String pre_url;
    public int weight;
}
