package com.landalia.loveletterqrcode.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table. The id is generated on insert, so leave it at 0 for new rows.
 */
@Entity
public class LoveQREntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String imgPath;
    public String content;
    public String time;
}
