/*
 * Implements QrTypeDao for Room. insertOne and deleteAll each commit in their own transaction, so
 * deleting and then inserting several rows is several separate commits. A reader between those
 * commits can see an empty or partly filled table. getAll maps every row into a fresh list of
 * entities.
 */
package com.landalia.pluginmain.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.landalia.pluginmain.room.entity.QrTypeEntity;

import java.util.ArrayList;
import java.util.List;

public final class QrTypeDao_Impl implements QrTypeDao {
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused by every insertOne.
   */
  private final EntityInsertionAdapter<QrTypeEntity> __insertionAdapterOfQrTypeEntity;

  /**
   * Compiled once; each deleteAll call takes it with acquire and gives it back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QrTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQrTypeEntity = new EntityInsertionAdapter<QrTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves an existing row untouched when a new one carries the same id.
        return "INSERT OR IGNORE INTO `QrTypeEntity` (`id`,`qr_type_id`,`type_desc`,`pre_img_url`,`pre_url`,`weight`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QrTypeEntity value) {
        // Positions 1 to 6 follow the column order in the insert above.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.qr_type_id);
        if (value.type_desc == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type_desc);
        }
        if (value.pre_img_url == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.pre_img_url);
        }
        if (value.pre_url == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.pre_url);
        }
        stmt.bindLong(6, value.weight);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from qrtypeentity";
        return _query;
      }
    };
  }

  @Override
  public void insertOne(final QrTypeEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An ignored row raises no error, so a repeated id simply keeps the stored row.
      __insertionAdapterOfQrTypeEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and released after endTransaction, even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; on an empty table it deletes nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<QrTypeEntity> getAll() {
    final String _sql = "select * from qrtypeentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQrTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_type_id");
      final int _cursorIndexOfTypeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "type_desc");
      final int _cursorIndexOfPreImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_img_url");
      final int _cursorIndexOfPreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_url");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      // The list is sized to the row count; an empty table yields an empty list rather than null.
      final List<QrTypeEntity> _result = new ArrayList<QrTypeEntity>(_cursor.getCount());
      // Each row is visited once, in the order SQLite returns it, because the select has no order
      // by.
      while(_cursor.moveToNext()) {
        final QrTypeEntity _item;
        _item = new QrTypeEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.qr_type_id = _cursor.getInt(_cursorIndexOfQrTypeId);
        _item.type_desc = _cursor.getString(_cursorIndexOfTypeDesc);
        _item.pre_img_url = _cursor.getString(_cursorIndexOfPreImgUrl);
        _item.pre_url = _cursor.getString(_cursorIndexOfPreUrl);
        // weight is copied as stored; this method does not sort by it.
        _item.weight = _cursor.getInt(_cursorIndexOfWeight);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are freed even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
