/*
 * Implements GetInviteMeUserInfoResponseDao with no methods; it holds only the RoomDatabase passed
 * to its constructor.
 */
package com.landalia.pluginmain.room.dao;

import androidx.room.RoomDatabase;

public final class GetInviteMeUserInfoResponseDao_Impl implements GetInviteMeUserInfoResponseDao {
  private final RoomDatabase __db;

  public GetInviteMeUserInfoResponseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
