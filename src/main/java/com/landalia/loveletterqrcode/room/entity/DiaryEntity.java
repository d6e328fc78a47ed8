/*
 * Room entity for one diary record. It holds a description, nine image URL slots, a diary date
 * string and a soft-delete flag, and its toString prints every field in a fixed order. It
 * implements Serializable, so a whole record can go through Java serialization.
 */
package com.landalia.loveletterqrcode.room.entity;

import androidx.annotation.IntDef;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Entity
public class DiaryEntity implements Serializable {
    public static final int IS_DELETE_TRUE = 1;
    public static final int IS_DELETE_FALSE = 0;

    /**
     * Room assigns _id on insert while it is left at 0. The separate cloud_id_key int is stored as
     * an ordinary column.
     */
    @PrimaryKey(autoGenerate = true)
    public int _id;
    public int cloud_id_key;
    public String inneruserid;
    public String desc;//描述
    public String img_url_1;
    public String img_url_2;
    public String img_url_3;
    public String img_url_4;
    public String img_url_5;
    public String img_url_6;
    public String img_url_7;
    public String img_url_8;
    public String img_url_9;
    /**
     * The IntDef has SOURCE retention, so only lint checks that assignments use IS_DELETE_TRUE or
     * IS_DELETE_FALSE. The stored column is a plain int.
     */
    @IS_DELETE_STATUS
    public int is_delete;//是否已删除，0没有删除，1删除了
    public String dialy_date;//日记日期


    @IntDef({IS_DELETE_TRUE, IS_DELETE_FALSE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface IS_DELETE_STATUS {
    }

    @Override
    public String toString() {
        // Null string fields print as null in this output.
        return "Love100ThingsEntity{" +
                "_id=" + _id +
                ", cloud_id_key='" + cloud_id_key + '\'' +
                ", inneruserid='" + inneruserid + '\'' +
                ", desc='" + desc + '\'' +
                ", is_delete='" + is_delete + '\'' +
                ", img_url_1='" + img_url_1 + '\'' +
                ", img_url_2='" + img_url_2 + '\'' +
                ", img_url_3='" + img_url_3 + '\'' +
                ", img_url_4='" + img_url_4 + '\'' +
                ", img_url_5='" + img_url_5 + '\'' +
                ", img_url_6='" + img_url_6 + '\'' +
                ", img_url_7='" + img_url_7 + '\'' +
                ", img_url_8='" + img_url_8 + '\'' +
                ", img_url_9='" + img_url_9 + '\'' +
                ", dialy_date='" + dialy_date + '\'' +
                '}';
    }
}
