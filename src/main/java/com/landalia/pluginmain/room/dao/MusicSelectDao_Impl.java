/*
 * Implements MusicSelectDao for Room. insertOne binds one entity into an INSERT OR IGNORE inside
 * its own transaction. getAll maps every row of the table into new entities. The select has no
 * order by, so the list follows whatever order SQLite returns.
 */
package com.landalia.pluginmain.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.landalia.pluginmain.room.entity.MusicSelectEntity;

import java.util.ArrayList;
import java.util.List;

public final class MusicSelectDao_Impl implements MusicSelectDao {
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused by every insertOne call.
   */
  private final EntityInsertionAdapter<MusicSelectEntity> __insertionAdapterOfMusicSelectEntity;

  public MusicSelectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMusicSelectEntity = new EntityInsertionAdapter<MusicSelectEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row whose id already exists without an error: inserting id 5 twice
        // keeps the first row's values.
        return "INSERT OR IGNORE INTO `MusicSelectEntity` (`id`,`music_id`,`music_title`,`music_desc`,`music_url`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicSelectEntity value) {
        // Positions 1 to 5 follow the column order in the insert above.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.music_id);
        if (value.music_title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.music_title);
        }
        if (value.music_desc == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.music_desc);
        }
        if (value.music_url == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.music_url);
        }
      }
    };
  }

  @Override
  public void insertOne(final MusicSelectEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Nothing is returned, so a caller cannot tell an ignored row from a stored one.
      __insertionAdapterOfMusicSelectEntity.insert(entity);
      // Without this call, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MusicSelectEntity> getAll() {
    final String _sql = "select * from musicselectentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
      final int _cursorIndexOfMusicTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "music_title");
      final int _cursorIndexOfMusicDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "music_desc");
      final int _cursorIndexOfMusicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "music_url");
      // The list is sized to the row count up front; an empty table gives an empty list, never
      // null.
      final List<MusicSelectEntity> _result = new ArrayList<MusicSelectEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final MusicSelectEntity _item;
        _item = new MusicSelectEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.music_id = _cursor.getInt(_cursorIndexOfMusicId);
        _item.music_title = _cursor.getString(_cursorIndexOfMusicTitle);
        _item.music_desc = _cursor.getString(_cursorIndexOfMusicDesc);
        _item.music_url = _cursor.getString(_cursorIndexOfMusicUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are freed even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
