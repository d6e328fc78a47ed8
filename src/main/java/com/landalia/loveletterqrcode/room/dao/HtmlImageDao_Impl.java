/*
 * Carries out HtmlImageDao against SQLite through Room. Two statements are built once in the
 * constructor and reused: an insertion adapter and a shared delete statement. Each write runs in
 * its own transaction that commits only if the statement finishes. The list query runs
 * synchronously on the caller's thread and maps the cursor back into HtmlImageEntity objects by
 * column name.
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

import com.landalia.loveletterqrcode.room.entity.HtmlImageEntity;

import java.util.ArrayList;
import java.util.List;

public final class HtmlImageDao_Impl implements HtmlImageDao {
  private final RoomDatabase __db;

  /**
   * Reused for every insert. Its column order must match the positions bound in bind.
   */
  private final EntityInsertionAdapter<HtmlImageEntity> __insertionAdapterOfHtmlImageEntity;

  /**
   * A compiled delete that is handed out through acquire and must be given back with release after
   * each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByImgPath;

  public HtmlImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHtmlImageEntity = new EntityInsertionAdapter<HtmlImageEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that breaks a constraint is skipped without an error. An id of 0 is inserted as
        // NULL through nullif.
        return "INSERT OR IGNORE INTO `HtmlImageEntity` (`id`,`imgPath`,`htmlPath`,`title`,`content`,`htmlName`,`isUpLoad`,`isLaboratory`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HtmlImageEntity value) {
        stmt.bindLong(1, value.id);
        // bindString does not accept null, so each nullable text field becomes SQL NULL. The check
        // repeats for positions 3 to 6.
        if (value.imgPath == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.imgPath);
        }
        if (value.htmlPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.htmlPath);
        }
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        if (value.content == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.content);
        }
        if (value.htmlName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.htmlName);
        }
        // The two int flags are bound as longs and have no null case.
        stmt.bindLong(7, value.isUpLoad);
        stmt.bindLong(8, value.isLaboratory);
      }
    };
    this.__preparedStmtOfDeleteAllByImgPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from  HtmlImageEntity where imgPath = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOne(final HtmlImageEntity imageEntity) {
    // Checks that the caller is not inside a suspending Room transaction before blocking.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHtmlImageEntity.insert(imageEntity);
      // If insert throws, this is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllByImgPath(final String imgPath) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding and handed back in the finally block, even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByImgPath.acquire();
    int _argIndex = 1;
    // A null path binds SQL NULL, and "imgPath = NULL" matches no rows, so nothing is deleted.
    if (imgPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imgPath);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so callers cannot tell whether anything matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the shared statement can be reused by the next
      // call.
      __preparedStmtOfDeleteAllByImgPath.release(_stmt);
    }
  }

  @Override
  public List<HtmlImageEntity> getAllEntity() {
    final String _sql = "select * from htmlimageentity";
    // Zero arguments, because this select has no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the calling thread, so it blocks until the whole table has been read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
      final int _cursorIndexOfHtmlPath = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlPath");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfHtmlName = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlName");
      final int _cursorIndexOfIsUpLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpLoad");
      final int _cursorIndexOfIsLaboratory = CursorUtil.getColumnIndexOrThrow(_cursor, "isLaboratory");
      // An empty table gives an empty list, not null.
      final List<HtmlImageEntity> _result = new ArrayList<HtmlImageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HtmlImageEntity _item;
        _item = new HtmlImageEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.imgPath = _cursor.getString(_cursorIndexOfImgPath);
        _item.htmlPath = _cursor.getString(_cursorIndexOfHtmlPath);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.content = _cursor.getString(_cursorIndexOfContent);
        _item.htmlName = _cursor.getString(_cursorIndexOfHtmlName);
        _item.isUpLoad = _cursor.getInt(_cursorIndexOfIsUpLoad);
        _item.isLaboratory = _cursor.getInt(_cursorIndexOfIsLaboratory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData queries, this statement is used once, so it is released together with
      // the cursor.
      _statement.release();
    }
  }
}
