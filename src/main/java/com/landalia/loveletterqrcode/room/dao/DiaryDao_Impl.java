/*
 * Carries out DiaryDao against SQLite through Room. Inserts go through a reusable insertion
 * adapter inside an explicit transaction. The per-user query returns LiveData whose callable runs
 * the select again each time Room's invalidation tracker reports a change to diaryentity. The
 * adapter's column list and bind positions must stay in step with the DiaryEntity fields, while
 * the read path maps columns back by name. The query statement lives as long as that callable and
 * is returned to the pool only when the callable is finalized.
 */
package com.landalia.loveletterqrcode.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.landalia.loveletterqrcode.room.entity.DiaryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DiaryDao_Impl implements DiaryDao {
  /**
   * The database handle shared by the insertion adapter and the query; it comes from the caller
   * and is never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Built once per DAO instance and reused on every insertOne call, so the insert SQL is prepared
   * only once.
   */
  private final EntityInsertionAdapter<DiaryEntity> __insertionAdapterOfDiaryEntity;

  public DiaryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiaryEntity = new EntityInsertionAdapter<DiaryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a row that breaks a constraint, such as a duplicate key, get skipped
        // silently instead of throwing. nullif turns a bound _id of 0 into NULL, and any other
        // value is inserted as given.
        return "INSERT OR IGNORE INTO `DiaryEntity` (`_id`,`cloud_id_key`,`inneruserid`,`is_delete`,`desc`,`img_url_1`,`img_url_2`,`img_url_3`,`img_url_4`,`img_url_5`,`img_url_6`,`img_url_7`,`img_url_8`,`img_url_9`,`dialy_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiaryEntity value) {
        // Position 1 feeds nullif, so an entity whose _id is still 0 is written with a NULL key
        // rather than 0.
        stmt.bindLong(1, value._id);
        stmt.bindLong(2, value.cloud_id_key);
        // bindString does not accept null, so each nullable text field is checked and bound as SQL
        // NULL. The same pattern repeats for positions 5 through 15, and those positions must
        // match the column order in createQuery.
        if (value.inneruserid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.inneruserid);
        }
        // The numeric fields have no null case and are bound with bindLong; is_delete is stored as
        // whatever int the entity holds.
        stmt.bindLong(4, value.is_delete);
        if (value.desc == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.desc);
        }
        if (value.img_url_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.img_url_1);
        }
        if (value.img_url_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.img_url_2);
        }
        if (value.img_url_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.img_url_3);
        }
        if (value.img_url_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.img_url_4);
        }
        if (value.img_url_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.img_url_5);
        }
        if (value.img_url_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.img_url_6);
        }
        if (value.img_url_7 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.img_url_7);
        }
        if (value.img_url_8 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.img_url_8);
        }
        if (value.img_url_9 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.img_url_9);
        }
        if (value.dialy_date == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.dialy_date);
        }
      }
    };
  }

  @Override
  public void insertOne(final DiaryEntity entity) {
    // Checks that the caller is not inside a suspending Room transaction before doing this
    // blocking work.
    __db.assertNotSuspendingTransaction();
    // Wrapping the insert in a transaction lets a failure roll back cleanly instead of leaving a
    // half-applied write.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiaryEntity.insert(entity);
      // Marks the work for commit. If insert throws, this line is skipped and endTransaction rolls
      // back, so the table is left unchanged.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is always closed.
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<DiaryEntity>> queryAllByUserId(final String inneruserId) {
    final String _sql = "select * from diaryentity where inneruserid = ?";
    // Takes a pooled query object sized for one bind argument. Every re-run of the LiveData below
    // reuses it, which is why it is not released after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Because "inneruserid = NULL" never matches, a null argument
    // yields an empty list.
    if (inneruserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inneruserId);
    }
    // The table name tells the invalidation tracker which table to watch. The false flag means
    // each run is not wrapped in a transaction, and the callable runs on a background executor
    // when the data is observed or invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[]{"diaryentity"}, false, new Callable<List<DiaryEntity>>() {
      @Override
      protected void finalize() {
        // Returns the shared statement to the pool only once the callable, and with it the
        // LiveData, can no longer use it.
        _statement.release();
      }

      @Override
      public List<DiaryEntity> call() throws Exception {
        // Runs the bound statement with no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name and not by position, and a missing column throws instead of
          // reading wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCloudIdKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_id_key");
          final int _cursorIndexOfInneruserid = CursorUtil.getColumnIndexOrThrow(_cursor, "inneruserid");
          final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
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
          final int _cursorIndexOfDialyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dialy_date");
          // Sized from the row count. With no matching rows the loop never runs and an empty list
          // is returned, never null.
          final List<DiaryEntity> _result = new ArrayList<DiaryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DiaryEntity _item;
            _item = new DiaryEntity();
            // Integer columns are read back with getInt, the reverse of the bindLong calls in
            // bind.
            _item._id = _cursor.getInt(_cursorIndexOfId);
            _item.cloud_id_key = _cursor.getInt(_cursorIndexOfCloudIdKey);
            _item.inneruserid = _cursor.getString(_cursorIndexOfInneruserid);
            _item.is_delete = _cursor.getInt(_cursorIndexOfIsDelete);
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
            _item.dialy_date = _cursor.getString(_cursorIndexOfDialyDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays bound for the next invalidation.
          _cursor.close();
        }
      }
    });
  }
}
