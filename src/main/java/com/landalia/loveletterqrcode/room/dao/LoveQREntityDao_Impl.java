/*
 * Carries out LoveQREntityDao against SQLite through Room, using a reusable insertion adapter and
 * a shared delete statement built once in the constructor. Inserts and deletes each run in their
 * own transaction. The delete returns the affected row count, and the list query reads the table
 * synchronously into LoveQREntity objects.
 */
package com.landalia.loveletterqrcode.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.landalia.loveletterqrcode.room.entity.LoveQREntity;

import java.util.ArrayList;
import java.util.List;

public final class LoveQREntityDao_Impl implements LoveQREntityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LoveQREntity> __insertionAdapterOfLoveQREntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByImgPath;

  public LoveQREntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoveQREntity = new EntityInsertionAdapter<LoveQREntity>(__db) {
      @Override
      public String createQuery() {
        // A row that breaks a constraint is skipped without error, and an id of 0 is written as
        // NULL through nullif.
        return "INSERT OR IGNORE INTO `LoveQREntity` (`id`,`imgPath`,`content`,`time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoveQREntity value) {
        stmt.bindLong(1, value.id);
        // bindString does not accept null, so each nullable text field becomes SQL NULL. The check
        // repeats for content and time.
        if (value.imgPath == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.imgPath);
        }
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
        if (value.time == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.time);
        }
      }
    };
    this.__preparedStmtOfDeleteByImgPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from loveqrentity where imgPath = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOne(final LoveQREntity loveQREntity) {
    // Checks that the caller is not inside a suspending Room transaction before blocking.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoveQREntity.insert(loveQREntity);
      // Skipped if insert throws, so endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByImgPath(final String imgPath) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding and always handed back in finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByImgPath.acquire();
    int _argIndex = 1;
    // A null path matches no rows, because "imgPath = NULL" is never true, so the result is 0.
    if (imgPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imgPath);
    }
    __db.beginTransaction();
    try {
      // The count of affected rows: for example, two records sharing one imgPath both go and 2 is
      // returned.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // The value is returned only after the commit mark, and the finally block still ends the
      // transaction before the caller receives it.
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is free for the next delete.
      __preparedStmtOfDeleteByImgPath.release(_stmt);
    }
  }

  @Override
  public List<LoveQREntity> getAllLoveQREntity() {
    final String _sql = "select * from loveqrentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the caller's thread and blocks until every row has been read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // An empty table gives an empty list, not null.
      final List<LoveQREntity> _result = new ArrayList<LoveQREntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LoveQREntity _item;
        _item = new LoveQREntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.imgPath = _cursor.getString(_cursorIndexOfImgPath);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _item.time = _cursor.getString(_cursorIndexOfTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This one-shot statement goes back to the pool along with the cursor.
      _statement.release();
    }
  }
}
