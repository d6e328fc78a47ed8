package com.landalia.pluginmain.room.dao;

import androidx.room.RoomDatabase;

/**
 * Implements an interface with no methods and only holds the database.
 */
public final class QRDao_Impl implements QRDao {
  private final RoomDatabase __db;

  public QRDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
