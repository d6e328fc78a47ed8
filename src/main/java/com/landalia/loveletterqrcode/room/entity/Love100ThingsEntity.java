/*
 * Room entity for one item of a user's love-100-things list. It holds a title, description, nine
 * image URL slots, a completion time, a partner name and a status. The StatusType IntDef limits
 * the status to 0, 1 or 2 at lint time. The class is Serializable and prints all its fields
 * through toString.
 */
package com.landalia.loveletterqrcode.room.entity;

import androidx.annotation.IntDef;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Entity
public class Love100ThingsEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int _id;
    public String title;
    public String inneruserid;
    public int love_100_things_id;
    /**
     * Lint accepts only STATUS_TYPE_TO_DO, STATUS_TYPE_DOING or STATUS_TYPE_DONE here. The
     * annotation is discarded after compiling, so the database column itself takes any int.
     */
    @StatusType
    public int status;//0:待完成，1:正在进行，2:已完成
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
    public String complete_time;//完成时间
    public String lover_name;

    /**
     * 待完成
     */
    public static final int STATUS_TYPE_TO_DO = 0;
    /**
     * 正在进行
     */
    public static final int STATUS_TYPE_DOING = 1;
    /**
     * 已完成
     */
    public static final int STATUS_TYPE_DONE = 2;

    /**
     * Any field or parameter marked with StatusType is lint-checked against these three constants.
     */
    @IntDef({STATUS_TYPE_TO_DO, STATUS_TYPE_DOING, STATUS_TYPE_DONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusType {
    }

    @Override
    public String toString() {
        return "Love100ThingsEntity{" +
                "_id=" + _id +
                ", title='" + title + '\'' +
                ", inneruserid='" + inneruserid + '\'' +
                ", love_100_things_id=" + love_100_things_id +
                ", status=" + status +
                ", desc='" + desc + '\'' +
                ", img_url_1='" + img_url_1 + '\'' +
                ", img_url_2='" + img_url_2 + '\'' +
                ", img_url_3='" + img_url_3 + '\'' +
                ", img_url_4='" + img_url_4 + '\'' +
                ", img_url_5='" + img_url_5 + '\'' +
                ", img_url_6='" + img_url_6 + '\'' +
                ", img_url_7='" + img_url_7 + '\'' +
                ", img_url_8='" + img_url_8 + '\'' +
                ", img_url_9='" + img_url_9 + '\'' +
                ", complete_time='" + complete_time + '\'' +
                ", lover_name='" + lover_name + '\'' +
                '}';
    }
}
