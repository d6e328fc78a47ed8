/*
 * Stores and reads rows of the `Love100ThingsEntity` table through one RoomDatabase. The
 * constructor builds two statement adapters that bind all 17 columns in one fixed order, and
 * `insertAll` and `updateOne` run them inside a transaction. The four read methods bind the user
 * id, plus a status or item id, run a query, and copy each cursor row into a new entity by column
 * index. Three reads run once and free their statement at once. The LiveData read keeps its
 * statement and re-runs the query whenever the table changes.
 */
package com.landalia.loveletterqrcode.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.landalia.loveletterqrcode.room.entity.Love100ThingsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no row data of its own: each call gets its own statement and cursor, and only the database
 * and the two adapters are kept between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Love100ThingsDao_Impl implements Love100ThingsDao {
  // The one database every method goes through for transactions, queries and change tracking.
  private final RoomDatabase __db;

  // Pairs the INSERT text with the binder that fills its 17 parameters from an entity; only
  // `insertAll` drives it.
  private final EntityInsertionAdapter<Love100ThingsEntity> __insertionAdapterOfLove100ThingsEntity;

  // Pairs the UPDATE text with a binder that fills 18 parameters; only `updateOne` drives it.
  private final EntityDeletionOrUpdateAdapter<Love100ThingsEntity> __updateAdapterOfLove100ThingsEntity;

  // Only builds the two adapters; no SQL runs until a DAO method is called.
  public Love100ThingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLove100ThingsEntity = new EntityInsertionAdapter<Love100ThingsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a row that breaks a uniqueness or key constraint get skipped with no
        // exception. `nullif(?, 0)` turns a bound `_id` of 0 into NULL, so an entity with `_id` 0
        // is inserted with no explicit id, while `_id` 7 is stored as 7. Where `_id` is an integer
        // primary key, SQLite then picks the id itself.
        return "INSERT OR IGNORE INTO `Love100ThingsEntity` (`_id`,`title`,`inneruserid`,`love_100_things_id`,`status`,`desc`,`img_url_1`,`img_url_2`,`img_url_3`,`img_url_4`,`img_url_5`,`img_url_6`,`img_url_7`,`img_url_8`,`img_url_9`,`complete_time`,`lover_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Love100ThingsEntity value) {
        // Parameter positions follow the column list above: 1 `_id`, 2 `title`, 3 `inneruserid`, 4
        // `love_100_things_id`, 5 `status`, 6 `desc`. Reordering the list without the binds would
        // put values in the wrong columns.
        stmt.bindLong(1, value._id);
        // String fields may be null, and `bindString` cannot take null, so each one is checked and
        // bound as SQL NULL instead.
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.inneruserid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.inneruserid);
        }
        // The id and status are primitive ints, so they are bound directly and can never be NULL.
        stmt.bindLong(4, value.love_100_things_id);
        stmt.bindLong(5, value.status);
        if (value.desc == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.desc);
        }
        // The nine image slots fill parameters 7 to 15 in order, so slot n is parameter n + 6; for
        // example, `img_url_4` goes to parameter 10.
        if (value.img_url_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.img_url_1);
        }
        if (value.img_url_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.img_url_2);
        }
        if (value.img_url_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.img_url_3);
        }
        if (value.img_url_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.img_url_4);
        }
        if (value.img_url_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.img_url_5);
        }
        if (value.img_url_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.img_url_6);
        }
        if (value.img_url_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.img_url_7);
        }
        if (value.img_url_8 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.img_url_8);
        }
        if (value.img_url_9 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.img_url_9);
        }
        // Parameter 16 is the completion time and 17 the lover name, the last two names in the
        // column list.
        if (value.complete_time == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.complete_time);
        }
        if (value.lover_name == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.lover_name);
        }
      }
    };
    this.__updateAdapterOfLove100ThingsEntity = new EntityDeletionOrUpdateAdapter<Love100ThingsEntity>(__db) {
      @Override
      public String createQuery() {
        // Overwrites every column of the row whose `_id` equals the last parameter. OR ABORT means
        // a constraint failure throws and undoes this statement. An entity whose `_id` matches no
        // row changes nothing and raises no error.
        return "UPDATE OR ABORT `Love100ThingsEntity` SET `_id` = ?,`title` = ?,`inneruserid` = ?,`love_100_things_id` = ?,`status` = ?,`desc` = ?,`img_url_1` = ?,`img_url_2` = ?,`img_url_3` = ?,`img_url_4` = ?,`img_url_5` = ?,`img_url_6` = ?,`img_url_7` = ?,`img_url_8` = ?,`img_url_9` = ?,`complete_time` = ?,`lover_name` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Love100ThingsEntity value) {
        // Parameters 1 to 17 mirror the insert binder. `_id` is bound both here in the SET list
        // and at 18 in the WHERE clause, so the key of the matched row stays the same.
        stmt.bindLong(1, value._id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.inneruserid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.inneruserid);
        }
        stmt.bindLong(4, value.love_100_things_id);
        stmt.bindLong(5, value.status);
        if (value.desc == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.desc);
        }
        if (value.img_url_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.img_url_1);
        }
        if (value.img_url_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.img_url_2);
        }
        if (value.img_url_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.img_url_3);
        }
        if (value.img_url_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.img_url_4);
        }
        if (value.img_url_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.img_url_5);
        }
        if (value.img_url_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.img_url_6);
        }
        if (value.img_url_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.img_url_7);
        }
        if (value.img_url_8 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.img_url_8);
        }
        if (value.img_url_9 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.img_url_9);
        }
        if (value.complete_time == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.complete_time);
        }
        if (value.lover_name == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.lover_name);
        }
        // Parameter 18 feeds the WHERE clause and picks the row to overwrite.
        stmt.bindLong(18, value._id);
      }
    };
  }

  @Override
  public void insertAll(List<Love100ThingsEntity> love100ThingsEntity) {
    // Stops this blocking call from running inside a suspending Room transaction, where it could
    // block the thread that transaction needs.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the shared insert once per list element; rows skipped by OR IGNORE do not
      // stop the rest.
      __insertionAdapterOfLove100ThingsEntity.insert(love100ThingsEntity);
      // The transaction commits only when this line is reached before `endTransaction`. An
      // exception from the insert skips it, so the finally block rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on failure so the transaction is always closed.
      __db.endTransaction();
    }
  }

  @Override
  public void updateOne(Love100ThingsEntity love100ThingsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity into the shared UPDATE and runs it; an OR ABORT failure throws out of
      // this method before the commit mark.
      __updateAdapterOfLove100ThingsEntity.handle(love100ThingsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Love100ThingsEntity> getLoveThingsDetailsAndNotToDoStatus(String inneruserid) {
    // With a null `inneruserid`, NULL is bound, and `inneruserid = NULL` is never true in SQL.
    // That null input gives an empty list rather than rows with a null user.
    final String _sql = "select * from love100thingsentity where inneruserid =? and status !=0";
    // Takes a query object sized for one argument from Room's pool; it must be released when done,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (inneruserid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inneruserid);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag returns the cursor as is, without copying it into memory first, so rows are
    // read while the cursor stays open.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. `getColumnIndexOrThrow`
      // throws if a name is missing from the result, for instance after a column is renamed.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfInneruserid = CursorUtil.getColumnIndexOrThrow(_cursor, "inneruserid");
      final int _cursorIndexOfLove100ThingsId = CursorUtil.getColumnIndexOrThrow(_cursor, "love_100_things_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfImgUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_1");
      final int _cursorIndexOfImgUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_2");
      final int _cursorIndexOfImgUrl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_3");
      final int _cursorIndexOfImgUrl4 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_4");
      final int _cursorIndexOfImgUrl5 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_5");
      final int _cursorIndexOfImgUrl6 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_6");
      final int _cursorIndexOfImgUrl7 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_7");
      final int _cursorIndexOfImgUrl8 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_8");
      final int _cursorIndexOfImgUrl9 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_9");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "complete_time");
      final int _cursorIndexOfLoverName = CursorUtil.getColumnIndexOrThrow(_cursor, "lover_name");
      // The list is sized from the row count. An empty result gives an empty list, never null.
      final List<Love100ThingsEntity> _result = new ArrayList<Love100ThingsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Love100ThingsEntity _item;
        _item = new Love100ThingsEntity();
        // Each row becomes a new entity with every field set straight from its column; the string
        // columns come back as null where the database holds NULL.
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.inneruserid = _cursor.getString(_cursorIndexOfInneruserid);
        _item.love_100_things_id = _cursor.getInt(_cursorIndexOfLove100ThingsId);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.desc = _cursor.getString(_cursorIndexOfDesc);
        _item.img_url_1 = _cursor.getString(_cursorIndexOfImgUrl1);
        _item.img_url_2 = _cursor.getString(_cursorIndexOfImgUrl2);
        _item.img_url_3 = _cursor.getString(_cursorIndexOfImgUrl3);
        _item.img_url_4 = _cursor.getString(_cursorIndexOfImgUrl4);
        _item.img_url_5 = _cursor.getString(_cursorIndexOfImgUrl5);
        _item.img_url_6 = _cursor.getString(_cursorIndexOfImgUrl6);
        _item.img_url_7 = _cursor.getString(_cursorIndexOfImgUrl7);
        _item.img_url_8 = _cursor.getString(_cursorIndexOfImgUrl8);
        _item.img_url_9 = _cursor.getString(_cursorIndexOfImgUrl9);
        _item.complete_time = _cursor.getString(_cursorIndexOfCompleteTime);
        _item.lover_name = _cursor.getString(_cursorIndexOfLoverName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are freed even when reading throws. After `release`
      // the query object belongs to the pool again and must not be touched.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Love100ThingsEntity>> queryLove100ThingsDetaileByInnerUserId(
      String inneruserid, int status) {
    // Both conditions are equality tests, so a null user id, bound as NULL, again matches nothing.
    final String _sql = "select * from love100thingsentity where inneruserid =? and status =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (inneruserid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inneruserid);
    }
    // The status goes to the second placeholder as a long; the int widens without loss.
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
    // Watches the `love100thingsentity` table by name, and each write to it re-runs the callable.
    // The false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"love100thingsentity"}, false, new Callable<List<Love100ThingsEntity>>() {
      @Override
      public List<Love100ThingsEntity> call() throws Exception {
        // Each run opens a fresh cursor on the same bound query, so every refresh uses the
        // arguments bound above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfInneruserid = CursorUtil.getColumnIndexOrThrow(_cursor, "inneruserid");
          final int _cursorIndexOfLove100ThingsId = CursorUtil.getColumnIndexOrThrow(_cursor, "love_100_things_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfImgUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_1");
          final int _cursorIndexOfImgUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_2");
          final int _cursorIndexOfImgUrl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_3");
          final int _cursorIndexOfImgUrl4 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_4");
          final int _cursorIndexOfImgUrl5 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_5");
          final int _cursorIndexOfImgUrl6 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_6");
          final int _cursorIndexOfImgUrl7 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_7");
          final int _cursorIndexOfImgUrl8 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_8");
          final int _cursorIndexOfImgUrl9 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_9");
          final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "complete_time");
          final int _cursorIndexOfLoverName = CursorUtil.getColumnIndexOrThrow(_cursor, "lover_name");
          // Sized from the row count; a refresh that finds no rows delivers an empty list.
          final List<Love100ThingsEntity> _result = new ArrayList<Love100ThingsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Love100ThingsEntity _item;
            _item = new Love100ThingsEntity();
            _item._id = _cursor.getInt(_cursorIndexOfId);
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _item.inneruserid = _cursor.getString(_cursorIndexOfInneruserid);
            _item.love_100_things_id = _cursor.getInt(_cursorIndexOfLove100ThingsId);
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
            _item.desc = _cursor.getString(_cursorIndexOfDesc);
            _item.img_url_1 = _cursor.getString(_cursorIndexOfImgUrl1);
            _item.img_url_2 = _cursor.getString(_cursorIndexOfImgUrl2);
            _item.img_url_3 = _cursor.getString(_cursorIndexOfImgUrl3);
            _item.img_url_4 = _cursor.getString(_cursorIndexOfImgUrl4);
            _item.img_url_5 = _cursor.getString(_cursorIndexOfImgUrl5);
            _item.img_url_6 = _cursor.getString(_cursorIndexOfImgUrl6);
            _item.img_url_7 = _cursor.getString(_cursorIndexOfImgUrl7);
            _item.img_url_8 = _cursor.getString(_cursorIndexOfImgUrl8);
            _item.img_url_9 = _cursor.getString(_cursorIndexOfImgUrl9);
            _item.complete_time = _cursor.getString(_cursorIndexOfCompleteTime);
            _item.lover_name = _cursor.getString(_cursorIndexOfLoverName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query stays bound for the next refresh.
          _cursor.close();
        }
      }

      // The query is reused on every refresh, so it is released only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Love100ThingsEntity queryOne(String inneruserid, int love_100_things_id) {
    // Nothing here limits the result to one row; if several rows match, only the first one is used
    // below.
    final String _sql = "select * from love100thingsentity where inneruserid = ? and love_100_things_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (inneruserid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inneruserid);
    }
    _argIndex = 2;
    // The item number fills the second placeholder.
    _statement.bindLong(_argIndex, love_100_things_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfInneruserid = CursorUtil.getColumnIndexOrThrow(_cursor, "inneruserid");
      final int _cursorIndexOfLove100ThingsId = CursorUtil.getColumnIndexOrThrow(_cursor, "love_100_things_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfImgUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_1");
      final int _cursorIndexOfImgUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_2");
      final int _cursorIndexOfImgUrl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_3");
      final int _cursorIndexOfImgUrl4 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_4");
      final int _cursorIndexOfImgUrl5 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_5");
      final int _cursorIndexOfImgUrl6 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_6");
      final int _cursorIndexOfImgUrl7 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_7");
      final int _cursorIndexOfImgUrl8 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_8");
      final int _cursorIndexOfImgUrl9 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_9");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "complete_time");
      final int _cursorIndexOfLoverName = CursorUtil.getColumnIndexOrThrow(_cursor, "lover_name");
      final Love100ThingsEntity _result;
      // `moveToFirst` is false on an empty result, so no match, or a null user id, yields null.
      // With two matching rows, only the first one is copied and the other is ignored.
      if(_cursor.moveToFirst()) {
        _result = new Love100ThingsEntity();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.inneruserid = _cursor.getString(_cursorIndexOfInneruserid);
        _result.love_100_things_id = _cursor.getInt(_cursorIndexOfLove100ThingsId);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.desc = _cursor.getString(_cursorIndexOfDesc);
        _result.img_url_1 = _cursor.getString(_cursorIndexOfImgUrl1);
        _result.img_url_2 = _cursor.getString(_cursorIndexOfImgUrl2);
        _result.img_url_3 = _cursor.getString(_cursorIndexOfImgUrl3);
        _result.img_url_4 = _cursor.getString(_cursorIndexOfImgUrl4);
        _result.img_url_5 = _cursor.getString(_cursorIndexOfImgUrl5);
        _result.img_url_6 = _cursor.getString(_cursorIndexOfImgUrl6);
        _result.img_url_7 = _cursor.getString(_cursorIndexOfImgUrl7);
        _result.img_url_8 = _cursor.getString(_cursorIndexOfImgUrl8);
        _result.img_url_9 = _cursor.getString(_cursorIndexOfImgUrl9);
        _result.complete_time = _cursor.getString(_cursorIndexOfCompleteTime);
        _result.lover_name = _cursor.getString(_cursorIndexOfLoverName);
      } else {
        // Callers must check for null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and pooled query are freed whether a row was found, not found, or reading
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Love100ThingsEntity> getLove100ThingsDetailsByInnerUserId(String inneruserid) {
    // Unlike the status-filtered query, this one has a single condition, so rows with status 0 are
    // included.
    final String _sql = "select * from love100thingsentity where inneruserid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (inneruserid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inneruserid);
    }
    // The same guard as the other blocking reads: it keeps the query from running inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfInneruserid = CursorUtil.getColumnIndexOrThrow(_cursor, "inneruserid");
      final int _cursorIndexOfLove100ThingsId = CursorUtil.getColumnIndexOrThrow(_cursor, "love_100_things_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfImgUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_1");
      final int _cursorIndexOfImgUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_2");
      final int _cursorIndexOfImgUrl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_3");
      final int _cursorIndexOfImgUrl4 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_4");
      final int _cursorIndexOfImgUrl5 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_5");
      final int _cursorIndexOfImgUrl6 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_6");
      final int _cursorIndexOfImgUrl7 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_7");
      final int _cursorIndexOfImgUrl8 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_8");
      final int _cursorIndexOfImgUrl9 = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url_9");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "complete_time");
      final int _cursorIndexOfLoverName = CursorUtil.getColumnIndexOrThrow(_cursor, "lover_name");
      // An empty result, including a null user id, gives an empty list rather than null.
      final List<Love100ThingsEntity> _result = new ArrayList<Love100ThingsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Love100ThingsEntity _item;
        _item = new Love100ThingsEntity();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.inneruserid = _cursor.getString(_cursorIndexOfInneruserid);
        _item.love_100_things_id = _cursor.getInt(_cursorIndexOfLove100ThingsId);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.desc = _cursor.getString(_cursorIndexOfDesc);
        _item.img_url_1 = _cursor.getString(_cursorIndexOfImgUrl1);
        _item.img_url_2 = _cursor.getString(_cursorIndexOfImgUrl2);
        _item.img_url_3 = _cursor.getString(_cursorIndexOfImgUrl3);
        _item.img_url_4 = _cursor.getString(_cursorIndexOfImgUrl4);
        _item.img_url_5 = _cursor.getString(_cursorIndexOfImgUrl5);
        _item.img_url_6 = _cursor.getString(_cursorIndexOfImgUrl6);
        _item.img_url_7 = _cursor.getString(_cursorIndexOfImgUrl7);
        _item.img_url_8 = _cursor.getString(_cursorIndexOfImgUrl8);
        _item.img_url_9 = _cursor.getString(_cursorIndexOfImgUrl9);
        _item.complete_time = _cursor.getString(_cursorIndexOfCompleteTime);
        _item.lover_name = _cursor.getString(_cursorIndexOfLoverName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in finally keeps the pool from losing the query object when column
      // lookup or row reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
