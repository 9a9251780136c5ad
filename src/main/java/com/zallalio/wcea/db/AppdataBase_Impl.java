/*
 * Defines the SQLite schema for four tables and hands it to Room through RoomOpenHelper, then
 * serves the data-access objects that run on it. createOpenHelper wires a delegate into the helper
 * factory from the configuration. That delegate creates and stamps a new database, runs callbacks
 * around drops and opens, and checks on opening that each table on disk still matches the expected
 * columns. The same four table names feed the invalidation tracker and clearAllTables. Each DAO
 * getter builds its object once and passes this database to it, so all DAOs share one connection
 * and tracker.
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

import com.zallalio.wcea.dao.CoursesDao;
import com.zallalio.wcea.dao.CoursesDao_Impl;
import com.zallalio.wcea.dao.DownloadDataDao;
import com.zallalio.wcea.dao.DownloadDataDao_Impl;
import com.zallalio.wcea.dao.ExamDao;
import com.zallalio.wcea.dao.ExamDao_Impl;
import com.zallalio.wcea.dao.NotificationDao;
import com.zallalio.wcea.dao.NotificationDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for course.db: Course, DownloadData, ExamData and NotificationData, at
 * schema version 12, where the migrations in AppdataBase end. The schema, the table definitions and
 * the identity hash below must change together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppdataBase_Impl extends AppdataBase {
  // Each DAO is built on first request and then reused. The fields are volatile so the unlocked
  // first read in each getter sees a fully constructed object when another thread created it.
  private volatile CoursesDao _courseDao;
  private volatile DownloadDataDao _downloadDataDao;
  private volatile ExamDao _examDao;
  private volatile NotificationDao _notificationDao;

  // Room calls this once to get the helper behind every database access. The helper's callback is
  // the RoomOpenHelper below, so create, upgrade and open events all go through the delegate.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares version 12 with the version stored in the file. When they differ, it
    // runs the configuration's migrations between onPreMigrate and onPostMigrate. The two strings
    // after the delegate are the identity hash and the legacy hash it checks against
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
      // Runs only for a fresh database, or after dropAllTables in a destructive migration. IF NOT
      // EXISTS keeps a repeat call harmless. Every column type, NOT NULL flag and primary key here
      // must stay in step with onValidateSchema, or a database built here would not match what
      // validation expects.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Course has 44 columns. Only id, price and rating are NOT NULL, and id is the sole
        // primary key, so inserting the same id again hits the key constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Course` (`id` TEXT NOT NULL, `name` TEXT, `codes` TEXT, `preview_url` TEXT, `scorm_resources_url` TEXT, `description` TEXT, `thumbnail_name` TEXT, `thumbnail_storage` TEXT, `training_cover` TEXT, `exam_type` TEXT, `price` REAL NOT NULL, `currency_symbol` TEXT, `is_free` TEXT, `only_free` TEXT, `duration` TEXT, `can_be_downloadable` TEXT, `is_downloadable` TEXT, `rating` INTEGER NOT NULL, `date_modified` TEXT, `date_updated` TEXT, `launch_date` TEXT, `organization` TEXT, `author` TEXT, `specialties` TEXT, `sectors` TEXT, `accreditors` TEXT, `isDownload` TEXT, `isReadStatus` TEXT, `is_scorm_completed_event_available` INTEGER, `social_group_level_1` TEXT, `social_group_level_2` TEXT, `social_group_level_3` TEXT, `content_type` INTEGER, `webinar_start_time` TEXT, `scorm_date_added` TEXT, `webinar_maximum_attendees` INTEGER, `topology_level_1` TEXT, `topology_level_2` TEXT, `topology_level_3` TEXT, `accreditors_information` TEXT, `course_disclosure` TEXT, `event_location` TEXT, `event_geo_location` TEXT, `course_disclosures` TEXT, PRIMARY KEY(`id`))");
        // DownloadData is keyed by downloadId, and its only other column, course, is nullable
        // text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadData` (`downloadId` TEXT NOT NULL, `course` TEXT, PRIMARY KEY(`downloadId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExamData` (`examID` TEXT NOT NULL, `numberOfAttempts` INTEGER NOT NULL, `maxAttempt` INTEGER NOT NULL, `examSubmitArray` TEXT, `examPassed` TEXT, PRIMARY KEY(`examID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationData` (`notificationID` TEXT NOT NULL, `title` TEXT, `body` TEXT, `bigPicture` TEXT, `launchURL` TEXT, `groupMessage` TEXT, `fromProjectNumber` TEXT, `rawPayload` TEXT, `priority` INTEGER NOT NULL, `lockScreenVisibility` INTEGER NOT NULL, `time` INTEGER NOT NULL, `isAlreadyRead` INTEGER NOT NULL, `smallIcon` TEXT, `largeIcon` TEXT, PRIMARY KEY(`notificationID`))");
        // room_master_table is separate from the entity tables and is not dropped by
        // dropAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed row id combined with INSERT OR REPLACE keeps exactly one row, which is
        // overwritten rather than duplicated. The hash written here is the same string passed
        // first to RoomOpenHelper at the end of the delegate, and the two must change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'be477c2b7e317b3873bfa12e8d087e13')");
      }

      // Drops the four entity tables but leaves room_master_table. After the drop, each registered
      // callback's onDestructiveMigration runs in list order on the same database.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Course`");
        _db.execSQL("DROP TABLE IF EXISTS `DownloadData`");
        _db.execSQL("DROP TABLE IF EXISTS `ExamData`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationData`");
        // mCallbacks is checked for null so a database built without callbacks skips notification.
        // The index loop caches the size once before iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // The tables already exist by the time this runs, so it only forwards the creation event to
      // each registered callback.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase must be set before internalInitInvalidationTracker so the tracker works on this
      // connection. User callbacks run last, after tracking is ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes the full-text sync triggers before any migration step runs. The shadow-table map
      // in createInvalidationTracker is empty, so no full-text tables are declared here.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Intentionally empty: nothing is restored after a migration. The resulting schema is
      // checked by onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table it builds the expected TableInfo, reads the actual one from disk and
      // compares them. It returns at the first mismatch, in the order Course, DownloadData,
      // ExamData, NotificationData, so a fault in a later table shows only after the earlier
      // tables pass. The failure message names the table, its entity class, and both descriptions.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, type affinity, notNull, primary-key position, default value
        // and origin. Position 1 marks the first key column and 0 means not in the key. The map
        // capacity of 44 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsCourse = new HashMap<String, TableInfo.Column>(44);
        // id is the only key column. Adding a field to Course needs a line here, a matching column
        // in the CREATE statement, and a migration that adds it to existing files.
        _columnsCourse.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("codes", new TableInfo.Column("codes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("preview_url", new TableInfo.Column("preview_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("scorm_resources_url", new TableInfo.Column("scorm_resources_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("thumbnail_name", new TableInfo.Column("thumbnail_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("thumbnail_storage", new TableInfo.Column("thumbnail_storage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("training_cover", new TableInfo.Column("training_cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("exam_type", new TableInfo.Column("exam_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // price (REAL) and rating (INTEGER) are declared not null. An existing database whose
        // columns allow null, or have another type, fails this check.
        _columnsCourse.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("currency_symbol", new TableInfo.Column("currency_symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("is_free", new TableInfo.Column("is_free", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("only_free", new TableInfo.Column("only_free", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("can_be_downloadable", new TableInfo.Column("can_be_downloadable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("is_downloadable", new TableInfo.Column("is_downloadable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("date_modified", new TableInfo.Column("date_modified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("date_updated", new TableInfo.Column("date_updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("launch_date", new TableInfo.Column("launch_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("organization", new TableInfo.Column("organization", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("specialties", new TableInfo.Column("specialties", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("sectors", new TableInfo.Column("sectors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("accreditors", new TableInfo.Column("accreditors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("isDownload", new TableInfo.Column("isDownload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("isReadStatus", new TableInfo.Column("isReadStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // is_scorm_completed_event_available, content_type and webinar_maximum_attendees are
        // nullable INTEGER columns, unlike rating, so a missing value is stored as NULL.
        _columnsCourse.put("is_scorm_completed_event_available", new TableInfo.Column("is_scorm_completed_event_available", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("social_group_level_1", new TableInfo.Column("social_group_level_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("social_group_level_2", new TableInfo.Column("social_group_level_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("social_group_level_3", new TableInfo.Column("social_group_level_3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("content_type", new TableInfo.Column("content_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("webinar_start_time", new TableInfo.Column("webinar_start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("scorm_date_added", new TableInfo.Column("scorm_date_added", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("webinar_maximum_attendees", new TableInfo.Column("webinar_maximum_attendees", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("topology_level_1", new TableInfo.Column("topology_level_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("topology_level_2", new TableInfo.Column("topology_level_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("topology_level_3", new TableInfo.Column("topology_level_3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("accreditors_information", new TableInfo.Column("accreditors_information", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("course_disclosure", new TableInfo.Column("course_disclosure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("event_location", new TableInfo.Column("event_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("event_geo_location", new TableInfo.Column("event_geo_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("course_disclosures", new TableInfo.Column("course_disclosures", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets state that Course has no foreign keys and no indices. A schema change
        // that adds either must be mirrored here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourse = new TableInfo("Course", _columnsCourse, _foreignKeysCourse, _indicesCourse);
        // TableInfo.read inspects the live table in the opened file, so the comparison reflects
        // what migrations actually produced.
        final TableInfo _existingCourse = TableInfo.read(_db, "Course");
        // A difference in any column's type, nullability or key position makes equals false. Room
        // then refuses to open the database with the message below.
        if (!_infoCourse.equals(_existingCourse)) {
          return new RoomOpenHelper.ValidationResult(false, "Course(com.zallalio.wcea.data.model.Course).\n"
                  + " Expected:\n" + _infoCourse + "\n"
                  + " Found:\n" + _existingCourse);
        }
        final HashMap<String, TableInfo.Column> _columnsDownloadData = new HashMap<String, TableInfo.Column>(2);
        _columnsDownloadData.put("downloadId", new TableInfo.Column("downloadId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadData.put("course", new TableInfo.Column("course", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadData = new TableInfo("DownloadData", _columnsDownloadData, _foreignKeysDownloadData, _indicesDownloadData);
        final TableInfo _existingDownloadData = TableInfo.read(_db, "DownloadData");
        if (!_infoDownloadData.equals(_existingDownloadData)) {
          return new RoomOpenHelper.ValidationResult(false, "DownloadData(com.zallalio.wcea.data.model.DownloadData).\n"
                  + " Expected:\n" + _infoDownloadData + "\n"
                  + " Found:\n" + _existingDownloadData);
        }
        // ExamData declares numberOfAttempts and maxAttempt as not-null integers. examSubmitArray
        // and examPassed are nullable text.
        final HashMap<String, TableInfo.Column> _columnsExamData = new HashMap<String, TableInfo.Column>(5);
        _columnsExamData.put("examID", new TableInfo.Column("examID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamData.put("numberOfAttempts", new TableInfo.Column("numberOfAttempts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamData.put("maxAttempt", new TableInfo.Column("maxAttempt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamData.put("examSubmitArray", new TableInfo.Column("examSubmitArray", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamData.put("examPassed", new TableInfo.Column("examPassed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExamData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExamData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExamData = new TableInfo("ExamData", _columnsExamData, _foreignKeysExamData, _indicesExamData);
        final TableInfo _existingExamData = TableInfo.read(_db, "ExamData");
        if (!_infoExamData.equals(_existingExamData)) {
          return new RoomOpenHelper.ValidationResult(false, "ExamData(com.zallalio.wcea.data.model.ExamData).\n"
                  + " Expected:\n" + _infoExamData + "\n"
                  + " Found:\n" + _existingExamData);
        }
        // NotificationData has 14 columns, and priority, lockScreenVisibility, time and
        // isAlreadyRead are not-null integers. The capacity matches that count.
        final HashMap<String, TableInfo.Column> _columnsNotificationData = new HashMap<String, TableInfo.Column>(14);
        _columnsNotificationData.put("notificationID", new TableInfo.Column("notificationID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("bigPicture", new TableInfo.Column("bigPicture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("launchURL", new TableInfo.Column("launchURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("groupMessage", new TableInfo.Column("groupMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("fromProjectNumber", new TableInfo.Column("fromProjectNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("rawPayload", new TableInfo.Column("rawPayload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("lockScreenVisibility", new TableInfo.Column("lockScreenVisibility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("isAlreadyRead", new TableInfo.Column("isAlreadyRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("smallIcon", new TableInfo.Column("smallIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("largeIcon", new TableInfo.Column("largeIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationData = new TableInfo("NotificationData", _columnsNotificationData, _foreignKeysNotificationData, _indicesNotificationData);
        final TableInfo _existingNotificationData = TableInfo.read(_db, "NotificationData");
        if (!_infoNotificationData.equals(_existingNotificationData)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationData(com.zallalio.wcea.data.model.NotificationData).\n"
                  + " Expected:\n" + _infoNotificationData + "\n"
                  + " Found:\n" + _existingNotificationData);
        }
        // Validation passes only when all four tables have matched; no message is needed then.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "be477c2b7e317b3873bfa12e8d087e13", "7b96b4b4bae17551776c28a399321c33");
    // Uses the configuration's context and database name, with RoomOpenHelper as the callback, so
    // the SQLite layer reports lifecycle events to the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the configuration decides which SQLite implementation backs the
    // helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Watches the four entity tables so observers of queries on them are told about writes. The maps
  // are empty because there are no full-text shadow tables and no views. A new entity table must
  // be added to this name list too.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Course","DownloadData","ExamData","NotificationData");
  }

  // Empties every table but keeps the schema and the stored hash. assertNotMainThread rejects
  // calls from the main thread before any work starts.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All four deletes share one transaction, so either every table is emptied or, if a delete
    // throws, endTransaction runs without setTransactionSuccessful and the rows stay.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Course`");
      _db.execSQL("DELETE FROM `DownloadData`");
      _db.execSQL("DELETE FROM `ExamData`");
      _db.execSQL("DELETE FROM `NotificationData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, moving the write-ahead log into the main
      // file. Its cursor is closed at once because the result is not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an enclosing transaction is
      // still open. Otherwise it compacts the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs. This lets Room
  // check that the builder supplied them.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CoursesDao.class, CoursesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadDataDao.class, DownloadDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExamDao.class, ExamDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, so no auto-migration specs are required.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so every migration comes from the configuration.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration[0]);
  }

  // Double-checked locking: once the field is set, the fast path returns without locking.
  // Otherwise, synchronizing on this and checking again ensures only one CoursesDao_Impl is ever
  // created, even if two threads arrive together.
  @Override
  public CoursesDao getCourseDao() {
    if (_courseDao != null) {
      return _courseDao;
    } else {
      synchronized(this) {
        if(_courseDao == null) {
          _courseDao = new CoursesDao_Impl(this);
        }
        return _courseDao;
      }
    }
  }

  // Same once-only creation as getCourseDao, guarded by the same lock on this.
  @Override
  public DownloadDataDao getDownloadDataDao() {
    if (_downloadDataDao != null) {
      return _downloadDataDao;
    } else {
      synchronized(this) {
        if(_downloadDataDao == null) {
          _downloadDataDao = new DownloadDataDao_Impl(this);
        }
        return _downloadDataDao;
      }
    }
  }

  // Same once-only creation as getCourseDao; the ExamDao_Impl receives this database.
  @Override
  public ExamDao getExamDao() {
    if (_examDao != null) {
      return _examDao;
    } else {
      synchronized(this) {
        if(_examDao == null) {
          _examDao = new ExamDao_Impl(this);
        }
        return _examDao;
      }
    }
  }

  // Same once-only creation as getCourseDao; the NotificationDao_Impl receives this database.
  @Override
  public NotificationDao getNotificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }
}
