/*
 * Room data access for the single user profile row. A Flow and a one-shot suspending read both
 * select the row with id 1, and a suspending save writes a profile with INSERT OR REPLACE. Reads
 * map columns by name into a UserProfile and give null when that row does not exist. The save runs
 * in a write transaction and syncs the invalidation triggers first, so a profile Flow collected
 * elsewhere runs its query again after the write commits.
 */
package com.sollalix.app.data.dao;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.Unit;

import com.sollalix.app.data.entity.UserProfile;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.coroutines.Continuation;

public final class UserProfileDao_Impl implements UserProfileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserProfile;

  public UserProfileDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The adapter binds each profile field to its placeholder. OR REPLACE means that saving a
    // profile whose id already exists overwrites that row instead of failing on the primary key.
    this.__insertionAdapterOfUserProfile = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_profile` (`id`,`heightCm`,`displayName`,`gender`,`age`,`updatedAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object entity) {
        bind(statement, (UserProfile) entity);
      }

      public void bind(final SupportSQLiteStatement statement, final UserProfile entity) {
        // Bind positions 1 to 6 follow the column list in createQuery, so changing the order in
        // only one of the two would put values in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindDouble(2, entity.getHeightCm());
        statement.bindString(3, entity.getDisplayName());
        statement.bindString(4, entity.getGender());
        statement.bindLong(5, entity.getAge());
        statement.bindLong(6, entity.getUpdatedAt());
      }
    };
  }

  /**
   * No type converters are needed, because every profile field is an int, long, double or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<UserProfile> getProfile() {
    final String _sql = "SELECT * FROM user_profile WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow runs this query again each time user_profile is invalidated, and each run emits the
    // current row or null.
    return CoroutinesRoom.createFlow(__db, false, new String[] {
      "user_profile"
    }, new Callable<UserProfile>() {
      @Override
      public UserProfile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the mapping holds whatever order SELECT * returns them
          // in, and a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHeightCm = CursorUtil.getColumnIndexOrThrow(_cursor, "heightCm");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final UserProfile _result;
          // Only the first row is read. Because id is the primary key, the query matches at most
          // one row, and no match gives null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final double _tmpHeightCm;
            _tmpHeightCm = _cursor.getDouble(_cursorIndexOfHeightCm);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new UserProfile(_tmpId,_tmpHeightCm,_tmpDisplayName,_tmpGender,_tmpAge,_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The flow reuses this query on every run, so the query is released only when this
        // callable is finalized, not after each run.
        _statement.release();
      }
    });
  }

  @Override
  public Object getProfileSync(final Continuation<? super UserProfile> $completion) {
    final String _sql = "SELECT * FROM user_profile WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserProfile>() {
      @Override
      public UserProfile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHeightCm = CursorUtil.getColumnIndexOrThrow(_cursor, "heightCm");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final UserProfile _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final double _tmpHeightCm;
            _tmpHeightCm = _cursor.getDouble(_cursorIndexOfHeightCm);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new UserProfile(_tmpId,_tmpHeightCm,_tmpDisplayName,_tmpGender,_tmpAge,_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This read runs once, so the query is released as soon as its cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object saveProfile(final UserProfile profile, final Continuation<? super Unit> $completion) {
    // The true argument marks the callable as a transaction when Room dispatches it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // begin a transaction on the writable database
        final RoomDatabase _db = __db;
        _db.assertNotMainThread();
        _db.assertNotMainThread();
        final SupportSQLiteDatabase _writable = _db.getOpenHelper().getWritableDatabase();
        // Installs the invalidation triggers before the write, so the insert is recorded and the
        // profile Flow runs its query again.
        _db.getInvalidationTracker().syncTriggers$room_runtime_release(_writable);
        // Under write-ahead logging, a non-exclusive transaction lets readers continue during the
        // write. Otherwise an exclusive transaction is opened.
        if (_writable.isWriteAheadLoggingEnabled()) {
          _writable.beginTransactionNonExclusive();
        } else {
          _writable.beginTransaction();
        }
        try {
          // If the insert throws, setTransactionSuccessful is skipped, while endTransaction still runs in finally.
          __insertionAdapterOfUserProfile.insert(profile);
          __db.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Closes the transaction opened above on every path, committing it only if it was marked
          // successful.
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
