/*
 * Backs the app's Room database with five SQLite tables. It builds the open helper whose callback
 * creates, drops and validates those tables. It registers the tables with an invalidation tracker,
 * wipes their rows on demand, and hands out five DAO objects. Table creation and validation run
 * inside the RoomOpenHelper delegate when the helper opens the file, and onOpen then stores the
 * live database and starts invalidation tracking. The five DAO fields are shared state: each is
 * created at most once per database instance, under a lock on this object, and then returned to
 * every caller.
 */
package com.landalia.loveletterqrcode.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.landalia.loveletterqrcode.room.dao.DiaryDao;
import com.landalia.loveletterqrcode.room.dao.DiaryDao_Impl;
import com.landalia.loveletterqrcode.room.dao.HtmlImageDao;
import com.landalia.loveletterqrcode.room.dao.HtmlImageDao_Impl;
import com.landalia.loveletterqrcode.room.dao.Love100ThingsDao;
import com.landalia.loveletterqrcode.room.dao.Love100ThingsDao_Impl;
import com.landalia.loveletterqrcode.room.dao.LoveQREntityDao;
import com.landalia.loveletterqrcode.room.dao.LoveQREntityDao_Impl;
import com.landalia.loveletterqrcode.room.dao.LoveSkillEntityDao;
import com.landalia.loveletterqrcode.room.dao.LoveSkillEntityDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Fills in the abstract DAO accessors and lifecycle hooks of AppDatabase. The Room superclass
 * supplies mCallbacks, mDatabase and the transaction helpers used below.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instances, null until first requested. Volatile so the unlocked null check in each
   * accessor sees an instance fully published by another thread's synchronized block.
   */
  private volatile LoveQREntityDao _loveQREntityDao;

  private volatile LoveSkillEntityDao _loveSkillEntityDao;

  private volatile HtmlImageDao _htmlImageDao;

  private volatile Love100ThingsDao _love100ThingsDao;

  private volatile DiaryDao _diaryDao;

  /**
   * Room calls this when the database is built. The delegate methods below run when the returned
   * helper opens the database file, not when this method returns.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3 is the schema version the helper compares with the file's stored version to choose
    // between create, migrate and plain open. The two trailing strings are the identity hash and a
    // legacy hash, which RoomOpenHelper checks against room_master_table so that opening a file
    // whose stored hash matches neither fails instead of reading a mismatched schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes the call harmless when a table is already present. Every table uses
        // an AUTOINCREMENT integer key, so SQLite does not hand out the id of a deleted row again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LoveQREntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imgPath` TEXT, `content` TEXT, `time` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LoveSkillEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `joke_id` TEXT, `joke_name` TEXT, `joke_content` TEXT, `joke_type` TEXT)");
        // isUpLoad and isLaboratory are the only non-key columns here that reject null, so every
        // insert into this table must supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HtmlImageEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imgPath` TEXT, `htmlPath` TEXT, `title` TEXT, `content` TEXT, `htmlName` TEXT, `isUpLoad` INTEGER NOT NULL, `isLaboratory` INTEGER NOT NULL)");
        // Love100ThingsEntity and DiaryEntity are keyed on _id rather than id. Each holds nine
        // separate image URL columns, img_url_1 through img_url_9.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Love100ThingsEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `inneruserid` TEXT, `love_100_things_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `desc` TEXT, `img_url_1` TEXT, `img_url_2` TEXT, `img_url_3` TEXT, `img_url_4` TEXT, `img_url_5` TEXT, `img_url_6` TEXT, `img_url_7` TEXT, `img_url_8` TEXT, `img_url_9` TEXT, `complete_time` TEXT, `lover_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DiaryEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cloud_id_key` INTEGER NOT NULL, `inneruserid` TEXT, `is_delete` INTEGER NOT NULL, `desc` TEXT, `img_url_1` TEXT, `img_url_2` TEXT, `img_url_3` TEXT, `img_url_4` TEXT, `img_url_5` TEXT, `img_url_6` TEXT, `img_url_7` TEXT, `img_url_8` TEXT, `img_url_9` TEXT, `dialy_date` TEXT)");
        // Room's bookkeeping table. It is left out of dropAllTables, clearAllTables and the
        // invalidation tracker's list.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash, and INSERT OR REPLACE overwrites any earlier value. This
        // string must equal the first hash passed to RoomOpenHelper, or the next open fails the
        // identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f931efdc83ab5e6d0c254325e7004a58')");
      }

      // Runs during a destructive migration, before createAllTables rebuilds everything. The DROP
      // list must name every table createAllTables makes: a table left behind would keep its old
      // shape through CREATE TABLE IF NOT EXISTS and then fail validation.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `LoveQREntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LoveSkillEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `HtmlImageEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `Love100ThingsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DiaryEntity`");
        // mCallbacks may be null, hence the guard. The indexed loop visits the callbacks in list
        // order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only for a brand-new file, after createAllTables. It lets registered callbacks act on
      // the empty schema and is not called when an existing file is opened.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open handle is stored first so the invalidation tracker and any callback that
        // reaches back through the database can use it.
        mDatabase = _db;
        // Sets up the tracker's bookkeeping on this connection before the callbacks run, so writes
        // to the five tables made from then on can notify observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Before migrations run, any FTS sync triggers in the file are dropped.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty, so no extra work follows a migration in this database.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table's expected shape with what TableInfo.read finds in the file, one table
      // at a time. It stops at the first mismatch, so only that table is reported.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLoveQREntity = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, declared type, not-null flag and primary-key position (1 for
        // the key, 0 otherwise), with no default value. id counts as not null because its CREATE
        // statement declares NOT NULL.
        _columnsLoveQREntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoveQREntity.put("imgPath", new TableInfo.Column("imgPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoveQREntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoveQREntity.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign-key and index sets are empty. TableInfo equality covers these sets as well
        // as the columns, so an extra foreign key found in the file also counts as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoveQREntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoveQREntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoveQREntity = new TableInfo("LoveQREntity", _columnsLoveQREntity, _foreignKeysLoveQREntity, _indicesLoveQREntity);
        final TableInfo _existingLoveQREntity = TableInfo.read(_db, "LoveQREntity");
        // A missing table reads back with no columns, so this comparison fails and the message
        // shows the expected shape beside the empty one found.
        if (! _infoLoveQREntity.equals(_existingLoveQREntity)) {
          // A false result makes the helper refuse to open the database and report this text. The
          // text names the table and entity class, then prints both shapes.
          return new RoomOpenHelper.ValidationResult(false, "LoveQREntity(com.landalia.loveletterqrcode.room.entity.LoveQREntity).\n"
                  + " Expected:\n" + _infoLoveQREntity + "\n"
                  + " Found:\n" + _existingLoveQREntity);
        }
        final HashMap<String, TableInfo.Column> _columnsLoveSkillEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsLoveSkillEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoveSkillEntity.put("joke_id", new TableInfo.Column("joke_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoveSkillEntity.put("joke_name", new TableInfo.Column("joke_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoveSkillEntity.put("joke_content", new TableInfo.Column("joke_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoveSkillEntity.put("joke_type", new TableInfo.Column("joke_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoveSkillEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoveSkillEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoveSkillEntity = new TableInfo("LoveSkillEntity", _columnsLoveSkillEntity, _foreignKeysLoveSkillEntity, _indicesLoveSkillEntity);
        final TableInfo _existingLoveSkillEntity = TableInfo.read(_db, "LoveSkillEntity");
        if (! _infoLoveSkillEntity.equals(_existingLoveSkillEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LoveSkillEntity(com.landalia.loveletterqrcode.room.entity.LoveSkillEntity).\n"
                  + " Expected:\n" + _infoLoveSkillEntity + "\n"
                  + " Found:\n" + _existingLoveSkillEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsHtmlImageEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsHtmlImageEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHtmlImageEntity.put("imgPath", new TableInfo.Column("imgPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHtmlImageEntity.put("htmlPath", new TableInfo.Column("htmlPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHtmlImageEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHtmlImageEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHtmlImageEntity.put("htmlName", new TableInfo.Column("htmlName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected as not null to match the NOT NULL declaration in createAllTables. A file in
        // which either flag column allows null fails validation.
        _columnsHtmlImageEntity.put("isUpLoad", new TableInfo.Column("isUpLoad", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHtmlImageEntity.put("isLaboratory", new TableInfo.Column("isLaboratory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHtmlImageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHtmlImageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHtmlImageEntity = new TableInfo("HtmlImageEntity", _columnsHtmlImageEntity, _foreignKeysHtmlImageEntity, _indicesHtmlImageEntity);
        final TableInfo _existingHtmlImageEntity = TableInfo.read(_db, "HtmlImageEntity");
        if (! _infoHtmlImageEntity.equals(_existingHtmlImageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "HtmlImageEntity(com.landalia.loveletterqrcode.room.entity.HtmlImageEntity).\n"
                  + " Expected:\n" + _infoHtmlImageEntity + "\n"
                  + " Found:\n" + _existingHtmlImageEntity);
        }
        // Capacity 17 matches the seventeen columns put below: _id, title, inneruserid,
        // love_100_things_id, status, desc, nine image URLs, complete_time and lover_name.
        final HashMap<String, TableInfo.Column> _columnsLove100ThingsEntity = new HashMap<String, TableInfo.Column>(17);
        _columnsLove100ThingsEntity.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLove100ThingsEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLove100ThingsEntity.put("inneruserid", new TableInfo.Column("inneruserid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLove100ThingsEntity.put("love_100_things_id", new TableInfo.Column("love_100_things_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLove100ThingsEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLove100ThingsEntity.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLove100ThingsEntity.put("img_url_1", new TableInfo.Column("img_url_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLove100ThingsEntity.put("img_url_2", new TableInfo.Column("img_url_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLove100ThingsEntity.put("img_url_3", new TableInfo.Column("img_url_3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLove100ThingsEntity.put("img_url_4", new TableInfo.Column("img_url_4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLove100ThingsEntity.put("img_url_5", new TableInfo.Column("img_url_5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLove100ThingsEntity.put("img_url_6", new TableInfo.Column("img_url_6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLove100ThingsEntity.put("img_url_7", new TableInfo.Column("img_url_7", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLove100ThingsEntity.put("img_url_8", new TableInfo.Column("img_url_8", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLove100ThingsEntity.put("img_url_9", new TableInfo.Column("img_url_9", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLove100ThingsEntity.put("complete_time", new TableInfo.Column("complete_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLove100ThingsEntity.put("lover_name", new TableInfo.Column("lover_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLove100ThingsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLove100ThingsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLove100ThingsEntity = new TableInfo("Love100ThingsEntity", _columnsLove100ThingsEntity, _foreignKeysLove100ThingsEntity, _indicesLove100ThingsEntity);
        final TableInfo _existingLove100ThingsEntity = TableInfo.read(_db, "Love100ThingsEntity");
        if (! _infoLove100ThingsEntity.equals(_existingLove100ThingsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "Love100ThingsEntity(com.landalia.loveletterqrcode.room.entity.Love100ThingsEntity).\n"
                  + " Expected:\n" + _infoLove100ThingsEntity + "\n"
                  + " Found:\n" + _existingLove100ThingsEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsDiaryEntity = new HashMap<String, TableInfo.Column>(15);
        _columnsDiaryEntity.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // cloud_id_key and is_delete are NOT NULL integers, like the key. The other DiaryEntity
        // columns are nullable text, dialy_date included.
        _columnsDiaryEntity.put("cloud_id_key", new TableInfo.Column("cloud_id_key", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiaryEntity.put("inneruserid", new TableInfo.Column("inneruserid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiaryEntity.put("is_delete", new TableInfo.Column("is_delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiaryEntity.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiaryEntity.put("img_url_1", new TableInfo.Column("img_url_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiaryEntity.put("img_url_2", new TableInfo.Column("img_url_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiaryEntity.put("img_url_3", new TableInfo.Column("img_url_3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiaryEntity.put("img_url_4", new TableInfo.Column("img_url_4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiaryEntity.put("img_url_5", new TableInfo.Column("img_url_5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiaryEntity.put("img_url_6", new TableInfo.Column("img_url_6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiaryEntity.put("img_url_7", new TableInfo.Column("img_url_7", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiaryEntity.put("img_url_8", new TableInfo.Column("img_url_8", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiaryEntity.put("img_url_9", new TableInfo.Column("img_url_9", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiaryEntity.put("dialy_date", new TableInfo.Column("dialy_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiaryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiaryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiaryEntity = new TableInfo("DiaryEntity", _columnsDiaryEntity, _foreignKeysDiaryEntity, _indicesDiaryEntity);
        final TableInfo _existingDiaryEntity = TableInfo.read(_db, "DiaryEntity");
        if (! _infoDiaryEntity.equals(_existingDiaryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DiaryEntity(com.landalia.loveletterqrcode.room.entity.DiaryEntity).\n"
                  + " Expected:\n" + _infoDiaryEntity + "\n"
                  + " Found:\n" + _existingDiaryEntity);
        }
        // Reached only when all five tables match. The null message is not used on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f931efdc83ab5e6d0c254325e7004a58", "e0baf867ea6366591b74728b06220cba");
    // The helper configuration carries the database name from Room's configuration and the
    // callback built above. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in Room's configuration creates the helper, so this callback is not tied
    // to a single SupportSQLiteOpenHelper implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the five tables whose writes can notify observers. The empty maps mean no FTS shadow
   * tables or views need mapping to base tables.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LoveQREntity","LoveSkillEntity","HtmlImageEntity","Love100ThingsEntity","DiaryEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM below
    // block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back, leaving every table as it was rather than half
      // cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LoveQREntity`");
      _db.execSQL("DELETE FROM `LoveSkillEntity`");
      _db.execSQL("DELETE FROM `HtmlImageEntity`");
      _db.execSQL("DELETE FROM `Love100ThingsEntity`");
      _db.execSQL("DELETE FROM `DiaryEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, whether it commits or rolls back.
      super.endTransaction();
      // A full WAL checkpoint copies the logged deletes into the main file. The cursor is closed
      // at once because only the query's side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when this call is nested in
      // an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the unlocked read serves the common case. The second null check
   * under the lock makes two racing threads share one LoveQREntityDao_Impl instead of each
   * building one.
   */
  @Override
  public LoveQREntityDao loveQREntityDao() {
    if (_loveQREntityDao != null) {
      return _loveQREntityDao;
    } else {
      synchronized(this) {
        if(_loveQREntityDao == null) {
          _loveQREntityDao = new LoveQREntityDao_Impl(this);
        }
        return _loveQREntityDao;
      }
    }
  }

  /**
   * Same locked lazy creation as loveQREntityDao. All five accessors lock on this database object,
   * so first calls to different DAOs briefly wait on each other.
   */
  @Override
  public LoveSkillEntityDao loveSkillEntityDao() {
    if (_loveSkillEntityDao != null) {
      return _loveSkillEntityDao;
    } else {
      synchronized(this) {
        if(_loveSkillEntityDao == null) {
          _loveSkillEntityDao = new LoveSkillEntityDao_Impl(this);
        }
        return _loveSkillEntityDao;
      }
    }
  }

  /**
   * Same locked lazy creation. Every caller receives the single HtmlImageDao_Impl bound to this
   * database instance.
   */
  @Override
  public HtmlImageDao htmlImageDao() {
    if (_htmlImageDao != null) {
      return _htmlImageDao;
    } else {
      synchronized(this) {
        if(_htmlImageDao == null) {
          _htmlImageDao = new HtmlImageDao_Impl(this);
        }
        return _htmlImageDao;
      }
    }
  }

  /**
   * Same locked lazy creation. The Love100ThingsDao_Impl is built with this database, so its
   * queries run through the helper configured above.
   */
  @Override
  public Love100ThingsDao love100ThingsDao() {
    if (_love100ThingsDao != null) {
      return _love100ThingsDao;
    } else {
      synchronized(this) {
        if(_love100ThingsDao == null) {
          _love100ThingsDao = new Love100ThingsDao_Impl(this);
        }
        return _love100ThingsDao;
      }
    }
  }

  /**
   * Same locked lazy creation. Once set, _diaryDao is never reset here, so the instance lasts as
   * long as this database object.
   */
  @Override
  public DiaryDao diaryDao() {
    if (_diaryDao != null) {
      return _diaryDao;
    } else {
      synchronized(this) {
        if(_diaryDao == null) {
          _diaryDao = new DiaryDao_Impl(this);
        }
        return _diaryDao;
      }
    }
  }
}
