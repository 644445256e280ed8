/*
 * Supplies the concrete database. createOpenHelper wires a RoomOpenHelper whose delegate creates,
 * drops and opens the sixteen tables. The DAO accessors each build one *_Impl instance lazily and
 * cache it. Room calls createOpenHelper and createInvalidationTracker while the database is
 * initialized. The open helper then runs createAllTables on a new file, dropAllTables followed by
 * createAllTables on a destructive version change, and onOpen on every open. Table names recur in
 * four places (DDL, drops, deletes and the tracker list) and must stay in step.
 */
package com.branetor.selfhelp.storage;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.branetor.selfhelp.storage.dao.CommodityEditionDao;
import com.branetor.selfhelp.storage.dao.CommodityEditionDao_Impl;
import com.branetor.selfhelp.storage.dao.CommodityEditionDetailDao;
import com.branetor.selfhelp.storage.dao.CommodityEditionDetailDao_Impl;
import com.branetor.selfhelp.storage.dao.CommodityEditionTypeDao;
import com.branetor.selfhelp.storage.dao.CommodityEditionTypeDao_Impl;
import com.branetor.selfhelp.storage.dao.CommodityRecordDao;
import com.branetor.selfhelp.storage.dao.CommodityRecordDao_Impl;
import com.branetor.selfhelp.storage.dao.CommodityTypeRecordDao;
import com.branetor.selfhelp.storage.dao.CommodityTypeRecordDao_Impl;
import com.branetor.selfhelp.storage.dao.FaceTokenDao;
import com.branetor.selfhelp.storage.dao.FaceTokenDao_Impl;
import com.branetor.selfhelp.storage.dao.MemberTypeRecordDao;
import com.branetor.selfhelp.storage.dao.MemberTypeRecordDao_Impl;
import com.branetor.selfhelp.storage.dao.StoreConfigDao;
import com.branetor.selfhelp.storage.dao.StoreConfigDao_Impl;
import com.branetor.selfhelp.storage.dao.TfCardDao;
import com.branetor.selfhelp.storage.dao.TfCardDao_Impl;
import com.branetor.selfhelp.storage.dao.TfDiscountRecordDao;
import com.branetor.selfhelp.storage.dao.TfDiscountRecordDao_Impl;
import com.branetor.selfhelp.storage.dao.TfFaceDatabaseDao;
import com.branetor.selfhelp.storage.dao.TfFaceDatabaseDao_Impl;
import com.branetor.selfhelp.storage.dao.TfMealtimesDao;
import com.branetor.selfhelp.storage.dao.TfMealtimesDao_Impl;
import com.branetor.selfhelp.storage.dao.TfMemberAccountRecordDao;
import com.branetor.selfhelp.storage.dao.TfMemberAccountRecordDao_Impl;
import com.branetor.selfhelp.storage.dao.TfMemberDao;
import com.branetor.selfhelp.storage.dao.TfMemberDao_Impl;
import com.branetor.selfhelp.storage.dao.TfStroeRecordDao;
import com.branetor.selfhelp.storage.dao.TfStroeRecordDao_Impl;
import com.branetor.selfhelp.storage.dao.TfUserDao;
import com.branetor.selfhelp.storage.dao.TfUserDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the shape of Room's generated database class; Room finds it by name through
 * Room.databaseBuilder. Each table's columns, types and key come from the INSERT and UPDATE
 * statements of its dao *_Impl class. A change to the DDL needs a new identity hash and a new
 * version (the old file is then dropped and rebuilt): room_master_table keeps the hash, and every
 * open checks it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile, so the unlocked read in its accessor sees a DAO only after its
  // constructor has finished. Null means the DAO has not been built yet.
  private volatile CommodityEditionDao _commodityEditionDao;

  private volatile CommodityEditionDetailDao _commodityEditionDetailDao;

  private volatile CommodityEditionTypeDao _commodityEditionTypeDao;

  private volatile CommodityRecordDao _commodityRecordDao;

  private volatile CommodityTypeRecordDao _commodityTypeRecordDao;

  private volatile FaceTokenDao _faceTokenDao;

  private volatile MemberTypeRecordDao _memberTypeRecordDao;

  private volatile StoreConfigDao _storeConfigDao;

  private volatile TfCardDao _tfCardDao;

  private volatile TfDiscountRecordDao _tfDiscountRecordDao;

  private volatile TfFaceDatabaseDao _tfFaceDatabaseDao;

  private volatile TfMealtimesDao _tfMealtimesDao;

  private volatile TfMemberAccountRecordDao _tfMemberAccountRecordDao;

  private volatile TfMemberDao _tfMemberDao;

  private volatile TfStroeRecordDao _tfStroeRecordDao;

  private volatile TfUserDao _tfUserDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 is the schema version RoomOpenHelper compares with the file's. The hash string
    // passed after this delegate must equal the literal inserted into room_master_table below, or
    // an existing file fails the identity check on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs on a new database file, and again after dropAllTables when a version change falls
      // back to a destructive rebuild. IF NOT EXISTS keeps each statement harmless if the table is
      // already there.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The TEXT key columns are NOT NULL, so an insert with a null key fails instead of storing
        // a keyless row. CREATETIME and UPDATETIME are INTEGER NOT NULL in this table and in most
        // of the others.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CommodityEditionDetailInfo` (`CDE_ID` TEXT NOT NULL, `COR_ID` TEXT, `CDR_ID` TEXT, `CET_ID` TEXT, `CET_NAME` TEXT, `CE_ID` TEXT, `CE_NAME` TEXT, `CREATETIME` INTEGER NOT NULL, `UPDATETIME` INTEGER NOT NULL, `SPEC_PRICE` TEXT, `STORE_CODE` TEXT, `CLIENT_CODE` TEXT, PRIMARY KEY(`CDE_ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CommodityEditionInfo` (`SEQNO` TEXT NOT NULL, `CI_ID` INTEGER NOT NULL, `TYPE_ID` TEXT, `NAME` TEXT, `E_NAME` TEXT, `SORT` TEXT, `STATUS` TEXT, `CREATETIME` INTEGER NOT NULL, `UPDATETIME` INTEGER NOT NULL, `SPEC_PRICE` TEXT, `STORE_CODE` TEXT, `CLIENT_CODE` TEXT, PRIMARY KEY(`SEQNO`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CommodityEditionTypeInfo` (`SEQNO` TEXT NOT NULL, `TYPE_NAME` TEXT, `E_TYPE_NAME` TEXT, `CI_ID` INTEGER NOT NULL, `CREATETIME` INTEGER NOT NULL, `UPDATETIME` INTEGER NOT NULL, `STORE_CODE` TEXT, `CLIENT_CODE` TEXT, PRIMARY KEY(`SEQNO`))");
        // This is the only table keyed by an INTEGER column, CI_ID. It also holds the only REAL
        // columns, MIN_INVENTORY and MAX_INVENTORY. Prices such as CI_PRICE are TEXT, so ORDER BY
        // or < on them compares strings, not numbers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CommodityRecordInfo` (`CI_ID` INTEGER NOT NULL, `CI_NO` TEXT, `CI_NAME` TEXT, `CI_NUMBER` TEXT, `CI_PRICE` TEXT, `CI_NUM` TEXT, `CI_IMPORTPRICE` TEXT, `CI_SALEPRICE` TEXT, `CI_MEMBERPRICE` TEXT, `CI_UNIT` TEXT, `CI_VOLUM` TEXT, `CI_DISCOUNT` TEXT, `CI_REMARKS` TEXT, `CREATETIME` INTEGER NOT NULL, `UPDATETIME` INTEGER NOT NULL, `USE_STATUS` TEXT, `CT_ID` TEXT, `CI_SPELL` TEXT, `CLIENT_CODE` TEXT, `STORE_CODE` TEXT, `CI_IMPPRICE1` TEXT, `CI_IMPPRICE2` TEXT, `CI_IMPPRICE3` TEXT, `CI_MINPRICE` TEXT, `CI_CONENT` TEXT, `MIN_INVENTORY` REAL NOT NULL, `MAX_INVENTORY` REAL NOT NULL, `ENGLISH_NAME` TEXT, `INVENTORY_STATUS` TEXT, `WARRANTY_STATUS` TEXT, `TEMP10` TEXT, `WARRANTY_DAY` INTEGER NOT NULL, `WARN_DAY` INTEGER NOT NULL, `UU_ID` TEXT, PRIMARY KEY(`CI_ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CommodityTypeRecordInfo` (`SEQNO` TEXT NOT NULL, `TYPE_NAME` TEXT, `CREATETIME` INTEGER NOT NULL, `UPDATETIME` INTEGER NOT NULL, `P_ID` TEXT, `CLIENT_CODE` TEXT, `STORE_CODE` TEXT, `STATUS` TEXT, `SORT` TEXT, `T_ID` TEXT, PRIMARY KEY(`SEQNO`))");
        // Unlike the other tables, UPDATETIME is TEXT here, and there is no CREATETIME column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FaceTokenInfo` (`MI_ID` TEXT NOT NULL, `faceToken` TEXT, `UPDATETIME` TEXT, PRIMARY KEY(`MI_ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MemberTypeRecordInfo` (`SEQNO` TEXT NOT NULL, `TYPE_NAME` TEXT, `CREATETIME` INTEGER NOT NULL, `UPDATETIME` INTEGER NOT NULL, `P_ID` TEXT, `CLIENT_CODE` TEXT, `STORE_CODE` TEXT, `STATUS` TEXT, `SORT` TEXT, `T_ID` TEXT, `DISCOUNT_RATE` TEXT, PRIMARY KEY(`SEQNO`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StoreConfigInfo` (`SEQNO` TEXT NOT NULL, `STORE_CODE` TEXT, `CLIENT_CODE` TEXT, `CLOUD` TEXT, `STORE_TYPE` TEXT, `CREATETIME` INTEGER NOT NULL, `UPDATETIME` INTEGER NOT NULL, `ROUND` TEXT, `SET_MEAL` TEXT, `DISCOUNT` TEXT, `LOGOUT` TEXT, `OD_MONEY` TEXT, `ONLINE_DISCOUNT` TEXT, `INLINE_DISCOUNT` TEXT, `TAKE_OUT_CHECK` TEXT, `IS_MEMBER_JOIN` TEXT, `CARD_COST` TEXT, `SUBSIDY_JUDGE` TEXT, `PRICING` TEXT, `IS_OPEN_SCAN_DESK` TEXT, `IS_AUTO_PRINT` TEXT, PRIMARY KEY(`SEQNO`))");
        // The table name is spelled TfCardinfo with a lower-case i. That exact spelling is
        // repeated in the drop, delete and tracker lists, so a rename must change all four.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TfCardinfo` (`IC_ID` TEXT NOT NULL, `CREATETIME` INTEGER NOT NULL, `UPDATETIME` INTEGER NOT NULL, `IC_TYPE` TEXT, `MI_ID` TEXT, `IC_SERIAL_NUMBER` TEXT, `U_ID` TEXT, `IC_STATUS` TEXT, `STORE_CODE` TEXT, `CLIENT_CODE` TEXT, `IC_SN` TEXT, PRIMARY KEY(`IC_ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TfDiscountRecordInfo` (`SEQNO` TEXT NOT NULL, `DISCOUNT_TYPE` TEXT, `CREATETIME` INTEGER NOT NULL, `UPDATETIME` INTEGER NOT NULL, `STARTTIME` TEXT, `ENDTIME` TEXT, `STORE_CODE` TEXT, `CLIENT_CODE` TEXT, `DISCOUNT_STATUS` TEXT, `DISCOUNT_RATE_C1` TEXT, `DISCOUNT_RATE_C2` TEXT, `DISCOUNT_RATE_C3` TEXT, `DISCOUNT_RATE_C4` TEXT, `DISCOUNT_RATE_C5` TEXT, `DISCOUNT_RATE_C6` TEXT, `DISCOUNT_RATE_C7` TEXT, `DISCOUNT_RATE_C8` TEXT, `DISCOUNT_RATE_C9` TEXT, `DISCOUNT_RATE_C10` TEXT, PRIMARY KEY(`SEQNO`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TfFaceDatabaseInfo` (`SEQNO` TEXT NOT NULL, `MI_ID` TEXT, `CREATETIME` INTEGER NOT NULL, `UPDATETIME` INTEGER NOT NULL, `CLIENT_CODE` TEXT, `STORE_CODE` TEXT, `MI_PHOTO_URL` TEXT, `MI_PHOTO_STATUS` TEXT, `MI_PHOTO_UPLOAD_TYPE` TEXT, `FaceToken` TEXT, PRIMARY KEY(`SEQNO`))");
        // Start and end times are TEXT, there is no CREATETIME, and only UPDATETIME is numeric.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TfMealtimesInfo` (`MT_ID` TEXT NOT NULL, `MT_NAME` TEXT, `STARTTIME` TEXT, `ENDTIME` TEXT, `MT_STATUS` TEXT, `UPDATETIME` INTEGER NOT NULL, `CLIENT_CODE` TEXT, `STORE_CODE` TEXT, PRIMARY KEY(`MT_ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TfMemberAccountRecordInfo` (`ACCOUNT_ID` TEXT NOT NULL, `BALANCE` TEXT, `TOTAL_RECHARGE_MONEY` TEXT, `ACCOUNT_STATUS` TEXT, `REFUND_STATUS` TEXT, `CREATETIME` INTEGER NOT NULL, `UPDATETIME` INTEGER NOT NULL, `MI_ID` TEXT, `ACCOUNT_TYPE` TEXT, `STORE_CODE` TEXT, `CLIENT_CODE` TEXT, `ISM_STATUS` TEXT, `U_ID` TEXT, PRIMARY KEY(`ACCOUNT_ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TfMemberInfo` (`MI_ID` TEXT NOT NULL, `MI_NO` TEXT, `MI_NAME` TEXT, `MI_PHONE` TEXT, `MI_PAPERWORK_NO` TEXT, `MI_PASSWORD` TEXT, `MI_ADDR` TEXT, `MI_STATUS` TEXT, `MI_TYPE` TEXT, `COMPANY_ID` TEXT, `BRANCH_ID` TEXT, `ISM_STATUS` TEXT, `CREATETIME` INTEGER NOT NULL, `UPDATETIME` INTEGER NOT NULL, `STORE_CODE` TEXT, `CLIENT_CODE` TEXT, `MEMBER_IMG` TEXT, `MI_SEX` TEXT, `MI_EMAIL` TEXT, `MI_AGE` TEXT, `MI_BIRTH` INTEGER NOT NULL, `OPEN_ID` TEXT, PRIMARY KEY(`MI_ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TfStoreRecordInfo` (`STORE_ID` TEXT NOT NULL, `STORE_NAME` TEXT, `STORE_ADDR` TEXT, `STORE_STATUS` TEXT, `STORE_CODE` TEXT, `CREATETIME` INTEGER NOT NULL, `UPDATETIME` INTEGER NOT NULL, `CLIENT_CODE` TEXT, `STORE_DUTY_PERSON` TEXT, `STORE_DUTY_PHONE` TEXT, `SYN_STATUS` TEXT, `VAILD_TIME` INTEGER NOT NULL, `APPID` TEXT, `SECRET` TEXT, `SMS` TEXT, PRIMARY KEY(`STORE_ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TfUserInfo` (`U_ID` TEXT NOT NULL, `UNO` TEXT, `UNAME` TEXT, `UPHONE` TEXT, `UADDR` TEXT, `UPAPERWORK_NO` TEXT, `USEX` TEXT, `CREATETIME` INTEGER NOT NULL, `UPDATETIME` INTEGER NOT NULL, `USTATUS` TEXT, `ULOGINNO` TEXT, `UPASSWORD` TEXT, `UTYPE` TEXT, `STORE_CODE` TEXT, `CLIENT_CODE` TEXT, PRIMARY KEY(`U_ID`))");
        // room_master_table is Room's own bookkeeping table. It is left out of the drop, delete
        // and tracker lists, so clearAllTables keeps the stored identity hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed row id 42, the row RoomOpenHelper reads back. Running
        // this again after a destructive rebuild overwrites the stored hash instead of adding a
        // second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e64da35902cfa83b33bef214c370e900')");
      }

      // Called for a destructive rebuild. It drops every table in the same order they were
      // created, then notifies each registered callback through onDestructiveMigration.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `CommodityEditionDetailInfo`");
        db.execSQL("DROP TABLE IF EXISTS `CommodityEditionInfo`");
        db.execSQL("DROP TABLE IF EXISTS `CommodityEditionTypeInfo`");
        db.execSQL("DROP TABLE IF EXISTS `CommodityRecordInfo`");
        db.execSQL("DROP TABLE IF EXISTS `CommodityTypeRecordInfo`");
        db.execSQL("DROP TABLE IF EXISTS `FaceTokenInfo`");
        db.execSQL("DROP TABLE IF EXISTS `MemberTypeRecordInfo`");
        db.execSQL("DROP TABLE IF EXISTS `StoreConfigInfo`");
        db.execSQL("DROP TABLE IF EXISTS `TfCardinfo`");
        db.execSQL("DROP TABLE IF EXISTS `TfDiscountRecordInfo`");
        db.execSQL("DROP TABLE IF EXISTS `TfFaceDatabaseInfo`");
        db.execSQL("DROP TABLE IF EXISTS `TfMealtimesInfo`");
        db.execSQL("DROP TABLE IF EXISTS `TfMemberAccountRecordInfo`");
        db.execSQL("DROP TABLE IF EXISTS `TfMemberInfo`");
        db.execSQL("DROP TABLE IF EXISTS `TfStoreRecordInfo`");
        db.execSQL("DROP TABLE IF EXISTS `TfUserInfo`");
        // mCallbacks is read once into a local, and a null list skips the loop.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once, after createAllTables on a new file, and only forwards the event to the
      // builder's callbacks.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before internalInitInvalidationTracker, which prepares change
        // tracking on this connection. The callbacks' onOpen then sees a fully set-up database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before a migration. This schema declares no FTS tables,
        // so it has none of its own to drop.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because this schema has no FTS triggers or views to rebuild after a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // There is no schema export to check against; with no migrations listed, a version change
      // drops and recreates every table (fallbackToDestructiveMigration in StorageManage).
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // A true result with no message lets any existing table layout pass, so only the identity
        // hash and the version guard the file.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e64da35902cfa83b33bef214c370e900");
    // config.name is the file name given to the builder. Nothing is opened here; the callback
    // first runs when the helper's getWritableDatabase or getReadableDatabase is called.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory carried in the same configuration turns these settings into the open helper Room
    // uses for all access.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names every table whose changes can be reported to observers such as LiveData queries.
    // Changes to a table missing from this list would not be reported.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CommodityEditionDetailInfo","CommodityEditionInfo","CommodityEditionTypeInfo","CommodityRecordInfo","CommodityTypeRecordInfo","FaceTokenInfo","MemberTypeRecordInfo","StoreConfigInfo","TfCardinfo","TfDiscountRecordInfo","TfFaceDatabaseInfo","TfMealtimesInfo","TfMemberAccountRecordInfo","TfMemberInfo","TfStoreRecordInfo","TfUserInfo");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All sixteen deletes share one transaction, so a failure in any of them rolls all of them
      // back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CommodityEditionDetailInfo`");
      _db.execSQL("DELETE FROM `CommodityEditionInfo`");
      _db.execSQL("DELETE FROM `CommodityEditionTypeInfo`");
      _db.execSQL("DELETE FROM `CommodityRecordInfo`");
      _db.execSQL("DELETE FROM `CommodityTypeRecordInfo`");
      _db.execSQL("DELETE FROM `FaceTokenInfo`");
      _db.execSQL("DELETE FROM `MemberTypeRecordInfo`");
      _db.execSQL("DELETE FROM `StoreConfigInfo`");
      _db.execSQL("DELETE FROM `TfCardinfo`");
      _db.execSQL("DELETE FROM `TfDiscountRecordInfo`");
      _db.execSQL("DELETE FROM `TfFaceDatabaseInfo`");
      _db.execSQL("DELETE FROM `TfMealtimesInfo`");
      _db.execSQL("DELETE FROM `TfMemberAccountRecordInfo`");
      _db.execSQL("DELETE FROM `TfMemberInfo`");
      _db.execSQL("DELETE FROM `TfStoreRecordInfo`");
      _db.execSQL("DELETE FROM `TfUserInfo`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally. It commits only if setTransactionSuccessful was reached
      // and rolls back otherwise, and the cleanup below runs in both cases.
      super.endTransaction();
      // A FULL checkpoint moves the write-ahead log's pages into the main file first, so the
      // VACUUM that follows can shrink the file itself. The cursor is closed at once because only
      // the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller already holds an outer one, the
      // file is left unshrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its *_Impl reports needing. RoomDatabase
  // checks this map against the converters given to the builder when it initializes.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CommodityEditionDao.class, CommodityEditionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommodityEditionDetailDao.class, CommodityEditionDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommodityEditionTypeDao.class, CommodityEditionTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommodityRecordDao.class, CommodityRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommodityTypeRecordDao.class, CommodityTypeRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FaceTokenDao.class, FaceTokenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MemberTypeRecordDao.class, MemberTypeRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoreConfigDao.class, StoreConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TfCardDao.class, TfCardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TfDiscountRecordDao.class, TfDiscountRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TfFaceDatabaseDao.class, TfFaceDatabaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TfMealtimesDao.class, TfMealtimesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TfMemberAccountRecordDao.class, TfMemberAccountRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TfMemberDao.class, TfMemberDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TfStroeRecordDao.class, TfStroeRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TfUserDao.class, TfUserDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // The set is empty, so Room has no auto-migration specs to instantiate.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no auto migrations, so a version change relies on whatever migrations or fallback the
  // builder supplies.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked read returns the cached DAO on most calls. The
  // second null check inside the lock stops two threads that both saw null from building two
  // instances.
  @Override
  public CommodityEditionDao commodityEditionDao() {
    if (_commodityEditionDao != null) {
      return _commodityEditionDao;
    } else {
      // All sixteen accessors lock on this same database object, so concurrent first calls to
      // different DAOs briefly wait on one another.
      synchronized(this) {
        if(_commodityEditionDao == null) {
          _commodityEditionDao = new CommodityEditionDao_Impl(this);
        }
        // Returning from inside the lock hands back either the instance just stored or the one
        // another thread built first.
        return _commodityEditionDao;
      }
    }
  }

  @Override
  public CommodityEditionDetailDao commodityEditionDetailDao() {
    if (_commodityEditionDetailDao != null) {
      return _commodityEditionDetailDao;
    } else {
      synchronized(this) {
        if(_commodityEditionDetailDao == null) {
          _commodityEditionDetailDao = new CommodityEditionDetailDao_Impl(this);
        }
        return _commodityEditionDetailDao;
      }
    }
  }

  @Override
  public CommodityEditionTypeDao commodityEditionTypeDao() {
    if (_commodityEditionTypeDao != null) {
      return _commodityEditionTypeDao;
    } else {
      synchronized(this) {
        if(_commodityEditionTypeDao == null) {
          _commodityEditionTypeDao = new CommodityEditionTypeDao_Impl(this);
        }
        return _commodityEditionTypeDao;
      }
    }
  }

  // Same pattern: CommodityRecordDao_Impl receives this database and runs its statements through
  // it.
  @Override
  public CommodityRecordDao commodityRecordDao() {
    if (_commodityRecordDao != null) {
      return _commodityRecordDao;
    } else {
      synchronized(this) {
        if(_commodityRecordDao == null) {
          _commodityRecordDao = new CommodityRecordDao_Impl(this);
        }
        return _commodityRecordDao;
      }
    }
  }

  @Override
  public CommodityTypeRecordDao commodityTypeRecordDao() {
    if (_commodityTypeRecordDao != null) {
      return _commodityTypeRecordDao;
    } else {
      synchronized(this) {
        if(_commodityTypeRecordDao == null) {
          _commodityTypeRecordDao = new CommodityTypeRecordDao_Impl(this);
        }
        return _commodityTypeRecordDao;
      }
    }
  }

  @Override
  public FaceTokenDao faceTokenDao() {
    if (_faceTokenDao != null) {
      return _faceTokenDao;
    } else {
      synchronized(this) {
        if(_faceTokenDao == null) {
          _faceTokenDao = new FaceTokenDao_Impl(this);
        }
        return _faceTokenDao;
      }
    }
  }

  @Override
  public MemberTypeRecordDao memberTypeRecordDao() {
    if (_memberTypeRecordDao != null) {
      return _memberTypeRecordDao;
    } else {
      synchronized(this) {
        if(_memberTypeRecordDao == null) {
          _memberTypeRecordDao = new MemberTypeRecordDao_Impl(this);
        }
        return _memberTypeRecordDao;
      }
    }
  }

  @Override
  public StoreConfigDao storeConfigDao() {
    if (_storeConfigDao != null) {
      return _storeConfigDao;
    } else {
      synchronized(this) {
        if(_storeConfigDao == null) {
          _storeConfigDao = new StoreConfigDao_Impl(this);
        }
        return _storeConfigDao;
      }
    }
  }

  @Override
  public TfCardDao tfCardDao() {
    if (_tfCardDao != null) {
      return _tfCardDao;
    } else {
      synchronized(this) {
        if(_tfCardDao == null) {
          _tfCardDao = new TfCardDao_Impl(this);
        }
        return _tfCardDao;
      }
    }
  }

  @Override
  public TfDiscountRecordDao tfDiscountRecordDao() {
    if (_tfDiscountRecordDao != null) {
      return _tfDiscountRecordDao;
    } else {
      synchronized(this) {
        if(_tfDiscountRecordDao == null) {
          _tfDiscountRecordDao = new TfDiscountRecordDao_Impl(this);
        }
        return _tfDiscountRecordDao;
      }
    }
  }

  @Override
  public TfFaceDatabaseDao tfFaceDatabaseDao() {
    if (_tfFaceDatabaseDao != null) {
      return _tfFaceDatabaseDao;
    } else {
      synchronized(this) {
        if(_tfFaceDatabaseDao == null) {
          _tfFaceDatabaseDao = new TfFaceDatabaseDao_Impl(this);
        }
        return _tfFaceDatabaseDao;
      }
    }
  }

  @Override
  public TfMealtimesDao tfMealtimesDao() {
    if (_tfMealtimesDao != null) {
      return _tfMealtimesDao;
    } else {
      synchronized(this) {
        if(_tfMealtimesDao == null) {
          _tfMealtimesDao = new TfMealtimesDao_Impl(this);
        }
        return _tfMealtimesDao;
      }
    }
  }

  @Override
  public TfMemberAccountRecordDao tfMemberAccountRecordDao() {
    if (_tfMemberAccountRecordDao != null) {
      return _tfMemberAccountRecordDao;
    } else {
      synchronized(this) {
        if(_tfMemberAccountRecordDao == null) {
          _tfMemberAccountRecordDao = new TfMemberAccountRecordDao_Impl(this);
        }
        return _tfMemberAccountRecordDao;
      }
    }
  }

  @Override
  public TfMemberDao tfMemberDao() {
    if (_tfMemberDao != null) {
      return _tfMemberDao;
    } else {
      synchronized(this) {
        if(_tfMemberDao == null) {
          _tfMemberDao = new TfMemberDao_Impl(this);
        }
        return _tfMemberDao;
      }
    }
  }

  @Override
  public TfStroeRecordDao tfStroeRecordDao() {
    if (_tfStroeRecordDao != null) {
      return _tfStroeRecordDao;
    } else {
      synchronized(this) {
        if(_tfStroeRecordDao == null) {
          _tfStroeRecordDao = new TfStroeRecordDao_Impl(this);
        }
        return _tfStroeRecordDao;
      }
    }
  }

  // Last accessor of the same lazy pattern. A new DAO added after it needs its own volatile field
  // so the unlocked read stays correct.
  @Override
  public TfUserDao tfUserDao() {
    if (_tfUserDao != null) {
      return _tfUserDao;
    } else {
      synchronized(this) {
        if(_tfUserDao == null) {
          _tfUserDao = new TfUserDao_Impl(this);
        }
        return _tfUserDao;
      }
    }
  }
}
