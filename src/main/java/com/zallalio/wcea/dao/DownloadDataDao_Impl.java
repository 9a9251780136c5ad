/*
 * Stores and lists DownloadData rows in a Room database. The constructor builds an insert adapter
 * tied to the given database. insert writes one entity through that adapter inside a transaction,
 * and getDownloadData reads every row back into new objects. Both columns are strings: a null
 * field is stored as SQL NULL and read back as null.
 */
package com.zallalio.wcea.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallalio.wcea.data.model.DownloadData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDataDao_Impl implements DownloadDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DownloadData> __insertionAdapterOfDownloadData;

  public DownloadDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter writes with INSERT OR REPLACE. A row that clashes with a stored row on a unique
    // or primary key replaces that row instead of failing. Placeholder 1 takes downloadId and
    // placeholder 2 takes course, matching the order of the column list.
    this.__insertionAdapterOfDownloadData = new EntityInsertionAdapter<DownloadData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DownloadData` (`downloadId`,`course`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadData value) {
        if (value.getDownloadId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDownloadId());
        }
        if (value.getCourse() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCourse());
        }
      }
    };
  }

  @Override
  public long insert(final DownloadData downloadData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the SQLite row id of the inserted row. If an exception escapes here,
      // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
      long _result = __insertionAdapterOfDownloadData.insertAndReturnId(downloadData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DownloadData> getDownloadData() {
    // SQLite table names are case-insensitive, so downloadData here names the same table as
    // `DownloadData` in the insert.
    final String _sql = "SELECT * FROM downloadData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadId");
      final int _cursorIndexOfCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "course");
      // getCount only sets the starting capacity of the list. An empty table gives an empty list,
      // never null.
      final List<DownloadData> _result = new ArrayList<DownloadData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadData _item;
        // Each row gets a fresh object filled through setters, with NULL columns turned into null
        // fields.
        _item = new DownloadData();
        final String _tmpDownloadId;
        if (_cursor.isNull(_cursorIndexOfDownloadId)) {
          _tmpDownloadId = null;
        } else {
          _tmpDownloadId = _cursor.getString(_cursorIndexOfDownloadId);
        }
        _item.setDownloadId(_tmpDownloadId);
        final String _tmpCourse;
        if (_cursor.isNull(_cursorIndexOfCourse)) {
          _tmpCourse = null;
        } else {
          _tmpCourse = _cursor.getString(_cursorIndexOfCourse);
        }
        _item.setCourse(_tmpCourse);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because both columns map straight to String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
