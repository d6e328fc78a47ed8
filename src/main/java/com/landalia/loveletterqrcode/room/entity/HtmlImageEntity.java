/*
 * Room entity for one saved HTML page: its name, path, title, content, an image path and two int
 * flags whose values are unconstrained here.
 */
package com.landalia.loveletterqrcode.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class HtmlImageEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String htmlName;
    public String htmlPath;
    public String title;
    public String content;
    public String imgPath;
    public int isUpLoad;
    public int isLaboratory;
}
