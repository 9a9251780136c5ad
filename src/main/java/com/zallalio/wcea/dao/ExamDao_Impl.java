/*
 * Keeps per-exam records in a Room database, keyed by examID: attempts made, maximum attempts, a
 * submitted-answers string and a pass status. The constructor prepares one insert adapter and five
 * reusable update or delete statements, all tied to the same database. Each write method acquires
 * its statement, binds the arguments, runs it in its own transaction and releases it, returning
 * the number of rows affected. Reads build a fresh query and map each cursor row into an ExamData
 * through its constructor. They close the cursor and release the query in a finally block, even
 * when mapping throws.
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

import com.zallalio.wcea.data.model.ExamData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExamDao_Impl implements ExamDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ExamData> __insertionAdapterOfExamData;

  // Each SharedSQLiteStatement compiles its SQL once and hands it out through acquire for reuse
  // across calls. Every acquire must be paired with release so the next call can take the
  // statement again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteExam;

  private final SharedSQLiteStatement __preparedStmtOfUpdateExam;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMaxAttemptExam;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusExam;

  private final SharedSQLiteStatement __preparedStmtOfInsertAndUpdateExamResult;

  public ExamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExamData = new EntityInsertionAdapter<ExamData>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means an ExamData that clashes with a stored row on a unique or
        // primary key replaces that whole row, attempt counts included.
        return "INSERT OR REPLACE INTO `ExamData` (`examID`,`numberOfAttempts`,`maxAttempt`,`examSubmitArray`,`examPassed`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExamData value) {
        if (value.getExamID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExamID());
        }
        // The two int fields are always bound as numbers and never as NULL. This matches the reads
        // below, which use getInt without a null check.
        stmt.bindLong(2, value.getNumberOfAttempts());
        stmt.bindLong(3, value.getMaxAttempt());
        if (value.getExamSubmitArray() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExamSubmitArray());
        }
        if (value.getExamPassed() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExamPassed());
        }
      }
    };
    this.__preparedStmtOfDeleteExam = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The id is compared exactly, so only the rows with this very id are deleted. A null
        // argument matches nothing.
        final String _query = "DELETE FROM examdata where examID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateExam = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // An exact, case-sensitive match on examID, as in delete. With a null
        // tid, "= NULL" is never true and no row changes.
        final String _query = "UPDATE examdata SET numberOfAttempts = ? WHERE examID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMaxAttemptExam = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // As in the other updates, the new value is placeholder 1 and the id is placeholder 2, and
        // the methods bind in that same order.
        final String _query = "UPDATE examdata SET maxAttempt = ? WHERE examID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusExam = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE examdata SET examPassed = ? WHERE examID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfInsertAndUpdateExamResult = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE examdata SET examSubmitArray = ? WHERE examID = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ExamData examData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the row id of the inserted row. A failure before setTransactionSuccessful
      // leaves the transaction unmarked, so endTransaction rolls it back.
      long _result = __insertionAdapterOfExamData.insertAndReturnId(examData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteExam(final String idOfExam) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. It is released in the
    // finally block after endTransaction, so it goes back for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExam.acquire();
    int _argIndex = 1;
    if (idOfExam == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, idOfExam);
    }
    __db.beginTransaction();
    try {
      // The result is the number of rows deleted.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExam.release(_stmt);
    }
  }

  @Override
  public int updateExam(final String tid, final int numberOfAttempts) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExam.acquire();
    int _argIndex = 1;
    // Example: updateExam("e1", 3) binds 3 to placeholder 1 and "e1" to placeholder 2. It then
    // sets numberOfAttempts to 3 on the rows whose examID is "e1" and returns 1 if one such row
    // exists. It returns 0 if there is none, and in that case no row is created.
    _stmt.bindLong(_argIndex, numberOfAttempts);
    _argIndex = 2;
    if (tid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateExam.release(_stmt);
    }
  }

  @Override
  public int updateMaxAttemptExam(final String tid, final int maxAttempt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMaxAttemptExam.acquire();
    int _argIndex = 1;
    // The value is written as given, with no comparison against the stored numberOfAttempts.
    _stmt.bindLong(_argIndex, maxAttempt);
    _argIndex = 2;
    if (tid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMaxAttemptExam.release(_stmt);
    }
  }

  @Override
  public int updateStatusExam(final String tid, final String isExamPassed) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusExam.acquire();
    int _argIndex = 1;
    // A null isExamPassed writes SQL NULL to the column, which getPassedStatus then reports as
    // null.
    if (isExamPassed == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isExamPassed);
    }
    _argIndex = 2;
    if (tid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatusExam.release(_stmt);
    }
  }

  @Override
  public int insertAndUpdateExamResult(final String tid, final String examResult) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertAndUpdateExamResult.acquire();
    int _argIndex = 1;
    if (examResult == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, examResult);
    }
    _argIndex = 2;
    if (tid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tid);
    }
    __db.beginTransaction();
    try {
      // The returned count is the number of rows whose examSubmitArray was set.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfInsertAndUpdateExamResult.release(_stmt);
    }
  }

  @Override
  public List<ExamData> getAllExam() {
    final String _sql = "SELECT * FROM examdata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfExamID = CursorUtil.getColumnIndexOrThrow(_cursor, "examID");
      final int _cursorIndexOfNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfAttempts");
      final int _cursorIndexOfMaxAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "maxAttempt");
      final int _cursorIndexOfExamSubmitArray = CursorUtil.getColumnIndexOrThrow(_cursor, "examSubmitArray");
      final int _cursorIndexOfExamPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "examPassed");
      // The capacity only sizes the list. An empty table gives an empty list, never null.
      final List<ExamData> _result = new ArrayList<ExamData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExamData _item;
        final String _tmpExamID;
        if (_cursor.isNull(_cursorIndexOfExamID)) {
          _tmpExamID = null;
        } else {
          _tmpExamID = _cursor.getString(_cursorIndexOfExamID);
        }
        final int _tmpNumberOfAttempts;
        _tmpNumberOfAttempts = _cursor.getInt(_cursorIndexOfNumberOfAttempts);
        final int _tmpMaxAttempt;
        _tmpMaxAttempt = _cursor.getInt(_cursorIndexOfMaxAttempt);
        final String _tmpExamSubmitArray;
        if (_cursor.isNull(_cursorIndexOfExamSubmitArray)) {
          _tmpExamSubmitArray = null;
        } else {
          _tmpExamSubmitArray = _cursor.getString(_cursorIndexOfExamSubmitArray);
        }
        final String _tmpExamPassed;
        if (_cursor.isNull(_cursorIndexOfExamPassed)) {
          _tmpExamPassed = null;
        } else {
          _tmpExamPassed = _cursor.getString(_cursorIndexOfExamPassed);
        }
        // ExamData is built through its five-argument constructor in column order: id, attempts,
        // max attempts, submitted array, passed status. This differs from DownloadData, which is
        // filled through setters.
        _item = new ExamData(_tmpExamID,_tmpNumberOfAttempts,_tmpMaxAttempt,_tmpExamSubmitArray,_tmpExamPassed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ExamData> getExam(final String idOfExam) {
    // Uses the same exact matching as deleteExam, so the list holds the exams with this id, or none.
    final String _sql = "SELECT * FROM examdata where examID = ?";
    // The second argument to acquire is the number of bind slots, here one for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idOfExam == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idOfExam);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfExamID = CursorUtil.getColumnIndexOrThrow(_cursor, "examID");
      final int _cursorIndexOfNumberOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfAttempts");
      final int _cursorIndexOfMaxAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "maxAttempt");
      final int _cursorIndexOfExamSubmitArray = CursorUtil.getColumnIndexOrThrow(_cursor, "examSubmitArray");
      final int _cursorIndexOfExamPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "examPassed");
      final List<ExamData> _result = new ArrayList<ExamData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExamData _item;
        final String _tmpExamID;
        if (_cursor.isNull(_cursorIndexOfExamID)) {
          _tmpExamID = null;
        } else {
          _tmpExamID = _cursor.getString(_cursorIndexOfExamID);
        }
        final int _tmpNumberOfAttempts;
        _tmpNumberOfAttempts = _cursor.getInt(_cursorIndexOfNumberOfAttempts);
        final int _tmpMaxAttempt;
        _tmpMaxAttempt = _cursor.getInt(_cursorIndexOfMaxAttempt);
        final String _tmpExamSubmitArray;
        if (_cursor.isNull(_cursorIndexOfExamSubmitArray)) {
          _tmpExamSubmitArray = null;
        } else {
          _tmpExamSubmitArray = _cursor.getString(_cursorIndexOfExamSubmitArray);
        }
        final String _tmpExamPassed;
        if (_cursor.isNull(_cursorIndexOfExamPassed)) {
          _tmpExamPassed = null;
        } else {
          _tmpExamPassed = _cursor.getString(_cursorIndexOfExamPassed);
        }
        _item = new ExamData(_tmpExamID,_tmpNumberOfAttempts,_tmpMaxAttempt,_tmpExamSubmitArray,_tmpExamPassed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getExamArray(final String idOfExam) {
    final String _sql = "SELECT examSubmitArray FROM examdata where examID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idOfExam == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idOfExam);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first matching row is read. Which row comes first is not fixed, since the query
      // has no ORDER BY.
      if (_cursor.moveToFirst()) {
        // Column 0 is examSubmitArray, the only selected column. A null result means either that
        // no row has this id or that the row's examSubmitArray is NULL, and callers cannot tell
        // these apart from the value alone.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getPassedStatus(final String id) {
    final String _sql = "SELECT examPassed From examdata WHERE examID = ?";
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
      // As in getExamArray, null comes back both when no row matches and when examPassed is stored
      // as NULL. With several matching rows, only the first one returned counts.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column maps straight to String or int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
