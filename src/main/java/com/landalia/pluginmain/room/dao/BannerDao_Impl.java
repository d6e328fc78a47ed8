/*
 * Implements BannerDao, which has no methods, and keeps only the database it is given.
 */
package com.landalia.pluginmain.room.dao;

import androidx.room.RoomDatabase;

public final class BannerDao_Impl implements BannerDao {
  private final RoomDatabase __db;

  public BannerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
