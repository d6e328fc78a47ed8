package com.landalia.loveletterqrcode.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table. joke_id is a plain String column, separate from the generated id.
 */
@Entity
public class LoveSkillEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String joke_id;
    public String joke_name;//标题
    public String joke_type;//类型
    public String joke_content;//内容
}
