/*
 * Saves, deletes, updates and reads rows of one SQLite course table through a Room database,
 * implementing the CoursesDao methods. Writing a Course goes through an insertion adapter that
 * binds 44 values into INSERT OR REPLACE. Lists and nested objects pass through a single
 * ResponseTypeConverters instance that turns them into strings, and the read methods turn those
 * strings back into objects before calling the Course constructor. Delete and the read-status
 * update reuse two shared prepared statements, acquiring one for each call and releasing it
 * afterwards. Each of the three writes runs in its own transaction, and the three queries run
 * without one.
 */
package com.zallalio.wcea.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallalio.wcea.data.model.AccreditorsForCourse;
import com.zallalio.wcea.data.model.AccreditorsInformation;
import com.zallalio.wcea.data.model.Author;
import com.zallalio.wcea.data.model.Course;
import com.zallalio.wcea.data.model.CourseDisclosure;
import com.zallalio.wcea.data.model.Organization;
import com.zallalio.wcea.data.model.ResponseTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every member is final and set at construction, so one instance can serve many calls. The
 * database, the adapter, the converter instance and the two shared statement holders are its only
 * state.
 */
@SuppressWarnings("unchecked")
public final class CoursesDao_Impl implements CoursesDao {
  /**
   * The database that every method runs against. Transactions for insert, delete and update are
   * opened and closed on it, and the queries read through it.
   */
  private final RoomDatabase __db;

  /**
   * Turns a Course into one INSERT OR REPLACE execution. insert is the only method here that uses
   * it.
   */
  private final EntityInsertionAdapter<Course> __insertionAdapterOfCourse;

  /**
   * One converter instance, shared by the insert binding and by both row-reading loops. A stored
   * value reads back as the same value only when each to-string method is undone by its
   * from-string partner, for example convertListIntoString by convertStringIntList and
   * convertOrganizationIntoString by convertStringIntOrganization. A change to one of a pair must
   * be matched in the other.
   */
  private final ResponseTypeConverters __responseTypeConverters = new ResponseTypeConverters();

  /**
   * Holder for the DELETE statement. Through acquire and release, one compiled statement can be
   * reused across calls, so each acquire must be followed by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCourse;

  /**
   * Holder for the UPDATE of isReadStatus. It follows the same acquire and release discipline as
   * the delete holder, and the two are never mixed.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCourseReadStatus;

  /**
   * Builds the insertion adapter and both statement holders around the given database. All later
   * methods depend on these being in place, so no method works on a half-built instance.
   */
  public CoursesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies two pieces: the SQL text and a bind method that fills the
    // placeholders for one Course.
    this.__insertionAdapterOfCourse = new EntityInsertionAdapter<Course>(__db) {
      @Override
      public String createQuery() {
        // When a new row clashes with a primary or unique key, OR REPLACE deletes the old row and
        // writes the new one. Every column then takes the value from the passed Course, including
        // isReadStatus and isDownload. Inserting an object with an older isReadStatus therefore
        // undoes an earlier updateCourseReadStatus. The 44 placeholders map by position to the 44
        // columns listed.
        return "INSERT OR REPLACE INTO `Course` (`id`,`name`,`codes`,`preview_url`,`scorm_resources_url`,`description`,`thumbnail_name`,`thumbnail_storage`,`training_cover`,`exam_type`,`price`,`currency_symbol`,`is_free`,`only_free`,`duration`,`can_be_downloadable`,`is_downloadable`,`rating`,`date_modified`,`date_updated`,`launch_date`,`organization`,`author`,`specialties`,`sectors`,`accreditors`,`isDownload`,`isReadStatus`,`is_scorm_completed_event_available`,`social_group_level_1`,`social_group_level_2`,`social_group_level_3`,`content_type`,`webinar_start_time`,`scorm_date_added`,`webinar_maximum_attendees`,`topology_level_1`,`topology_level_2`,`topology_level_3`,`accreditors_information`,`course_disclosure`,`event_location`,`event_geo_location`,`course_disclosures`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Course value) {
        // bindString does not take null, so every nullable string goes through an explicit null
        // check and bindNull. A null id is therefore stored as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // The codes list is stored as one text column produced by the converter. If the converter
        // returns null, the column gets NULL rather than text.
        final String _tmp = __responseTypeConverters.convertListIntoString(value.getCodes());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getPreview_url() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPreview_url());
        }
        if (value.getScorm_resources_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getScorm_resources_url());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getThumbnail_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThumbnail_name());
        }
        if (value.getThumbnail_storage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnail_storage());
        }
        if (value.getTraining_cover() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTraining_cover());
        }
        if (value.getExam_type() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExam_type());
        }
        // Price is bound as a double with no null check, so it is always written as a number. The
        // read loops take it back with getFloat.
        stmt.bindDouble(11, value.getPrice());
        if (value.getCurrency_symbol() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCurrency_symbol());
        }
        // is_free is stored as text, not as an integer flag. Whatever string the object holds is
        // written unchanged and read back unchanged.
        if (value.is_free() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.is_free());
        }
        // only_free, duration, can_be_downloadable and is_downloadable are also plain text
        // columns, written exactly as the object holds them.
        if (value.getOnly_free() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOnly_free());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDuration());
        }
        if (value.getCan_be_downloadable() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCan_be_downloadable());
        }
        if (value.is_downloadable() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.is_downloadable());
        }
        // Rating is bound as an integer with no null check. It comes back through getInt, so its
        // range is that of an int.
        stmt.bindLong(18, value.getRating());
        // The three date columns are kept as text in whatever format the object holds. The
        // database never parses or compares them here.
        if (value.getDate_modified() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDate_modified());
        }
        if (value.getDate_updated() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDate_updated());
        }
        if (value.getLaunch_date() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLaunch_date());
        }
        // The organization object is flattened into a single text column. It is rebuilt by
        // convertStringIntOrganization when read.
        final String _tmp_1 = __responseTypeConverters.convertOrganizationIntoString(value.getOrganization());
        if (_tmp_1 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_1);
        }
        // The author object takes one text column and is rebuilt by convertStringIntoAuthors on
        // read.
        final String _tmp_2 = __responseTypeConverters.convertAuthorsIntoString(value.getAuthor());
        if (_tmp_2 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_2);
        }
        // Specialties and sectors use the same list converter as codes, so all three columns share
        // one text format.
        final String _tmp_3 = __responseTypeConverters.convertListIntoString(value.getSpecialties());
        if (_tmp_3 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_3);
        }
        final String _tmp_4 = __responseTypeConverters.convertListIntoString(value.getSectors());
        if (_tmp_4 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_4);
        }
        // Accreditors use a converter for their element type, paired on read with
        // convertStringIntListOfAccreditors.
        final String _tmp_5 = __responseTypeConverters.convertListOfAccreditorsIntoString(value.getAccreditors());
        if (_tmp_5 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_5);
        }
        // isDownload and isReadStatus are text columns. updateCourseReadStatus changes
        // isReadStatus alone, without going through this adapter.
        if (value.isDownload() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.isDownload());
        }
        if (value.isReadStatus() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.isReadStatus());
        }
        // This value is a nullable integer: null goes to bindNull, and any other value widens to a
        // long for bindLong.
        if (value.is_scorm_completed_event_available() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.is_scorm_completed_event_available());
        }
        // The three social group levels are separate columns, each holding its own list in the
        // shared list format.
        final String _tmp_6 = __responseTypeConverters.convertListIntoString(value.getSocial_group_level_1());
        if (_tmp_6 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_6);
        }
        final String _tmp_7 = __responseTypeConverters.convertListIntoString(value.getSocial_group_level_2());
        if (_tmp_7 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_7);
        }
        final String _tmp_8 = __responseTypeConverters.convertListIntoString(value.getSocial_group_level_3());
        if (_tmp_8 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_8);
        }
        // content_type and webinar_maximum_attendees are nullable integers. They are bound the
        // same way as the scorm completion flag above.
        if (value.getContent_type() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getContent_type());
        }
        // Webinar start time and scorm date added are text, stored as given, like the other date
        // columns.
        if (value.getWebinar_start_time() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getWebinar_start_time());
        }
        if (value.getScorm_date_added() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getScorm_date_added());
        }
        if (value.getWebinar_maximum_attendees() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getWebinar_maximum_attendees());
        }
        // The three topology levels are three more list columns in the shared list format.
        final String _tmp_9 = __responseTypeConverters.convertListIntoString(value.getTopology_level_1());
        if (_tmp_9 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_9);
        }
        final String _tmp_10 = __responseTypeConverters.convertListIntoString(value.getTopology_level_2());
        if (_tmp_10 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_10);
        }
        final String _tmp_11 = __responseTypeConverters.convertListIntoString(value.getTopology_level_3());
        if (_tmp_11 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_11);
        }
        // Accreditor information has its own converter, paired on read with
        // convertStringIntListOfAccreditorsInformation.
        final String _tmp_12 = __responseTypeConverters.convertListOfAccreditorsInformationString(value.getAccreditors_information());
        if (_tmp_12 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_12);
        }
        // course_disclosure (index 41) and course_disclosures (index 44) are separate columns. The
        // first holds a converted list of disclosure objects; the second holds a plain string
        // bound as is. Mixing them up changes which converter a value passes through.
        final String _tmp_13 = __responseTypeConverters.convertListOfCourseDisclosureString(value.getCourse_disclosure());
        if (_tmp_13 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_13);
        }
        // Event location and geo location are plain text and are not parsed here.
        if (value.getEvent_location() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getEvent_location());
        }
        if (value.getEvent_geo_location() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getEvent_geo_location());
        }
        if (value.getCourse_disclosures() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getCourse_disclosures());
        }
      }
    };
    // Holder whose SQL deletes rows by id. deleteCourse is the only method that uses it.
    this.__preparedStmtOfDeleteCourse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The id is compared exactly, so only the row with this very id is deleted. A null id
        // never matches, and 0 is returned.
        final String _query = "DELETE FROM course where id = ?";
        return _query;
      }
    };
    // Holder for setting isReadStatus by id. Its first placeholder is the new value and its second
    // is the id, and updateCourseReadStatus binds them in that order.
    this.__preparedStmtOfUpdateCourseReadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause uses exact equality, as delete and getCourse do. An id with % or _
        // updates only a row with that literal id. A null id matches no row because
        // "= NULL" is never true.
        final String _query = "UPDATE course SET isReadStatus= ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Writes one Course and returns the row id that the adapter reports for the written row. A clash
   * on a key replaces the old row instead of failing.
   */
  @Override
  public long insert(final Course course) {
    // Room check that fails at once if this blocking call is made while a suspending transaction
    // is open on the database, so the write does not run outside that transaction.
    __db.assertNotSuspendingTransaction();
    // The write is wrapped in a transaction. setTransactionSuccessful is reached only when the
    // insert returns normally. If the insert throws, endTransaction in the finally block runs
    // without that mark and the change is rolled back.
    __db.beginTransaction();
    try {
      // The returned id is the SQLite row id of the row now holding this Course. After a replace,
      // it is the id of the newly written row.
      long _result = __insertionAdapterOfCourse.insertAndReturnId(course);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs, so the transaction opened above is closed even when binding or the insert
      // throws.
      __db.endTransaction();
    }
  }

  @Override
  public int deleteCourse(final String idOfCourse) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled DELETE statement. It must be given back in the finally block
    // below, or the holder keeps treating it as in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCourse.acquire();
    // The query has one placeholder, so the id always goes in slot 1.
    int _argIndex = 1;
    if (idOfCourse == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, idOfCourse);
    }
    // The transaction starts after binding, so a binding error never leaves a transaction open.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE removed. That number is returned
      // unchanged.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the statement returns to the holder
      // whether the delete succeeded or threw.
      __preparedStmtOfDeleteCourse.release(_stmt);
    }
  }

  @Override
  public int updateCourseReadStatus(final String isReadStatus, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCourseReadStatus.acquire();
    int _argIndex = 1;
    // A null status is stored as SQL NULL. getCourseReadStatus then returns null, the same as it
    // does when no row has that id.
    if (isReadStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isReadStatus);
    }
    // The second placeholder is the id in the WHERE clause.
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // As in deleteCourse, the transaction wraps only the execution, after both values are bound.
    __db.beginTransaction();
    try {
      // The count of rows whose id matched, whether or not the stored status was already equal to
      // the new value.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Hands the statement back even on failure, so later updates can reuse it.
      __preparedStmtOfUpdateCourseReadStatus.release(_stmt);
    }
  }

  @Override
  public List<Course> getAllCourse() {
    // SQLite matches table names without regard to case, so course here and Course in the insert
    // name the same table.
    final String _sql = "SELECT * FROM course";
    // Takes a pooled query object with zero arguments. It is released in the finally block
    // together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than first copied, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the loop does not
      // depend on the table's column order. getColumnIndexOrThrow fails if a column is absent, so
      // a table missing any of the 44 columns makes the whole call throw before any Course is
      // built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "codes");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_url");
      final int _cursorIndexOfScormResourcesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "scorm_resources_url");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfThumbnailName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_name");
      final int _cursorIndexOfThumbnailStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_storage");
      final int _cursorIndexOfTrainingCover = CursorUtil.getColumnIndexOrThrow(_cursor, "training_cover");
      final int _cursorIndexOfExamType = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_type");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_symbol");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfOnlyFree = CursorUtil.getColumnIndexOrThrow(_cursor, "only_free");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfCanBeDownloadable = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_downloadable");
      final int _cursorIndexOfIsDownloadable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloadable");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
      final int _cursorIndexOfLaunchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "launch_date");
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organization");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfSpecialties = CursorUtil.getColumnIndexOrThrow(_cursor, "specialties");
      final int _cursorIndexOfSectors = CursorUtil.getColumnIndexOrThrow(_cursor, "sectors");
      final int _cursorIndexOfAccreditors = CursorUtil.getColumnIndexOrThrow(_cursor, "accreditors");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfIsReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadStatus");
      final int _cursorIndexOfIsScormCompletedEventAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_scorm_completed_event_available");
      final int _cursorIndexOfSocialGroupLevel1 = CursorUtil.getColumnIndexOrThrow(_cursor, "social_group_level_1");
      final int _cursorIndexOfSocialGroupLevel2 = CursorUtil.getColumnIndexOrThrow(_cursor, "social_group_level_2");
      final int _cursorIndexOfSocialGroupLevel3 = CursorUtil.getColumnIndexOrThrow(_cursor, "social_group_level_3");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfWebinarStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "webinar_start_time");
      final int _cursorIndexOfScormDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "scorm_date_added");
      final int _cursorIndexOfWebinarMaximumAttendees = CursorUtil.getColumnIndexOrThrow(_cursor, "webinar_maximum_attendees");
      final int _cursorIndexOfTopologyLevel1 = CursorUtil.getColumnIndexOrThrow(_cursor, "topology_level_1");
      final int _cursorIndexOfTopologyLevel2 = CursorUtil.getColumnIndexOrThrow(_cursor, "topology_level_2");
      final int _cursorIndexOfTopologyLevel3 = CursorUtil.getColumnIndexOrThrow(_cursor, "topology_level_3");
      final int _cursorIndexOfAccreditorsInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "accreditors_information");
      final int _cursorIndexOfCourseDisclosure = CursorUtil.getColumnIndexOrThrow(_cursor, "course_disclosure");
      final int _cursorIndexOfEventLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "event_location");
      final int _cursorIndexOfEventGeoLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "event_geo_location");
      final int _cursorIndexOfCourseDisclosures = CursorUtil.getColumnIndexOrThrow(_cursor, "course_disclosures");
      // Sized from the row count so the list does not grow while rows are added.
      final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both moves and tests. With no rows,
      // the loop body never runs.
      while(_cursor.moveToNext()) {
        final Course _item;
        final String _tmpId;
        // Each nullable column is tested with isNull first, and a NULL becomes Java null rather
        // than whatever getString would give.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final List<String> _tmpCodes;
        // Converted columns are read as raw text first. The text, or null for a NULL column, is
        // then passed to the matching from-string converter, and that converter decides what a
        // NULL column turns into.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCodes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCodes);
        }
        _tmpCodes = __responseTypeConverters.convertStringIntList(_tmp);
        final String _tmpPreview_url;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreview_url = null;
        } else {
          _tmpPreview_url = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        final String _tmpScorm_resources_url;
        if (_cursor.isNull(_cursorIndexOfScormResourcesUrl)) {
          _tmpScorm_resources_url = null;
        } else {
          _tmpScorm_resources_url = _cursor.getString(_cursorIndexOfScormResourcesUrl);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpThumbnail_name;
        if (_cursor.isNull(_cursorIndexOfThumbnailName)) {
          _tmpThumbnail_name = null;
        } else {
          _tmpThumbnail_name = _cursor.getString(_cursorIndexOfThumbnailName);
        }
        final String _tmpThumbnail_storage;
        if (_cursor.isNull(_cursorIndexOfThumbnailStorage)) {
          _tmpThumbnail_storage = null;
        } else {
          _tmpThumbnail_storage = _cursor.getString(_cursorIndexOfThumbnailStorage);
        }
        final String _tmpTraining_cover;
        if (_cursor.isNull(_cursorIndexOfTrainingCover)) {
          _tmpTraining_cover = null;
        } else {
          _tmpTraining_cover = _cursor.getString(_cursorIndexOfTrainingCover);
        }
        final String _tmpExam_type;
        if (_cursor.isNull(_cursorIndexOfExamType)) {
          _tmpExam_type = null;
        } else {
          _tmpExam_type = _cursor.getString(_cursorIndexOfExamType);
        }
        final float _tmpPrice;
        // Price is read with getFloat and without an isNull test, so it always becomes a primitive
        // number.
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        final String _tmpCurrency_symbol;
        if (_cursor.isNull(_cursorIndexOfCurrencySymbol)) {
          _tmpCurrency_symbol = null;
        } else {
          _tmpCurrency_symbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
        }
        final String _tmp_is_free;
        if (_cursor.isNull(_cursorIndexOfIsFree)) {
          _tmp_is_free = null;
        } else {
          _tmp_is_free = _cursor.getString(_cursorIndexOfIsFree);
        }
        final String _tmpOnly_free;
        if (_cursor.isNull(_cursorIndexOfOnlyFree)) {
          _tmpOnly_free = null;
        } else {
          _tmpOnly_free = _cursor.getString(_cursorIndexOfOnlyFree);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpCan_be_downloadable;
        if (_cursor.isNull(_cursorIndexOfCanBeDownloadable)) {
          _tmpCan_be_downloadable = null;
        } else {
          _tmpCan_be_downloadable = _cursor.getString(_cursorIndexOfCanBeDownloadable);
        }
        final String _tmp_is_downloadable;
        if (_cursor.isNull(_cursorIndexOfIsDownloadable)) {
          _tmp_is_downloadable = null;
        } else {
          _tmp_is_downloadable = _cursor.getString(_cursorIndexOfIsDownloadable);
        }
        final int _tmpRating;
        // Rating is read as a primitive int, without an isNull test.
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        final String _tmpDate_modified;
        if (_cursor.isNull(_cursorIndexOfDateModified)) {
          _tmpDate_modified = null;
        } else {
          _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
        }
        final String _tmpDate_updated;
        if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
          _tmpDate_updated = null;
        } else {
          _tmpDate_updated = _cursor.getString(_cursorIndexOfDateUpdated);
        }
        final String _tmpLaunch_date;
        if (_cursor.isNull(_cursorIndexOfLaunchDate)) {
          _tmpLaunch_date = null;
        } else {
          _tmpLaunch_date = _cursor.getString(_cursorIndexOfLaunchDate);
        }
        final Organization _tmpOrganization;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOrganization)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOrganization);
        }
        // Rebuilds the organization from its stored text with the converter paired to the one used
        // in bind.
        _tmpOrganization = __responseTypeConverters.convertStringIntOrganization(_tmp_1);
        final Author _tmpAuthor;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAuthor);
        }
        // Rebuilds the author from its text column.
        _tmpAuthor = __responseTypeConverters.convertStringIntoAuthors(_tmp_2);
        final List<String> _tmpSpecialties;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSpecialties)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfSpecialties);
        }
        _tmpSpecialties = __responseTypeConverters.convertStringIntList(_tmp_3);
        final List<String> _tmpSectors;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSectors)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSectors);
        }
        _tmpSectors = __responseTypeConverters.convertStringIntList(_tmp_4);
        final List<AccreditorsForCourse> _tmpAccreditors;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAccreditors)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAccreditors);
        }
        // Rebuilds the accreditor list with the reader paired to
        // convertListOfAccreditorsIntoString.
        _tmpAccreditors = __responseTypeConverters.convertStringIntListOfAccreditors(_tmp_5);
        final String _tmpIsDownload;
        if (_cursor.isNull(_cursorIndexOfIsDownload)) {
          _tmpIsDownload = null;
        } else {
          _tmpIsDownload = _cursor.getString(_cursorIndexOfIsDownload);
        }
        final String _tmpIsReadStatus;
        if (_cursor.isNull(_cursorIndexOfIsReadStatus)) {
          _tmpIsReadStatus = null;
        } else {
          _tmpIsReadStatus = _cursor.getString(_cursorIndexOfIsReadStatus);
        }
        final Integer _tmpIs_scorm_completed_event_available;
        if (_cursor.isNull(_cursorIndexOfIsScormCompletedEventAvailable)) {
          _tmpIs_scorm_completed_event_available = null;
        } else {
          // A non-null value is boxed into an Integer, and a NULL stays null, so callers can tell
          // a missing value from 0.
          _tmpIs_scorm_completed_event_available = _cursor.getInt(_cursorIndexOfIsScormCompletedEventAvailable);
        }
        final List<String> _tmpSocial_group_level_1;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSocialGroupLevel1)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfSocialGroupLevel1);
        }
        _tmpSocial_group_level_1 = __responseTypeConverters.convertStringIntList(_tmp_6);
        final List<String> _tmpSocial_group_level_2;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSocialGroupLevel2)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfSocialGroupLevel2);
        }
        _tmpSocial_group_level_2 = __responseTypeConverters.convertStringIntList(_tmp_7);
        final List<String> _tmpSocial_group_level_3;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSocialGroupLevel3)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfSocialGroupLevel3);
        }
        _tmpSocial_group_level_3 = __responseTypeConverters.convertStringIntList(_tmp_8);
        // content_type follows the same nullable integer pattern, as does
        // webinar_maximum_attendees below.
        final Integer _tmpContent_type;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContent_type = null;
        } else {
          _tmpContent_type = _cursor.getInt(_cursorIndexOfContentType);
        }
        final String _tmpWebinar_start_time;
        if (_cursor.isNull(_cursorIndexOfWebinarStartTime)) {
          _tmpWebinar_start_time = null;
        } else {
          _tmpWebinar_start_time = _cursor.getString(_cursorIndexOfWebinarStartTime);
        }
        final String _tmpScorm_date_added;
        if (_cursor.isNull(_cursorIndexOfScormDateAdded)) {
          _tmpScorm_date_added = null;
        } else {
          _tmpScorm_date_added = _cursor.getString(_cursorIndexOfScormDateAdded);
        }
        final Integer _tmpWebinar_maximum_attendees;
        if (_cursor.isNull(_cursorIndexOfWebinarMaximumAttendees)) {
          _tmpWebinar_maximum_attendees = null;
        } else {
          _tmpWebinar_maximum_attendees = _cursor.getInt(_cursorIndexOfWebinarMaximumAttendees);
        }
        final List<String> _tmpTopology_level_1;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfTopologyLevel1)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfTopologyLevel1);
        }
        _tmpTopology_level_1 = __responseTypeConverters.convertStringIntList(_tmp_9);
        final List<String> _tmpTopology_level_2;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfTopologyLevel2)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfTopologyLevel2);
        }
        _tmpTopology_level_2 = __responseTypeConverters.convertStringIntList(_tmp_10);
        final List<String> _tmpTopology_level_3;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTopologyLevel3)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfTopologyLevel3);
        }
        _tmpTopology_level_3 = __responseTypeConverters.convertStringIntList(_tmp_11);
        final List<AccreditorsInformation> _tmpAccreditors_information;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfAccreditorsInformation)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfAccreditorsInformation);
        }
        // Rebuilds the accreditor information list with its own converter.
        _tmpAccreditors_information = __responseTypeConverters.convertStringIntListOfAccreditorsInformation(_tmp_12);
        final List<CourseDisclosure> _tmpCourse_disclosure;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfCourseDisclosure)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfCourseDisclosure);
        }
        // Reads the list-form disclosure column. The plain course_disclosures string is read
        // separately below.
        _tmpCourse_disclosure = __responseTypeConverters.convertStringIntListOfCourseDisclosure(_tmp_13);
        final String _tmpEvent_location;
        if (_cursor.isNull(_cursorIndexOfEventLocation)) {
          _tmpEvent_location = null;
        } else {
          _tmpEvent_location = _cursor.getString(_cursorIndexOfEventLocation);
        }
        final String _tmpEvent_geo_location;
        if (_cursor.isNull(_cursorIndexOfEventGeoLocation)) {
          _tmpEvent_geo_location = null;
        } else {
          _tmpEvent_geo_location = _cursor.getString(_cursorIndexOfEventGeoLocation);
        }
        final String _tmpCourse_disclosures;
        if (_cursor.isNull(_cursorIndexOfCourseDisclosures)) {
          _tmpCourse_disclosures = null;
        } else {
          _tmpCourse_disclosures = _cursor.getString(_cursorIndexOfCourseDisclosures);
        }
        // Arguments go to the Course constructor by position, 44 of them in the same order as the
        // column list. For example, price is the 11th, rating the 18th and course_disclosures the
        // last. Reordering constructor parameters of the same type would compile but swap the
        // values.
        _item = new Course(_tmpId,_tmpName,_tmpCodes,_tmpPreview_url,_tmpScorm_resources_url,_tmpDescription,_tmpThumbnail_name,_tmpThumbnail_storage,_tmpTraining_cover,_tmpExam_type,_tmpPrice,_tmpCurrency_symbol,_tmp_is_free,_tmpOnly_free,_tmpDuration,_tmpCan_be_downloadable,_tmp_is_downloadable,_tmpRating,_tmpDate_modified,_tmpDate_updated,_tmpLaunch_date,_tmpOrganization,_tmpAuthor,_tmpSpecialties,_tmpSectors,_tmpAccreditors,_tmpIsDownload,_tmpIsReadStatus,_tmpIs_scorm_completed_event_available,_tmpSocial_group_level_1,_tmpSocial_group_level_2,_tmpSocial_group_level_3,_tmpContent_type,_tmpWebinar_start_time,_tmpScorm_date_added,_tmpWebinar_maximum_attendees,_tmpTopology_level_1,_tmpTopology_level_2,_tmpTopology_level_3,_tmpAccreditors_information,_tmpCourse_disclosure,_tmpEvent_location,_tmpEvent_geo_location,_tmpCourse_disclosures);
        _result.add(_item);
      }
      // Returns rows in the order the cursor gave them. The query has no ORDER BY, so that order
      // is not fixed.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when a
      // converter or the constructor throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Course> getCourse(final String idOfCourse) {
    // The id is compared exactly, the same as in deleteCourse. A null id matches nothing and
    // gives an empty list.
    final String _sql = "SELECT * FROM course where id = ?";
    // A pooled query with one argument slot, filled by the id below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL rather than passed to bindString.
    if (idOfCourse == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idOfCourse);
    }
    // The same blocking-call check as the other methods, made after binding and before the query
    // runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // From here on, the row mapping is the same as in getAllCourse. A column change has to be
      // made in both loops and in the insert binding, or the two queries and the insert drift
      // apart.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "codes");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_url");
      final int _cursorIndexOfScormResourcesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "scorm_resources_url");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfThumbnailName = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_name");
      final int _cursorIndexOfThumbnailStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_storage");
      final int _cursorIndexOfTrainingCover = CursorUtil.getColumnIndexOrThrow(_cursor, "training_cover");
      final int _cursorIndexOfExamType = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_type");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_symbol");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
      final int _cursorIndexOfOnlyFree = CursorUtil.getColumnIndexOrThrow(_cursor, "only_free");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfCanBeDownloadable = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_downloadable");
      final int _cursorIndexOfIsDownloadable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloadable");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
      final int _cursorIndexOfLaunchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "launch_date");
      final int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organization");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfSpecialties = CursorUtil.getColumnIndexOrThrow(_cursor, "specialties");
      final int _cursorIndexOfSectors = CursorUtil.getColumnIndexOrThrow(_cursor, "sectors");
      final int _cursorIndexOfAccreditors = CursorUtil.getColumnIndexOrThrow(_cursor, "accreditors");
      final int _cursorIndexOfIsDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownload");
      final int _cursorIndexOfIsReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadStatus");
      final int _cursorIndexOfIsScormCompletedEventAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_scorm_completed_event_available");
      final int _cursorIndexOfSocialGroupLevel1 = CursorUtil.getColumnIndexOrThrow(_cursor, "social_group_level_1");
      final int _cursorIndexOfSocialGroupLevel2 = CursorUtil.getColumnIndexOrThrow(_cursor, "social_group_level_2");
      final int _cursorIndexOfSocialGroupLevel3 = CursorUtil.getColumnIndexOrThrow(_cursor, "social_group_level_3");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfWebinarStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "webinar_start_time");
      final int _cursorIndexOfScormDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "scorm_date_added");
      final int _cursorIndexOfWebinarMaximumAttendees = CursorUtil.getColumnIndexOrThrow(_cursor, "webinar_maximum_attendees");
      final int _cursorIndexOfTopologyLevel1 = CursorUtil.getColumnIndexOrThrow(_cursor, "topology_level_1");
      final int _cursorIndexOfTopologyLevel2 = CursorUtil.getColumnIndexOrThrow(_cursor, "topology_level_2");
      final int _cursorIndexOfTopologyLevel3 = CursorUtil.getColumnIndexOrThrow(_cursor, "topology_level_3");
      final int _cursorIndexOfAccreditorsInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "accreditors_information");
      final int _cursorIndexOfCourseDisclosure = CursorUtil.getColumnIndexOrThrow(_cursor, "course_disclosure");
      final int _cursorIndexOfEventLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "event_location");
      final int _cursorIndexOfEventGeoLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "event_geo_location");
      final int _cursorIndexOfCourseDisclosures = CursorUtil.getColumnIndexOrThrow(_cursor, "course_disclosures");
      // Usually sized 0 or 1, since the filter is on id.
      final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Course _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final List<String> _tmpCodes;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCodes)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCodes);
        }
        _tmpCodes = __responseTypeConverters.convertStringIntList(_tmp);
        final String _tmpPreview_url;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreview_url = null;
        } else {
          _tmpPreview_url = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        final String _tmpScorm_resources_url;
        if (_cursor.isNull(_cursorIndexOfScormResourcesUrl)) {
          _tmpScorm_resources_url = null;
        } else {
          _tmpScorm_resources_url = _cursor.getString(_cursorIndexOfScormResourcesUrl);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpThumbnail_name;
        if (_cursor.isNull(_cursorIndexOfThumbnailName)) {
          _tmpThumbnail_name = null;
        } else {
          _tmpThumbnail_name = _cursor.getString(_cursorIndexOfThumbnailName);
        }
        final String _tmpThumbnail_storage;
        if (_cursor.isNull(_cursorIndexOfThumbnailStorage)) {
          _tmpThumbnail_storage = null;
        } else {
          _tmpThumbnail_storage = _cursor.getString(_cursorIndexOfThumbnailStorage);
        }
        final String _tmpTraining_cover;
        if (_cursor.isNull(_cursorIndexOfTrainingCover)) {
          _tmpTraining_cover = null;
        } else {
          _tmpTraining_cover = _cursor.getString(_cursorIndexOfTrainingCover);
        }
        final String _tmpExam_type;
        if (_cursor.isNull(_cursorIndexOfExamType)) {
          _tmpExam_type = null;
        } else {
          _tmpExam_type = _cursor.getString(_cursorIndexOfExamType);
        }
        final float _tmpPrice;
        // Price again comes back through getFloat without a null test, the same as in
        // getAllCourse.
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        final String _tmpCurrency_symbol;
        if (_cursor.isNull(_cursorIndexOfCurrencySymbol)) {
          _tmpCurrency_symbol = null;
        } else {
          _tmpCurrency_symbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
        }
        final String _tmp_is_free;
        if (_cursor.isNull(_cursorIndexOfIsFree)) {
          _tmp_is_free = null;
        } else {
          _tmp_is_free = _cursor.getString(_cursorIndexOfIsFree);
        }
        final String _tmpOnly_free;
        if (_cursor.isNull(_cursorIndexOfOnlyFree)) {
          _tmpOnly_free = null;
        } else {
          _tmpOnly_free = _cursor.getString(_cursorIndexOfOnlyFree);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpCan_be_downloadable;
        if (_cursor.isNull(_cursorIndexOfCanBeDownloadable)) {
          _tmpCan_be_downloadable = null;
        } else {
          _tmpCan_be_downloadable = _cursor.getString(_cursorIndexOfCanBeDownloadable);
        }
        final String _tmp_is_downloadable;
        if (_cursor.isNull(_cursorIndexOfIsDownloadable)) {
          _tmp_is_downloadable = null;
        } else {
          _tmp_is_downloadable = _cursor.getString(_cursorIndexOfIsDownloadable);
        }
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        final String _tmpDate_modified;
        if (_cursor.isNull(_cursorIndexOfDateModified)) {
          _tmpDate_modified = null;
        } else {
          _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
        }
        final String _tmpDate_updated;
        if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
          _tmpDate_updated = null;
        } else {
          _tmpDate_updated = _cursor.getString(_cursorIndexOfDateUpdated);
        }
        final String _tmpLaunch_date;
        if (_cursor.isNull(_cursorIndexOfLaunchDate)) {
          _tmpLaunch_date = null;
        } else {
          _tmpLaunch_date = _cursor.getString(_cursorIndexOfLaunchDate);
        }
        final Organization _tmpOrganization;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOrganization)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOrganization);
        }
        // Rebuilds organization and author from text with the same converters used in
        // getAllCourse.
        _tmpOrganization = __responseTypeConverters.convertStringIntOrganization(_tmp_1);
        final Author _tmpAuthor;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAuthor);
        }
        _tmpAuthor = __responseTypeConverters.convertStringIntoAuthors(_tmp_2);
        final List<String> _tmpSpecialties;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSpecialties)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfSpecialties);
        }
        _tmpSpecialties = __responseTypeConverters.convertStringIntList(_tmp_3);
        final List<String> _tmpSectors;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSectors)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSectors);
        }
        _tmpSectors = __responseTypeConverters.convertStringIntList(_tmp_4);
        final List<AccreditorsForCourse> _tmpAccreditors;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfAccreditors)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfAccreditors);
        }
        _tmpAccreditors = __responseTypeConverters.convertStringIntListOfAccreditors(_tmp_5);
        final String _tmpIsDownload;
        if (_cursor.isNull(_cursorIndexOfIsDownload)) {
          _tmpIsDownload = null;
        } else {
          _tmpIsDownload = _cursor.getString(_cursorIndexOfIsDownload);
        }
        final String _tmpIsReadStatus;
        if (_cursor.isNull(_cursorIndexOfIsReadStatus)) {
          _tmpIsReadStatus = null;
        } else {
          _tmpIsReadStatus = _cursor.getString(_cursorIndexOfIsReadStatus);
        }
        final Integer _tmpIs_scorm_completed_event_available;
        if (_cursor.isNull(_cursorIndexOfIsScormCompletedEventAvailable)) {
          _tmpIs_scorm_completed_event_available = null;
        } else {
          _tmpIs_scorm_completed_event_available = _cursor.getInt(_cursorIndexOfIsScormCompletedEventAvailable);
        }
        final List<String> _tmpSocial_group_level_1;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSocialGroupLevel1)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfSocialGroupLevel1);
        }
        _tmpSocial_group_level_1 = __responseTypeConverters.convertStringIntList(_tmp_6);
        final List<String> _tmpSocial_group_level_2;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSocialGroupLevel2)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfSocialGroupLevel2);
        }
        _tmpSocial_group_level_2 = __responseTypeConverters.convertStringIntList(_tmp_7);
        final List<String> _tmpSocial_group_level_3;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfSocialGroupLevel3)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfSocialGroupLevel3);
        }
        _tmpSocial_group_level_3 = __responseTypeConverters.convertStringIntList(_tmp_8);
        final Integer _tmpContent_type;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContent_type = null;
        } else {
          _tmpContent_type = _cursor.getInt(_cursorIndexOfContentType);
        }
        final String _tmpWebinar_start_time;
        if (_cursor.isNull(_cursorIndexOfWebinarStartTime)) {
          _tmpWebinar_start_time = null;
        } else {
          _tmpWebinar_start_time = _cursor.getString(_cursorIndexOfWebinarStartTime);
        }
        final String _tmpScorm_date_added;
        if (_cursor.isNull(_cursorIndexOfScormDateAdded)) {
          _tmpScorm_date_added = null;
        } else {
          _tmpScorm_date_added = _cursor.getString(_cursorIndexOfScormDateAdded);
        }
        final Integer _tmpWebinar_maximum_attendees;
        if (_cursor.isNull(_cursorIndexOfWebinarMaximumAttendees)) {
          _tmpWebinar_maximum_attendees = null;
        } else {
          _tmpWebinar_maximum_attendees = _cursor.getInt(_cursorIndexOfWebinarMaximumAttendees);
        }
        final List<String> _tmpTopology_level_1;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfTopologyLevel1)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfTopologyLevel1);
        }
        _tmpTopology_level_1 = __responseTypeConverters.convertStringIntList(_tmp_9);
        final List<String> _tmpTopology_level_2;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfTopologyLevel2)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfTopologyLevel2);
        }
        _tmpTopology_level_2 = __responseTypeConverters.convertStringIntList(_tmp_10);
        final List<String> _tmpTopology_level_3;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTopologyLevel3)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfTopologyLevel3);
        }
        _tmpTopology_level_3 = __responseTypeConverters.convertStringIntList(_tmp_11);
        final List<AccreditorsInformation> _tmpAccreditors_information;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfAccreditorsInformation)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfAccreditorsInformation);
        }
        _tmpAccreditors_information = __responseTypeConverters.convertStringIntListOfAccreditorsInformation(_tmp_12);
        final List<CourseDisclosure> _tmpCourse_disclosure;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfCourseDisclosure)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfCourseDisclosure);
        }
        _tmpCourse_disclosure = __responseTypeConverters.convertStringIntListOfCourseDisclosure(_tmp_13);
        final String _tmpEvent_location;
        if (_cursor.isNull(_cursorIndexOfEventLocation)) {
          _tmpEvent_location = null;
        } else {
          _tmpEvent_location = _cursor.getString(_cursorIndexOfEventLocation);
        }
        final String _tmpEvent_geo_location;
        if (_cursor.isNull(_cursorIndexOfEventGeoLocation)) {
          _tmpEvent_geo_location = null;
        } else {
          _tmpEvent_geo_location = _cursor.getString(_cursorIndexOfEventGeoLocation);
        }
        final String _tmpCourse_disclosures;
        if (_cursor.isNull(_cursorIndexOfCourseDisclosures)) {
          _tmpCourse_disclosures = null;
        } else {
          _tmpCourse_disclosures = _cursor.getString(_cursorIndexOfCourseDisclosures);
        }
        // The same positional constructor call as in getAllCourse, so both must change together
        // with the Course constructor.
        _item = new Course(_tmpId,_tmpName,_tmpCodes,_tmpPreview_url,_tmpScorm_resources_url,_tmpDescription,_tmpThumbnail_name,_tmpThumbnail_storage,_tmpTraining_cover,_tmpExam_type,_tmpPrice,_tmpCurrency_symbol,_tmp_is_free,_tmpOnly_free,_tmpDuration,_tmpCan_be_downloadable,_tmp_is_downloadable,_tmpRating,_tmpDate_modified,_tmpDate_updated,_tmpLaunch_date,_tmpOrganization,_tmpAuthor,_tmpSpecialties,_tmpSectors,_tmpAccreditors,_tmpIsDownload,_tmpIsReadStatus,_tmpIs_scorm_completed_event_available,_tmpSocial_group_level_1,_tmpSocial_group_level_2,_tmpSocial_group_level_3,_tmpContent_type,_tmpWebinar_start_time,_tmpScorm_date_added,_tmpWebinar_maximum_attendees,_tmpTopology_level_1,_tmpTopology_level_2,_tmpTopology_level_3,_tmpAccreditors_information,_tmpCourse_disclosure,_tmpEvent_location,_tmpEvent_geo_location,_tmpCourse_disclosures);
        _result.add(_item);
      }
      // The list may be empty, so callers need to check before taking the first element.
      return _result;
    } finally {
      _cursor.close();
      // Frees the cursor and the pooled query even when mapping a row throws.
      _statement.release();
    }
  }

  @Override
  public String getCourseReadStatus(final String id) {
    // Exact equality again, as in getCourse.
    final String _sql = "SELECT isReadStatus From course WHERE id = ?";
    // One argument slot for the id. The pooled query is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first matching row is read. If several rows shared the id, the others would be
      // ignored.
      if(_cursor.moveToFirst()) {
        // The query selects a single column, so its value is always at index 0.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // No matching row gives null here instead of an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Closes the cursor and returns the query to the pool on every path.
      _statement.release();
    }
  }

  /**
   * Returns an empty list because the only converter this class uses is created by its own field
   * initializer, so none has to be supplied from outside when the database is built.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
