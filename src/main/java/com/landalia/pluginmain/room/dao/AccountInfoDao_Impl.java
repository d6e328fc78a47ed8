/*
 * Implements AccountInfoDao for Room on the database passed to the constructor. One insertion
 * adapter writes whole entities, and two shared statements run the balance update and the delete.
 * Both reads take the row with the highest id, either once or as LiveData. Each write runs in its
 * own transaction and returns its pooled statement in finally, so a failing statement rolls back
 * and the statement is not lost.
 */
package com.landalia.pluginmain.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.landalia.pluginmain.room.entity.AccountInfoEntity;

import java.util.concurrent.Callable;

public final class AccountInfoDao_Impl implements AccountInfoDao {
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused by every insertOne; it pairs the insert SQL with the binder
   * below.
   */
  private final EntityInsertionAdapter<AccountInfoEntity> __insertionAdapterOfAccountInfoEntity;

  /**
   * Each shared statement is compiled once; each use must call acquire and then release, so the
   * next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBalance;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AccountInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountInfoEntity = new EntityInsertionAdapter<AccountInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL so SQLite assigns the key. A row with the same id is
        // replaced.
        return "INSERT OR REPLACE INTO `AccountInfoEntity` (`id`,`nickname`,`avatar`,`inneruserid`,`province`,`city`,`gender`,`vip_start_date`,`vip_end_date`,`is_forever_vip`,`is_vip`,`balance`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Null strings are bound as SQL NULL; int fields have no null case and are always bound as
      // longs.
      @Override
      public void bind(SupportSQLiteStatement stmt, AccountInfoEntity value) {
        // Positions 1 to 12 follow the column order in the insert above.
        stmt.bindLong(1, value.id);
        if (value.nickname == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.nickname);
        }
        if (value.avatar == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.avatar);
        }
        if (value.inneruserid == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.inneruserid);
        }
        if (value.province == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.province);
        }
        if (value.city == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.city);
        }
        // Unlike id, a gender of 0 is stored as 0, because nullif applies only to the first
        // placeholder.
        stmt.bindLong(7, value.gender);
        if (value.vip_start_date == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.vip_start_date);
        }
        if (value.vip_end_date == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.vip_end_date);
        }
        // The two flag fields are stored as plain integers; the row keeps whatever values the
        // entity holds.
        stmt.bindLong(10, value.is_forever_vip);
        stmt.bindLong(11, value.is_vip);
        stmt.bindLong(12, value.balance);
      }
    };
    this.__preparedStmtOfUpdateBalance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update accountinfoentity set balance = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from accountinfoentity";
        return _query;
      }
    };
  }

  @Override
  public long insertOne(final AccountInfoEntity entity) {
    // Room's guard against making this blocking call while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id, returned after endTransaction runs in finally.
      long _result = __insertionAdapterOfAccountInfoEntity.insertAndReturnId(entity);
      // Without this call, endTransaction rolls back, so an exception from the insert leaves the
      // table unchanged.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBalance(final int balance) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and released after endTransaction, so it is
    // returned even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBalance.acquire();
    int _argIndex = 1;
    // The single placeholder receives the new balance, for example 120.
    _stmt.bindLong(_argIndex, balance);
    __db.beginTransaction();
    try {
      // The update has no WHERE clause, so every row gets the balance; on an empty table nothing
      // changes and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBalance.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row in one transaction; afterwards getLatest gives null until the next
      // insertOne.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public AccountInfoEntity getLatest() {
    final String _sql = "select * from accountinfoentity order by id desc limit 1";
    // A pooled statement with zero bind arguments; the finally block below hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before any row is read, and a missing column throws
      // instead of reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfInneruserid = CursorUtil.getColumnIndexOrThrow(_cursor, "inneruserid");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfVipStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_start_date");
      final int _cursorIndexOfVipEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_end_date");
      final int _cursorIndexOfIsForeverVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_forever_vip");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vip");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      // An empty table gives null.
      final AccountInfoEntity _result;
      // Only the first row is read, and the order by id desc limit 1 makes it the highest id: with
      // ids 3 and 7, row 7 is returned.
      if(_cursor.moveToFirst()) {
        _result = new AccountInfoEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.inneruserid = _cursor.getString(_cursorIndexOfInneruserid);
        _result.province = _cursor.getString(_cursorIndexOfProvince);
        _result.city = _cursor.getString(_cursorIndexOfCity);
        _result.gender = _cursor.getInt(_cursorIndexOfGender);
        _result.vip_start_date = _cursor.getString(_cursorIndexOfVipStartDate);
        _result.vip_end_date = _cursor.getString(_cursorIndexOfVipEndDate);
        _result.is_forever_vip = _cursor.getInt(_cursorIndexOfIsForeverVip);
        _result.is_vip = _cursor.getInt(_cursorIndexOfIsVip);
        _result.balance = _cursor.getInt(_cursorIndexOfBalance);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the statement are freed even when mapping a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getBalanceLiveData() {
    final String _sql = "select balance from accountinfoentity order by id desc limit 1";
    // Unlike getLatest, this statement is held for as long as the LiveData lives and is reused on
    // every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query whenever the table is written through this database.
    return __db.getInvalidationTracker().createLiveData(new String[]{"accountinfoentity"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Each re-run opens a fresh cursor on the same statement and closes it in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // The isNull check lets a NULL balance come out as null instead of an int.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The held statement goes back to the pool only when this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
