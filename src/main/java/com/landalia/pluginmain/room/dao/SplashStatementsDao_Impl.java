/*
 * Keeps the RoomDatabase it is given at construction, for a DAO that declares no queries, so
 * nothing here reads or writes that database.
 */
package com.landalia.pluginmain.room.dao;

import androidx.room.RoomDatabase;

/**
 * Implements an interface with no methods and only holds the database.
 */
public final class SplashStatementsDao_Impl implements SplashStatementsDao {
  private final RoomDatabase __db;

  public SplashStatementsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
