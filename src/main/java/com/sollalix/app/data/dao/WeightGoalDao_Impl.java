/*
 * Room data access for the single weight goal row, id 1. getGoal streams the row as a Flow,
 * getGoalSync reads it once in a suspending call, and setGoal writes a goal with INSERT OR REPLACE
 * inside a transaction. Both reads map columns by name and give null while no goal row exists.
 * Because setGoal syncs the invalidation triggers before it writes, a collected goal Flow runs its
 * query again after the write and emits the new row.
 */
package com.sollalix.app.data.dao;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.Unit;

import com.sollalix.app.data.entity.WeightGoal;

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

public final class WeightGoalDao_Impl implements WeightGoalDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfWeightGoal;

  public WeightGoalDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE makes setGoal an upsert: writing a goal whose id already exists replaces that
    // whole row.
    this.__insertionAdapterOfWeightGoal = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `weight_goal` (`id`,`targetWeightKg`,`startWeightKg`,`isActive`,`updatedAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object entity) {
        bind(statement, (WeightGoal) entity);
      }

      public void bind(final SupportSQLiteStatement statement, final WeightGoal entity) {
        statement.bindLong(1, entity.getId());
        statement.bindDouble(2, entity.getTargetWeightKg());
        statement.bindDouble(3, entity.getStartWeightKg());
        // SQLite has no boolean type, so isActive is stored as 1 for true and 0 for false.
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getUpdatedAt());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<WeightGoal> getGoal() {
    final String _sql = "SELECT * FROM weight_goal WHERE id = 1";
    // This query is bound to weight_goal in the flow below, so each invalidation of that table
    // runs it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {
      "weight_goal"
    }, new Callable<WeightGoal>() {
      @Override
      public WeightGoal call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTargetWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "targetWeightKg");
          final int _cursorIndexOfStartWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "startWeightKg");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final WeightGoal _result;
          // At most one row matches, because id is the primary key. An empty result, such as
          // before the first setGoal, gives null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final double _tmpTargetWeightKg;
            _tmpTargetWeightKg = _cursor.getDouble(_cursorIndexOfTargetWeightKg);
            final double _tmpStartWeightKg;
            _tmpStartWeightKg = _cursor.getDouble(_cursorIndexOfStartWeightKg);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            // Any non-zero value reads as active: 1 gives true, 0 gives false, and a stored 2
            // would also give true.
            _tmpIsActive = _tmp != 0;
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new WeightGoal(_tmpId,_tmpTargetWeightKg,_tmpStartWeightKg,_tmpIsActive,_tmpUpdatedAt);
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
        // Released only on finalize, because the flow runs the same query again after each table
        // change.
        _statement.release();
      }
    });
  }

  @Override
  public Object getGoalSync(final Continuation<? super WeightGoal> $completion) {
    final String _sql = "SELECT * FROM weight_goal WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the caller's coroutine signals the running query to stop.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WeightGoal>() {
      @Override
      public WeightGoal call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTargetWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "targetWeightKg");
          final int _cursorIndexOfStartWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "startWeightKg");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final WeightGoal _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final double _tmpTargetWeightKg;
            _tmpTargetWeightKg = _cursor.getDouble(_cursorIndexOfTargetWeightKg);
            final double _tmpStartWeightKg;
            _tmpStartWeightKg = _cursor.getDouble(_cursorIndexOfStartWeightKg);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new WeightGoal(_tmpId,_tmpTargetWeightKg,_tmpStartWeightKg,_tmpIsActive,_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This is a one-shot read, so the query is handed back once its cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object setGoal(final WeightGoal goal, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // begin a transaction on the writable database
        final RoomDatabase _db = __db;
        _db.assertNotMainThread();
        _db.assertNotMainThread();
        final SupportSQLiteDatabase _writable = _db.getOpenHelper().getWritableDatabase();
        // Syncs the table triggers first, so the write marks weight_goal as changed and goal Flows
        // refresh.
        _db.getInvalidationTracker().syncTriggers$room_runtime_release(_writable);
        // Under write-ahead logging the transaction is non-exclusive, so readers are not blocked.
        // Otherwise it is exclusive.
        if (_writable.isWriteAheadLoggingEnabled()) {
          _writable.beginTransactionNonExclusive();
        } else {
          _writable.beginTransaction();
        }
        try {
          // If the insert throws, setTransactionSuccessful is skipped and endTransaction still runs in finally.
          __insertionAdapterOfWeightGoal.insert(goal);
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
