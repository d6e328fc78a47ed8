/*
 * Declares no queries; the database exposes it through getInviteMeUserInfoResponseDao.
 */
package com.landalia.pluginmain.room.dao;

import androidx.room.Dao;

@Dao
public interface GetInviteMeUserInfoResponseDao {
}
