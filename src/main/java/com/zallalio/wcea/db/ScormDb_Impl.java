/*
 * Sets up the Room database that keeps ScormData rows in one table and hands out its DAO. Room
 * calls createOpenHelper when the database is first opened. Its delegate creates, drops, validates
 * and opens the schema at version 6. The invalidation tracker watches ScormData, clearAllTables
 * empties it, and getScormDataDao builds one ScormDataDao_Impl for each database instance. The
 * CREATE TABLE text and the column map in onValidateSchema must describe the same schema, or an
 * existing file fails validation when it is opened.
 */
package com.zallalio.wcea.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zallalio.wcea.dao.ScormDataDao;
import com.zallalio.wcea.dao.ScormDataDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScormDb_Impl extends ScormDb {
  // Cached DAO. It is volatile so that a value written inside the synchronized block in
  // getScormDataDao is seen by threads that read it without the lock.
  private volatile ScormDataDao _scormDataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 6 is the schema version. The first hash must equal the one written into
    // room_master_table in createAllTables, because Room compares the stored hash with it when it
    // opens an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id is NOT NULL, and it alone forms the primary key, so a second row with the same
        // id conflicts. Every other column accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScormData` (`id` TEXT NOT NULL, `lessonKey` TEXT, `lessonLocation` TEXT, `sessionKey` TEXT, `sessionTime` TEXT, `suspend_data` TEXT, `lastViewed` INTEGER, `progressStatus` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single fixed-key row, so running this again leaves one hash
        // row and no duplicate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62d9113b333b7e8d8a00c2177232867c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ScormData`");
        // Callbacks hear about the destructive migration only after the table is dropped. A null
        // list means none were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before the callbacks run, so a
        // callback's onOpen can already use Room.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsScormData = new HashMap<String, TableInfo.Column>(8);
        // Each Column takes the name, SQL type, not-null flag and primary-key position. Only id
        // has position 1, matching PRIMARY KEY(`id`), and the other seven have 0.
        _columnsScormData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScormData.put("lessonKey", new TableInfo.Column("lessonKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScormData.put("lessonLocation", new TableInfo.Column("lessonLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScormData.put("sessionKey", new TableInfo.Column("sessionKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScormData.put("sessionTime", new TableInfo.Column("sessionTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScormData.put("suspend_data", new TableInfo.Column("suspend_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScormData.put("lastViewed", new TableInfo.Column("lastViewed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScormData.put("progressStatus", new TableInfo.Column("progressStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScormData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScormData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScormData = new TableInfo("ScormData", _columnsScormData, _foreignKeysScormData, _indicesScormData);
        final TableInfo _existingScormData = TableInfo.read(_db, "ScormData");
        // Any difference in columns, foreign keys or indices from the live table fails validation.
        // The message prints both descriptions so the drift can be located.
        if (!_infoScormData.equals(_existingScormData)) {
          return new RoomOpenHelper.ValidationResult(false, "ScormData(com.zallalio.wcea.data.model.ScormData).\n"
                  + " Expected:\n" + _infoScormData + "\n"
                  + " Found:\n" + _existingScormData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "62d9113b333b7e8d8a00c2177232867c", "a1e3f1390a60665737aa44a936608db3");
    // The file name comes from the Room configuration. The factory's helper calls the callback
    // built above when it creates, upgrades and opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so change notifications come from ScormData only.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ScormData");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ScormData`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction even when DELETE throws, then checkpoints the WAL
      // and vacuums. VACUUM cannot run inside a transaction, so it is skipped while an outer
      // transaction is still open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converters the DAO needs, keyed by DAO class, so Room can check them against the
    // ones the builder supplied.
    _typeConvertersMap.put(ScormDataDao.class, ScormDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty list because no auto migrations are declared, which matches the empty spec
    // set above.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public ScormDataDao getScormDataDao() {
    // Double-checked locking. The unlocked read covers the common case, and the second null check
    // under the lock stops two threads that both passed the first check from each building a DAO.
    if (_scormDataDao != null) {
      return _scormDataDao;
    } else {
      synchronized(this) {
        if(_scormDataDao == null) {
          _scormDataDao = new ScormDataDao_Impl(this);
        }
        return _scormDataDao;
      }
    }
  }
}
