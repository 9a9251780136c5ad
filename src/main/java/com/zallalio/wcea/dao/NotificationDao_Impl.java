/*
 * Stores, updates, deletes and lists NotificationData rows in a Room-managed SQLite table. The
 * constructor builds one insertion adapter and three shared statements, all tied to the same
 * database. Each write method acquires its statement, binds arguments, runs it inside a
 * transaction and releases it afterwards, so the compiled statement is reused from call to call.
 * Each read builds a pooled RoomSQLiteQuery, opens a cursor and maps every row into a
 * NotificationData by column name. Strings pass through as TEXT or NULL, and the read flag is
 * stored as 1 or 0 and read back as nonzero meaning true.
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

import com.zallalio.wcea.data.model.NotificationData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  // Database passed in by the caller; every statement, transaction and query in this class runs
  // against it, and it is never replaced.
  private final RoomDatabase __db;

  // Writes a whole NotificationData row in one statement. Because the SQL uses INSERT OR REPLACE,
  // a row that clashes with an existing row on a unique key replaces it instead of raising a
  // conflict.
  private final EntityInsertionAdapter<NotificationData> __insertionAdapterOfNotificationData;

  // Reused across calls through acquire and release, which is why every method that acquires one
  // of these statements releases it in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotification;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNotification;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotification;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationData = new EntityInsertionAdapter<NotificationData>(__db) {
      @Override
      public String createQuery() {
        // Column order fixes the placeholder positions, so bind must use indexes 1 to 14 in
        // exactly this order; adding a column means changing both places.
        return "INSERT OR REPLACE INTO `NotificationData` (`notificationID`,`title`,`body`,`bigPicture`,`launchURL`,`groupMessage`,`fromProjectNumber`,`rawPayload`,`priority`,`lockScreenVisibility`,`time`,`isAlreadyRead`,`smallIcon`,`largeIcon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationData value) {
        // Each nullable string is bound as NULL when absent, because SQLite's bindString rejects a
        // null value with an IllegalArgumentException.
        if (value.getNotificationID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotificationID());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBody());
        }
        if (value.getBigPicture() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBigPicture());
        }
        if (value.getLaunchURL() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLaunchURL());
        }
        if (value.getGroupMessage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroupMessage());
        }
        if (value.getFromProjectNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFromProjectNumber());
        }
        if (value.getRawPayload() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRawPayload());
        }
        // Primitive fields cannot be null and go in directly as INTEGER values.
        stmt.bindLong(9, value.getPriority());
        stmt.bindLong(10, value.getLockScreenVisibility());
        stmt.bindLong(11, value.getTime());
        final int _tmp;
        // SQLite has no boolean type, so the read state is stored as 1 for true and 0 for false;
        // updateNotification and getUnreadNotification use the same encoding.
        _tmp = value.isAlreadyRead() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getSmallIcon() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSmallIcon());
        }
        if (value.getLargeIcon() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLargeIcon());
        }
      }
    };
    this.__preparedStmtOfDeleteNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches rows whose notificationID equals the bound value; a null id binds NULL, and
        // since a comparison with NULL is never true, nothing is deleted.
        final String _query = "DELETE FROM notificationdata where notificationID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the read flag and placeholder 2 the id, the order in which
        // updateNotification binds them.
        final String _query = "UPDATE notificationdata SET isAlreadyRead = ? WHERE notificationID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause every row in the table is removed.
        final String _query = "DELETE FROM notificationdata";
        return _query;
      }
    };
  }

  @Override
  public long insert(final NotificationData data) {
    // Stops this blocking call from running inside a coroutine-based Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row. The transaction commits only if
      // setTransactionSuccessful is reached, so an exception from the insert rolls it back.
      final long _result = __insertionAdapterOfNotificationData.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteNotification(final String notificationID) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding, so the bound values belong to this call alone
    // until it is released.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotification.acquire();
    int _argIndex = 1;
    if (notificationID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notificationID);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is 0 when no row has this id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction ends first and the statement is released after it, even when executing
      // threw, so the shared statement is handed back on every path.
      __db.endTransaction();
      __preparedStmtOfDeleteNotification.release(_stmt);
    }
  }

  @Override
  public int updateNotification(final String notificationID, final boolean isAlreadyRead) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotification.acquire();
    int _argIndex = 1;
    final int _tmp;
    // true becomes 1 and false becomes 0, matching how insert stores the flag.
    _tmp = isAlreadyRead ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (notificationID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notificationID);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows changed; an unknown id gives 0, and nothing is inserted.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNotification.release(_stmt);
    }
  }

  @Override
  public int deleteAllNotification() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotification.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed, 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNotification.release(_stmt);
    }
  }

  @Override
  public List<NotificationData> getAllNotification() {
    final String _sql = "SELECT * FROM notificationdata";
    // Takes a pooled query that declares zero bind arguments; it goes back to the pool in the
    // finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor, so rows are read from the live cursor, which stays
    // open until the loop ends; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfNotificationID = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfBigPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "bigPicture");
      final int _cursorIndexOfLaunchURL = CursorUtil.getColumnIndexOrThrow(_cursor, "launchURL");
      final int _cursorIndexOfGroupMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMessage");
      final int _cursorIndexOfFromProjectNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fromProjectNumber");
      final int _cursorIndexOfRawPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "rawPayload");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfLockScreenVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "lockScreenVisibility");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAlreadyRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlreadyRead");
      final int _cursorIndexOfSmallIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "smallIcon");
      final int _cursorIndexOfLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "largeIcon");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<NotificationData> _result = new ArrayList<NotificationData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationData _item;
        final String _tmpNotificationID;
        // Nullable text columns are checked with isNull so a stored NULL maps back to a Java null,
        // mirroring the NULL binding in insert.
        if (_cursor.isNull(_cursorIndexOfNotificationID)) {
          _tmpNotificationID = null;
        } else {
          _tmpNotificationID = _cursor.getString(_cursorIndexOfNotificationID);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpBigPicture;
        if (_cursor.isNull(_cursorIndexOfBigPicture)) {
          _tmpBigPicture = null;
        } else {
          _tmpBigPicture = _cursor.getString(_cursorIndexOfBigPicture);
        }
        final String _tmpLaunchURL;
        if (_cursor.isNull(_cursorIndexOfLaunchURL)) {
          _tmpLaunchURL = null;
        } else {
          _tmpLaunchURL = _cursor.getString(_cursorIndexOfLaunchURL);
        }
        final String _tmpGroupMessage;
        if (_cursor.isNull(_cursorIndexOfGroupMessage)) {
          _tmpGroupMessage = null;
        } else {
          _tmpGroupMessage = _cursor.getString(_cursorIndexOfGroupMessage);
        }
        final String _tmpFromProjectNumber;
        if (_cursor.isNull(_cursorIndexOfFromProjectNumber)) {
          _tmpFromProjectNumber = null;
        } else {
          _tmpFromProjectNumber = _cursor.getString(_cursorIndexOfFromProjectNumber);
        }
        final String _tmpRawPayload;
        if (_cursor.isNull(_cursorIndexOfRawPayload)) {
          _tmpRawPayload = null;
        } else {
          _tmpRawPayload = _cursor.getString(_cursorIndexOfRawPayload);
        }
        // Priority, lock-screen visibility and time are read with no null check.
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final int _tmpLockScreenVisibility;
        _tmpLockScreenVisibility = _cursor.getInt(_cursorIndexOfLockScreenVisibility);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final boolean _tmpAlreadyRead;
        final int _tmp;
        // Any nonzero value reads as true, so a 1 written by insert or updateNotification comes
        // back as true and a 0 as false.
        _tmp = _cursor.getInt(_cursorIndexOfAlreadyRead);
        _tmpAlreadyRead = _tmp != 0;
        final String _tmpSmallIcon;
        if (_cursor.isNull(_cursorIndexOfSmallIcon)) {
          _tmpSmallIcon = null;
        } else {
          _tmpSmallIcon = _cursor.getString(_cursorIndexOfSmallIcon);
        }
        final String _tmpLargeIcon;
        if (_cursor.isNull(_cursorIndexOfLargeIcon)) {
          _tmpLargeIcon = null;
        } else {
          _tmpLargeIcon = _cursor.getString(_cursorIndexOfLargeIcon);
        }
        // Arguments follow the constructor's parameter order, which is the same order as the
        // columns written by insert.
        _item = new NotificationData(_tmpNotificationID,_tmpTitle,_tmpBody,_tmpBigPicture,_tmpLaunchURL,_tmpGroupMessage,_tmpFromProjectNumber,_tmpRawPayload,_tmpPriority,_tmpLockScreenVisibility,_tmpTime,_tmpAlreadyRead,_tmpSmallIcon,_tmpLargeIcon);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before its query is returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotificationData> getUnreadNotification(final boolean isAlreadyRead) {
    // The flag selects either group: false returns rows stored with 0 (unread), true returns rows
    // stored with 1 (read).
    final String _sql = "SELECT * FROM notificationdata where isAlreadyRead = ?";
    // The 1 declares one bind argument, filled just below with the encoded flag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isAlreadyRead ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNotificationID = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfBigPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "bigPicture");
      final int _cursorIndexOfLaunchURL = CursorUtil.getColumnIndexOrThrow(_cursor, "launchURL");
      final int _cursorIndexOfGroupMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMessage");
      final int _cursorIndexOfFromProjectNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fromProjectNumber");
      final int _cursorIndexOfRawPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "rawPayload");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfLockScreenVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "lockScreenVisibility");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAlreadyRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlreadyRead");
      final int _cursorIndexOfSmallIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "smallIcon");
      final int _cursorIndexOfLargeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "largeIcon");
      // Row mapping from here on follows the same steps as getAllNotification.
      final List<NotificationData> _result = new ArrayList<NotificationData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationData _item;
        final String _tmpNotificationID;
        if (_cursor.isNull(_cursorIndexOfNotificationID)) {
          _tmpNotificationID = null;
        } else {
          _tmpNotificationID = _cursor.getString(_cursorIndexOfNotificationID);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpBigPicture;
        if (_cursor.isNull(_cursorIndexOfBigPicture)) {
          _tmpBigPicture = null;
        } else {
          _tmpBigPicture = _cursor.getString(_cursorIndexOfBigPicture);
        }
        final String _tmpLaunchURL;
        if (_cursor.isNull(_cursorIndexOfLaunchURL)) {
          _tmpLaunchURL = null;
        } else {
          _tmpLaunchURL = _cursor.getString(_cursorIndexOfLaunchURL);
        }
        final String _tmpGroupMessage;
        if (_cursor.isNull(_cursorIndexOfGroupMessage)) {
          _tmpGroupMessage = null;
        } else {
          _tmpGroupMessage = _cursor.getString(_cursorIndexOfGroupMessage);
        }
        final String _tmpFromProjectNumber;
        if (_cursor.isNull(_cursorIndexOfFromProjectNumber)) {
          _tmpFromProjectNumber = null;
        } else {
          _tmpFromProjectNumber = _cursor.getString(_cursorIndexOfFromProjectNumber);
        }
        final String _tmpRawPayload;
        if (_cursor.isNull(_cursorIndexOfRawPayload)) {
          _tmpRawPayload = null;
        } else {
          _tmpRawPayload = _cursor.getString(_cursorIndexOfRawPayload);
        }
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final int _tmpLockScreenVisibility;
        _tmpLockScreenVisibility = _cursor.getInt(_cursorIndexOfLockScreenVisibility);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final boolean _tmpAlreadyRead;
        final int _tmp_1;
        // Named _tmp_1 because _tmp already holds the encoded filter value bound above.
        _tmp_1 = _cursor.getInt(_cursorIndexOfAlreadyRead);
        _tmpAlreadyRead = _tmp_1 != 0;
        final String _tmpSmallIcon;
        if (_cursor.isNull(_cursorIndexOfSmallIcon)) {
          _tmpSmallIcon = null;
        } else {
          _tmpSmallIcon = _cursor.getString(_cursorIndexOfSmallIcon);
        }
        final String _tmpLargeIcon;
        if (_cursor.isNull(_cursorIndexOfLargeIcon)) {
          _tmpLargeIcon = null;
        } else {
          _tmpLargeIcon = _cursor.getString(_cursorIndexOfLargeIcon);
        }
        _item = new NotificationData(_tmpNotificationID,_tmpTitle,_tmpBody,_tmpBigPicture,_tmpLaunchURL,_tmpGroupMessage,_tmpFromProjectNumber,_tmpRawPayload,_tmpPriority,_tmpLockScreenVisibility,_tmpTime,_tmpAlreadyRead,_tmpSmallIcon,_tmpLargeIcon);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty list: every field maps to a plain SQLite type, so no type converter is required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
