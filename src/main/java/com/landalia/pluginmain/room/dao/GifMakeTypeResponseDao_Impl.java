/*
 * Implements GifMakeTypeResponseDao with no methods and keeps only the RoomDatabase it is
 * constructed with.
 */
package com.landalia.pluginmain.room.dao;

import androidx.room.RoomDatabase;

public final class GifMakeTypeResponseDao_Impl implements GifMakeTypeResponseDao {
  private final RoomDatabase __db;

  public GifMakeTypeResponseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
