/*
 * Each row is one account with a key that Room generates; every other public field becomes a
 * column of the same name, with no checks of its own.
 */
package com.landalia.pluginmain.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table for the signed-in account. LoginActivity fills it with Gson from the login reply, so
 * the field names are the reply's keys.
 */
@Entity
public class AccountInfoEntity {
    /**
     * On insert, Room treats 0 as unset, so a row that Gson builds without an id gets a fresh key.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String nickname;
    public String avatar;
    public String inneruserid;
    public String province;
    public String city;
    public int gender;
    public String vip_start_date;
    public String vip_end_date;
    public int is_forever_vip;
    public int is_vip;
    public int balance;
}
