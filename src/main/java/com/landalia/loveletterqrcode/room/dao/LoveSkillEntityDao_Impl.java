/*
 * Carries out the method-less skill DAO; it only keeps the database it is given and offers no
 * operations.
 */
package com.landalia.loveletterqrcode.room.dao;

import androidx.room.RoomDatabase;

public final class LoveSkillEntityDao_Impl implements LoveSkillEntityDao {
  private final RoomDatabase __db;

  public LoveSkillEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
