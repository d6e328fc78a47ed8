/*
 * Implements GetInvitedUserListResponseDao with no methods; it holds only the RoomDatabase passed
 * to its constructor.
 */
package com.landalia.pluginmain.room.dao;

import androidx.room.RoomDatabase;

public final class GetInvitedUserListResponseDao_Impl implements GetInvitedUserListResponseDao {
  private final RoomDatabase __db;

  public GetInvitedUserListResponseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
