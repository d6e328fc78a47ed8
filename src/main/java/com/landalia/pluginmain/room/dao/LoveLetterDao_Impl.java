/*
 * Implements LoveLetterDao with no methods and keeps only the database it receives.
 */
package com.landalia.pluginmain.room.dao;

import androidx.room.RoomDatabase;

public final class LoveLetterDao_Impl implements LoveLetterDao {
  private final RoomDatabase __db;

  public LoveLetterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
