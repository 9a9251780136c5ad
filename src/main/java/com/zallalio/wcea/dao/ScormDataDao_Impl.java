/*
 * Persists ScormData rows in a Room-managed SQLite table and looks one up by id. insert writes a
 * full row through an INSERT OR REPLACE adapter inside a transaction. getScormData opens a cursor
 * over a pooled query, copies the first matching row into a new ScormData through its setters, and
 * returns null when nothing matches. Both methods run on the database passed to the constructor.
 */
package com.zallalio.wcea.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallalio.wcea.data.model.ScormData;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScormDataDao_Impl implements ScormDataDao {
  // Database that both the insertion adapter and the lookup query run against.
  private final RoomDatabase __db;

  // Writes all eight columns at once; a row clashing with an existing one on a unique key replaces
  // it instead of failing.
  private final EntityInsertionAdapter<ScormData> __insertionAdapterOfScormData;

  public ScormDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScormData = new EntityInsertionAdapter<ScormData>(__db) {
      @Override
      public String createQuery() {
        // Column order fixes the placeholder positions, so bind uses indexes 1 to 8 in this same
        // order.
        return "INSERT OR REPLACE INTO `ScormData` (`id`,`lessonKey`,`lessonLocation`,`sessionKey`,`sessionTime`,`suspend_data`,`lastViewed`,`progressStatus`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScormData value) {
        // Each string field is bound as NULL when absent, since bindString rejects a null value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLessonKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLessonKey());
        }
        if (value.getLessonLocation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLessonLocation());
        }
        if (value.getSessionKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSessionKey());
        }
        if (value.getSessionTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSessionTime());
        }
        if (value.getSuspend_data() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSuspend_data());
        }
        // lastViewed is a boxed number, so it is null-checked like the strings and stored as
        // INTEGER when present.
        if (value.getLastViewed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLastViewed());
        }
        if (value.getProgressStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProgressStatus());
        }
      }
    };
  }

  @Override
  public long insert(final ScormData scormData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the written row; an exception skips setTransactionSuccessful, so
      // endTransaction rolls the insert back.
      final long _result = __insertionAdapterOfScormData.insertAndReturnId(scormData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ScormData getScormData(final String courseID) {
    // The id is compared exactly, so only the row with this very id matches.
    final String _sql = "SELECT * FROM scormdata where id = ?";
    // Pooled query declaring one bind argument; it is released in the finally block after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // = NULL is never true, so a null courseID matches nothing and the method returns null.
    if (courseID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name, so the column order of SELECT * does not matter; a
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLessonKey = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonKey");
      final int _cursorIndexOfLessonLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonLocation");
      final int _cursorIndexOfSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionKey");
      final int _cursorIndexOfSessionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionTime");
      final int _cursorIndexOfSuspendData = CursorUtil.getColumnIndexOrThrow(_cursor, "suspend_data");
      final int _cursorIndexOfLastViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastViewed");
      final int _cursorIndexOfProgressStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "progressStatus");
      final ScormData _result;
      // Only the first row is read; with no matching row the method returns null instead of an
      // empty object.
      if(_cursor.moveToFirst()) {
        // The object is built empty and filled field by field through its setters, unlike the
        // constructor-based mapping used for notifications.
        _result = new ScormData();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpLessonKey;
        if (_cursor.isNull(_cursorIndexOfLessonKey)) {
          _tmpLessonKey = null;
        } else {
          _tmpLessonKey = _cursor.getString(_cursorIndexOfLessonKey);
        }
        _result.setLessonKey(_tmpLessonKey);
        final String _tmpLessonLocation;
        if (_cursor.isNull(_cursorIndexOfLessonLocation)) {
          _tmpLessonLocation = null;
        } else {
          _tmpLessonLocation = _cursor.getString(_cursorIndexOfLessonLocation);
        }
        _result.setLessonLocation(_tmpLessonLocation);
        final String _tmpSessionKey;
        if (_cursor.isNull(_cursorIndexOfSessionKey)) {
          _tmpSessionKey = null;
        } else {
          _tmpSessionKey = _cursor.getString(_cursorIndexOfSessionKey);
        }
        _result.setSessionKey(_tmpSessionKey);
        final String _tmpSessionTime;
        if (_cursor.isNull(_cursorIndexOfSessionTime)) {
          _tmpSessionTime = null;
        } else {
          _tmpSessionTime = _cursor.getString(_cursorIndexOfSessionTime);
        }
        _result.setSessionTime(_tmpSessionTime);
        final String _tmpSuspend_data;
        if (_cursor.isNull(_cursorIndexOfSuspendData)) {
          _tmpSuspend_data = null;
        } else {
          _tmpSuspend_data = _cursor.getString(_cursorIndexOfSuspendData);
        }
        _result.setSuspend_data(_tmpSuspend_data);
        // Read as an int and boxed into Integer, so a stored NULL stays null instead of becoming
        // 0.
        final Integer _tmpLastViewed;
        if (_cursor.isNull(_cursorIndexOfLastViewed)) {
          _tmpLastViewed = null;
        } else {
          _tmpLastViewed = _cursor.getInt(_cursorIndexOfLastViewed);
        }
        _result.setLastViewed(_tmpLastViewed);
        final String _tmpProgressStatus;
        if (_cursor.isNull(_cursorIndexOfProgressStatus)) {
          _tmpProgressStatus = null;
        } else {
          _tmpProgressStatus = _cursor.getString(_cursorIndexOfProgressStatus);
        }
        _result.setProgressStatus(_tmpProgressStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, on both the found and
      // not-found paths.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty list: all fields are plain strings or numbers, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
