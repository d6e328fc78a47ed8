/*
 * Backs the app's SQLite store with ten tables, each reached through its own lazily created DAO.
 * createOpenHelper hands the platform helper a RoomOpenHelper callback: createAllTables and
 * onCreate run on first creation, dropAllTables runs on a destructive migration, and
 * onValidateSchema checks every table against the expected columns. onOpen stores the open handle
 * in the inherited mDatabase and starts the invalidation tracker. createInvalidationTracker
 * watches the same ten table names, and clearAllTables empties them in one transaction. Each DAO
 * accessor builds its implementation once, passing this database, and returns that same instance
 * afterwards.
 */
package com.landalia.pluginmain.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.landalia.pluginmain.room.dao.AccountInfoDao;
import com.landalia.pluginmain.room.dao.AccountInfoDao_Impl;
import com.landalia.pluginmain.room.dao.BannerDao;
import com.landalia.pluginmain.room.dao.BannerDao_Impl;
import com.landalia.pluginmain.room.dao.GetInviteMeUserInfoResponseDao;
import com.landalia.pluginmain.room.dao.GetInviteMeUserInfoResponseDao_Impl;
import com.landalia.pluginmain.room.dao.GetInvitedUserListResponseDao;
import com.landalia.pluginmain.room.dao.GetInvitedUserListResponseDao_Impl;
import com.landalia.pluginmain.room.dao.GifMakeTypeResponseDao;
import com.landalia.pluginmain.room.dao.GifMakeTypeResponseDao_Impl;
import com.landalia.pluginmain.room.dao.LoveLetterDao;
import com.landalia.pluginmain.room.dao.LoveLetterDao_Impl;
import com.landalia.pluginmain.room.dao.MusicSelectDao;
import com.landalia.pluginmain.room.dao.MusicSelectDao_Impl;
import com.landalia.pluginmain.room.dao.QRDao;
import com.landalia.pluginmain.room.dao.QRDao_Impl;
import com.landalia.pluginmain.room.dao.QrTypeDao;
import com.landalia.pluginmain.room.dao.QrTypeDao_Impl;
import com.landalia.pluginmain.room.dao.SplashStatementsDao;
import com.landalia.pluginmain.room.dao.SplashStatementsDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The RoomDatabase base calls createOpenHelper and createInvalidationTracker while it is being
 * initialised, so neither runs again for the life of one instance.
 */
public final class PluginmainDataBase_Impl extends PluginmainDataBase {
  /**
   * Each DAO cache field is volatile so the unlocked null check in its accessor sees a fully built
   * instance once another thread has published it under the lock. A field stays null until its
   * accessor is first called.
   */
  private volatile BannerDao _bannerDao;

  private volatile AccountInfoDao _accountInfoDao;

  private volatile LoveLetterDao _loveLetterDao;

  private volatile MusicSelectDao _musicSelectDao;

  private volatile QrTypeDao _qrTypeDao;

  private volatile QRDao _qRDao;

  /**
   * Like the other caches, this one is written only inside its accessor's synchronized block.
   */
  private volatile GetInviteMeUserInfoResponseDao _getInviteMeUserInfoResponseDao;

  private volatile GetInvitedUserListResponseDao _getInvitedUserListResponseDao;

  private volatile GifMakeTypeResponseDao _gifMakeTypeResponseDao;

  private volatile SplashStatementsDao _splashStatementsDao;

  /**
   * Builds the helper but does not open the file; the database is created, migrated or validated
   * the first time a readable or writable handle is requested from the returned helper.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version. The two hash strings after the delegate are
    // the identity hash and the legacy hash that RoomOpenHelper compares with the value stored in
    // room_master_table when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Called on first creation, and after a destructive migration has dropped the tables.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes every statement here a no-op for a table that is already present.
        // Each column marked NOT NULL must match a notNull flag of true in onValidateSchema, or
        // the new database fails its own check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BannerEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articUrl` TEXT, `imgUrl` TEXT, `title` TEXT)");
        // Of the twelve columns, five are NOT NULL integers: id, gender, is_forever_vip, is_vip
        // and balance. The other seven are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountInfoEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickname` TEXT, `avatar` TEXT, `inneruserid` TEXT, `province` TEXT, `city` TEXT, `gender` INTEGER NOT NULL, `vip_start_date` TEXT, `vip_end_date` TEXT, `is_forever_vip` INTEGER NOT NULL, `is_vip` INTEGER NOT NULL, `balance` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LoveLetterEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `balance` INTEGER NOT NULL, `last_modify` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MusicSelectEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `music_id` INTEGER NOT NULL, `music_title` TEXT, `music_desc` TEXT, `music_url` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QrTypeEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `qr_type_id` INTEGER NOT NULL, `type_desc` TEXT, `pre_img_url` TEXT, `pre_url` TEXT, `weight` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QREntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imgPath` TEXT, `content` TEXT, `time` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GetInviteMeUserInfoResponse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickname` TEXT, `avatar` TEXT, `inneruserid` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GetInvitedUserListResponse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickname` TEXT, `avatar` TEXT, `invited_date` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GifMakeTypeResponse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gifId` INTEGER NOT NULL, `gifName` TEXT, `gifLineNumb` INTEGER NOT NULL, `gifDescription` TEXT, `gifExampleUrl` TEXT, `staticExampleUrl` TEXT, `gifWeight` INTEGER NOT NULL, `gifMakedTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SplashStatements` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `statements` TEXT, `txtColor` TEXT)");
        // room_master_table is outside the ten entity tables, so dropAllTables, clearAllTables and
        // the invalidation tracker leave it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id makes INSERT OR REPLACE overwrite one row instead of adding more. The
        // stored hash must equal the identity hash passed to RoomOpenHelper, or the next open of
        // this file fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de95b718755cf84e0824f8d67930ebb5')");
      }

      // Drops only the ten entity tables. createAllTables then recreates them empty, so all stored
      // rows are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `BannerEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AccountInfoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LoveLetterEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MusicSelectEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `QrTypeEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `QREntity`");
        _db.execSQL("DROP TABLE IF EXISTS `GetInviteMeUserInfoResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `GetInvitedUserListResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `GifMakeTypeResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `SplashStatements`");
        // mCallbacks is null when no callbacks were registered, and the loop would otherwise
        // throw. The size is read once before the loop, and callbacks run in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new database, so callbacks can already insert seed
      // rows into the tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, whether the file was just created, migrated or already current.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first because the invalidation tracker and the callbacks work against
        // the open handle. Without this order, callbacks would run before change tracking is set
        // up.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes any full-text-search sync triggers before migrations change the tables, so a
      // migration's DDL is not blocked by stale triggers.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is rebuilt here after a migration. Any schema mismatch a migration leaves behind
      // is caught by onValidateSchema, not by this method.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table in turn and returns the first mismatch, so a broken schema reports one
      // table at a time. For each table it builds the expected TableInfo, reads the real one with
      // TableInfo.read and compares the two. RoomOpenHelper treats a false result as a failure and
      // reports the message text.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each map's initial capacity equals that table's column count, here 4.
        final HashMap<String, TableInfo.Column> _columnsBannerEntity = new HashMap<String, TableInfo.Column>(4);
        // The Column arguments are name, declared type, notNull, position in the primary key,
        // default value and origin. The id column sits at primary-key position 1. Every other
        // column uses 0, meaning it is not part of the key.
        _columnsBannerEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerEntity.put("articUrl", new TableInfo.Column("articUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerEntity.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected foreign keys and indices are empty for this table, as they are for the other
        // nine, matching createAllTables, which declares neither.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBannerEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBannerEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBannerEntity = new TableInfo("BannerEntity", _columnsBannerEntity, _foreignKeysBannerEntity, _indicesBannerEntity);
        final TableInfo _existingBannerEntity = TableInfo.read(_db, "BannerEntity");
        // The message names the table and entity class, then prints the expected and found
        // structures one after the other, which makes a missing or retyped column visible by
        // comparison.
        if (! _infoBannerEntity.equals(_existingBannerEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BannerEntity(com.landalia.pluginmain.room.entity.BannerEntity).\n"
                  + " Expected:\n" + _infoBannerEntity + "\n"
                  + " Found:\n" + _existingBannerEntity);
        }
        // Twelve columns. For example, gender is expected as INTEGER with notNull true, matching
        // "gender INTEGER NOT NULL" in createAllTables. If a migration left gender nullable,
        // equals fails and this table is reported.
        final HashMap<String, TableInfo.Column> _columnsAccountInfoEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsAccountInfoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfoEntity.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfoEntity.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfoEntity.put("inneruserid", new TableInfo.Column("inneruserid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfoEntity.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfoEntity.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This flag and the matching NOT NULL in createAllTables must be changed together.
        _columnsAccountInfoEntity.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfoEntity.put("vip_start_date", new TableInfo.Column("vip_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfoEntity.put("vip_end_date", new TableInfo.Column("vip_end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfoEntity.put("is_forever_vip", new TableInfo.Column("is_forever_vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfoEntity.put("is_vip", new TableInfo.Column("is_vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountInfoEntity.put("balance", new TableInfo.Column("balance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountInfoEntity = new TableInfo("AccountInfoEntity", _columnsAccountInfoEntity, _foreignKeysAccountInfoEntity, _indicesAccountInfoEntity);
        final TableInfo _existingAccountInfoEntity = TableInfo.read(_db, "AccountInfoEntity");
        if (! _infoAccountInfoEntity.equals(_existingAccountInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AccountInfoEntity(com.landalia.pluginmain.room.entity.AccountInfoEntity).\n"
                  + " Expected:\n" + _infoAccountInfoEntity + "\n"
                  + " Found:\n" + _existingAccountInfoEntity);
        }
        // Three columns. balance is NOT NULL and last_modify is nullable text.
        final HashMap<String, TableInfo.Column> _columnsLoveLetterEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsLoveLetterEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoveLetterEntity.put("balance", new TableInfo.Column("balance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoveLetterEntity.put("last_modify", new TableInfo.Column("last_modify", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoveLetterEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoveLetterEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoveLetterEntity = new TableInfo("LoveLetterEntity", _columnsLoveLetterEntity, _foreignKeysLoveLetterEntity, _indicesLoveLetterEntity);
        final TableInfo _existingLoveLetterEntity = TableInfo.read(_db, "LoveLetterEntity");
        if (! _infoLoveLetterEntity.equals(_existingLoveLetterEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LoveLetterEntity(com.landalia.pluginmain.room.entity.LoveLetterEntity).\n"
                  + " Expected:\n" + _infoLoveLetterEntity + "\n"
                  + " Found:\n" + _existingLoveLetterEntity);
        }
        // Five columns. music_id is the only NOT NULL column apart from id.
        final HashMap<String, TableInfo.Column> _columnsMusicSelectEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsMusicSelectEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicSelectEntity.put("music_id", new TableInfo.Column("music_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicSelectEntity.put("music_title", new TableInfo.Column("music_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicSelectEntity.put("music_desc", new TableInfo.Column("music_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicSelectEntity.put("music_url", new TableInfo.Column("music_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMusicSelectEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMusicSelectEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMusicSelectEntity = new TableInfo("MusicSelectEntity", _columnsMusicSelectEntity, _foreignKeysMusicSelectEntity, _indicesMusicSelectEntity);
        final TableInfo _existingMusicSelectEntity = TableInfo.read(_db, "MusicSelectEntity");
        if (! _infoMusicSelectEntity.equals(_existingMusicSelectEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MusicSelectEntity(com.landalia.pluginmain.room.entity.MusicSelectEntity).\n"
                  + " Expected:\n" + _infoMusicSelectEntity + "\n"
                  + " Found:\n" + _existingMusicSelectEntity);
        }
        // Six columns. qr_type_id and weight are the NOT NULL integers apart from id.
        final HashMap<String, TableInfo.Column> _columnsQrTypeEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsQrTypeEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrTypeEntity.put("qr_type_id", new TableInfo.Column("qr_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrTypeEntity.put("type_desc", new TableInfo.Column("type_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrTypeEntity.put("pre_img_url", new TableInfo.Column("pre_img_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrTypeEntity.put("pre_url", new TableInfo.Column("pre_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrTypeEntity.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQrTypeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQrTypeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQrTypeEntity = new TableInfo("QrTypeEntity", _columnsQrTypeEntity, _foreignKeysQrTypeEntity, _indicesQrTypeEntity);
        final TableInfo _existingQrTypeEntity = TableInfo.read(_db, "QrTypeEntity");
        if (! _infoQrTypeEntity.equals(_existingQrTypeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "QrTypeEntity(com.landalia.pluginmain.room.entity.QrTypeEntity).\n"
                  + " Expected:\n" + _infoQrTypeEntity + "\n"
                  + " Found:\n" + _existingQrTypeEntity);
        }
        // Four columns. Every column except id is nullable text.
        final HashMap<String, TableInfo.Column> _columnsQREntity = new HashMap<String, TableInfo.Column>(4);
        _columnsQREntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQREntity.put("imgPath", new TableInfo.Column("imgPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQREntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQREntity.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQREntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQREntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQREntity = new TableInfo("QREntity", _columnsQREntity, _foreignKeysQREntity, _indicesQREntity);
        final TableInfo _existingQREntity = TableInfo.read(_db, "QREntity");
        if (! _infoQREntity.equals(_existingQREntity)) {
          return new RoomOpenHelper.ValidationResult(false, "QREntity(com.landalia.pluginmain.room.entity.QREntity).\n"
                  + " Expected:\n" + _infoQREntity + "\n"
                  + " Found:\n" + _existingQREntity);
        }
        // Four columns, with the same names and flags as the first four of AccountInfoEntity but
        // kept in a separate table.
        final HashMap<String, TableInfo.Column> _columnsGetInviteMeUserInfoResponse = new HashMap<String, TableInfo.Column>(4);
        _columnsGetInviteMeUserInfoResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGetInviteMeUserInfoResponse.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGetInviteMeUserInfoResponse.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGetInviteMeUserInfoResponse.put("inneruserid", new TableInfo.Column("inneruserid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGetInviteMeUserInfoResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGetInviteMeUserInfoResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGetInviteMeUserInfoResponse = new TableInfo("GetInviteMeUserInfoResponse", _columnsGetInviteMeUserInfoResponse, _foreignKeysGetInviteMeUserInfoResponse, _indicesGetInviteMeUserInfoResponse);
        final TableInfo _existingGetInviteMeUserInfoResponse = TableInfo.read(_db, "GetInviteMeUserInfoResponse");
        if (! _infoGetInviteMeUserInfoResponse.equals(_existingGetInviteMeUserInfoResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "GetInviteMeUserInfoResponse(com.landalia.pluginmain.room.entity.GetInviteMeUserInfoResponse).\n"
                  + " Expected:\n" + _infoGetInviteMeUserInfoResponse + "\n"
                  + " Found:\n" + _existingGetInviteMeUserInfoResponse);
        }
        // Four columns. invited_date is stored as nullable TEXT, not as an integer.
        final HashMap<String, TableInfo.Column> _columnsGetInvitedUserListResponse = new HashMap<String, TableInfo.Column>(4);
        _columnsGetInvitedUserListResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGetInvitedUserListResponse.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGetInvitedUserListResponse.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGetInvitedUserListResponse.put("invited_date", new TableInfo.Column("invited_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGetInvitedUserListResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGetInvitedUserListResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGetInvitedUserListResponse = new TableInfo("GetInvitedUserListResponse", _columnsGetInvitedUserListResponse, _foreignKeysGetInvitedUserListResponse, _indicesGetInvitedUserListResponse);
        final TableInfo _existingGetInvitedUserListResponse = TableInfo.read(_db, "GetInvitedUserListResponse");
        if (! _infoGetInvitedUserListResponse.equals(_existingGetInvitedUserListResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "GetInvitedUserListResponse(com.landalia.pluginmain.room.entity.GetInvitedUserListResponse).\n"
                  + " Expected:\n" + _infoGetInvitedUserListResponse + "\n"
                  + " Found:\n" + _existingGetInvitedUserListResponse);
        }
        // Nine columns, the largest map after AccountInfoEntity. gifId, gifLineNumb, gifWeight and
        // gifMakedTime are NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsGifMakeTypeResponse = new HashMap<String, TableInfo.Column>(9);
        _columnsGifMakeTypeResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifMakeTypeResponse.put("gifId", new TableInfo.Column("gifId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifMakeTypeResponse.put("gifName", new TableInfo.Column("gifName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifMakeTypeResponse.put("gifLineNumb", new TableInfo.Column("gifLineNumb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifMakeTypeResponse.put("gifDescription", new TableInfo.Column("gifDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifMakeTypeResponse.put("gifExampleUrl", new TableInfo.Column("gifExampleUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifMakeTypeResponse.put("staticExampleUrl", new TableInfo.Column("staticExampleUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifMakeTypeResponse.put("gifWeight", new TableInfo.Column("gifWeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGifMakeTypeResponse.put("gifMakedTime", new TableInfo.Column("gifMakedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGifMakeTypeResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGifMakeTypeResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGifMakeTypeResponse = new TableInfo("GifMakeTypeResponse", _columnsGifMakeTypeResponse, _foreignKeysGifMakeTypeResponse, _indicesGifMakeTypeResponse);
        final TableInfo _existingGifMakeTypeResponse = TableInfo.read(_db, "GifMakeTypeResponse");
        if (! _infoGifMakeTypeResponse.equals(_existingGifMakeTypeResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "GifMakeTypeResponse(com.landalia.pluginmain.room.entity.GifMakeTypeResponse).\n"
                  + " Expected:\n" + _infoGifMakeTypeResponse + "\n"
                  + " Found:\n" + _existingGifMakeTypeResponse);
        }
        // Three columns. statements and txtColor are both nullable text.
        final HashMap<String, TableInfo.Column> _columnsSplashStatements = new HashMap<String, TableInfo.Column>(3);
        _columnsSplashStatements.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashStatements.put("statements", new TableInfo.Column("statements", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplashStatements.put("txtColor", new TableInfo.Column("txtColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSplashStatements = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSplashStatements = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSplashStatements = new TableInfo("SplashStatements", _columnsSplashStatements, _foreignKeysSplashStatements, _indicesSplashStatements);
        final TableInfo _existingSplashStatements = TableInfo.read(_db, "SplashStatements");
        if (! _infoSplashStatements.equals(_existingSplashStatements)) {
          return new RoomOpenHelper.ValidationResult(false, "SplashStatements(com.landalia.pluginmain.room.entity.SplashStatements).\n"
                  + " Expected:\n" + _infoSplashStatements + "\n"
                  + " Found:\n" + _existingSplashStatements);
        }
        // Reached only when all ten tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "de95b718755cf84e0824f8d67930ebb5", "741296fc95bfc5e109f6855efe58e99f");
    // configuration.name chooses the file. With a null name, the platform SQLite helper keeps the
    // database in memory. The callback passed here is the RoomOpenHelper built above, so every
    // create, upgrade and open goes through its delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so a custom
    // SupportSQLiteOpenHelper.Factory can replace the default without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Used by the DAOs' observable queries to learn which tables changed after a write.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views. A table added
    // later must also be added to the name list below, or queries reading it will not be notified
    // of changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BannerEntity","AccountInfoEntity","LoveLetterEntity","MusicSelectEntity","QrTypeEntity","QREntity","GetInviteMeUserInfoResponse","GetInvitedUserListResponse","GifMakeTypeResponse","SplashStatements");
  }

  /**
   * Deletes rows but keeps the tables, their schema and room_master_table. Because the ids use
   * AUTOINCREMENT, DELETE does not reset their counters. If BannerEntity held ids up to 5 before
   * the clear, the next insert gets id 6.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed in the
    // builder.
    super.assertNotMainThread();
    // Opening the writable handle here may trigger creation or migration if the file has not been
    // opened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction makes the ten deletes commit together. A failure part way leaves all
      // tables as they were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BannerEntity`");
      _db.execSQL("DELETE FROM `AccountInfoEntity`");
      _db.execSQL("DELETE FROM `LoveLetterEntity`");
      _db.execSQL("DELETE FROM `MusicSelectEntity`");
      _db.execSQL("DELETE FROM `QrTypeEntity`");
      _db.execSQL("DELETE FROM `QREntity`");
      _db.execSQL("DELETE FROM `GetInviteMeUserInfoResponse`");
      _db.execSQL("DELETE FROM `GetInvitedUserListResponse`");
      _db.execSQL("DELETE FROM `GifMakeTypeResponse`");
      _db.execSQL("DELETE FROM `SplashStatements`");
      // Without this call, endTransaction in the finally block rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log content back into the main file. The returned
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When a caller's outer transaction is still
      // open, endTransaction has ended only the nested level, so the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the unlocked read serves every call after the first. The second null
   * check inside the lock stops two threads that both saw null from building two instances.
   */
  @Override
  public BannerDao bannerDao() {
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      synchronized(this) {
        if(_bannerDao == null) {
          // The DAO receives this database, so it shares the helper, transactions and invalidation
          // tracker above.
          _bannerDao = new BannerDao_Impl(this);
        }
        return _bannerDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern as bannerDao, locking on this database object.
   */
  @Override
  public AccountInfoDao accountInfoDao() {
    if (_accountInfoDao != null) {
      return _accountInfoDao;
    } else {
      synchronized(this) {
        if(_accountInfoDao == null) {
          _accountInfoDao = new AccountInfoDao_Impl(this);
        }
        return _accountInfoDao;
      }
    }
  }

  /**
   * Built once on first call, then returned without locking.
   */
  @Override
  public LoveLetterDao loveLetterDao() {
    if (_loveLetterDao != null) {
      return _loveLetterDao;
    } else {
      synchronized(this) {
        if(_loveLetterDao == null) {
          _loveLetterDao = new LoveLetterDao_Impl(this);
        }
        return _loveLetterDao;
      }
    }
  }

  /**
   * Same pattern. All accessors share the one monitor, so a first call here can briefly wait on a
   * first call to another accessor.
   */
  @Override
  public MusicSelectDao musicSelectDao() {
    if (_musicSelectDao != null) {
      return _musicSelectDao;
    } else {
      synchronized(this) {
        if(_musicSelectDao == null) {
          _musicSelectDao = new MusicSelectDao_Impl(this);
        }
        return _musicSelectDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern for the qr_type_id table's DAO.
   */
  @Override
  public QrTypeDao qrTypeDao() {
    if (_qrTypeDao != null) {
      return _qrTypeDao;
    } else {
      synchronized(this) {
        if(_qrTypeDao == null) {
          _qrTypeDao = new QrTypeDao_Impl(this);
        }
        return _qrTypeDao;
      }
    }
  }

  /**
   * Backed by the _qRDao field, though the method is named qrDao.
   */
  @Override
  public QRDao qrDao() {
    if (_qRDao != null) {
      return _qRDao;
    } else {
      synchronized(this) {
        if(_qRDao == null) {
          _qRDao = new QRDao_Impl(this);
        }
        return _qRDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern.
   */
  @Override
  public GetInviteMeUserInfoResponseDao getInviteMeUserInfoResponseDao() {
    if (_getInviteMeUserInfoResponseDao != null) {
      return _getInviteMeUserInfoResponseDao;
    } else {
      synchronized(this) {
        if(_getInviteMeUserInfoResponseDao == null) {
          _getInviteMeUserInfoResponseDao = new GetInviteMeUserInfoResponseDao_Impl(this);
        }
        return _getInviteMeUserInfoResponseDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern.
   */
  @Override
  public GetInvitedUserListResponseDao getInvitedUserListResponseDao() {
    if (_getInvitedUserListResponseDao != null) {
      return _getInvitedUserListResponseDao;
    } else {
      synchronized(this) {
        if(_getInvitedUserListResponseDao == null) {
          _getInvitedUserListResponseDao = new GetInvitedUserListResponseDao_Impl(this);
        }
        return _getInvitedUserListResponseDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern.
   */
  @Override
  public GifMakeTypeResponseDao gifMakeTypeResponseDao() {
    if (_gifMakeTypeResponseDao != null) {
      return _gifMakeTypeResponseDao;
    } else {
      synchronized(this) {
        if(_gifMakeTypeResponseDao == null) {
          _gifMakeTypeResponseDao = new GifMakeTypeResponseDao_Impl(this);
        }
        return _gifMakeTypeResponseDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern. Like the others, it returns the cached instance even after
   * clearAllTables, since clearing removes rows, not DAOs.
   */
  @Override
  public SplashStatementsDao splashStatementsDao() {
    if (_splashStatementsDao != null) {
      return _splashStatementsDao;
    } else {
      synchronized(this) {
        if(_splashStatementsDao == null) {
          _splashStatementsDao = new SplashStatementsDao_Impl(this);
        }
        return _splashStatementsDao;
      }
    }
  }
}
