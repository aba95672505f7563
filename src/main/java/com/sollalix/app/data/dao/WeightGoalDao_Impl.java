package com.sollalix.app.data.dao;

import B1.f_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.core.p_2;

import com.sollalix.app.data.entity.WeightGoal;

import g1.g_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import m0.k_2;
import m0.x_2;
import m0.y_2;

import p0.d_2;

import q0.c_2;

public final class WeightGoalDao_Impl implements WeightGoalDao {
  private final x_2 __db;

  private final k_2 __insertionAdapterOfWeightGoal;

  public WeightGoalDao_Impl(final x_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeightGoal = new k_2(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites the existing row with the same id. Placeholder order must
        // match the bind indexes 1 to 5.
        return "INSERT OR REPLACE INTO `weight_goal` (`id`,`targetWeightKg`,`startWeightKg`,`isActive`,`updatedAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final d_2 statement, final Object entity) {
        bind(statement, (WeightGoal) entity);
      }

      public void bind(final d_2 statement, final WeightGoal entity) {
        statement.J(1, entity.getId());
        // This method takes the value first and the index second.
        statement.o(entity.getTargetWeightKg(), 2);
        statement.o(entity.getStartWeightKg(), 3);
        // The boolean is stored as the integer 1 or 0.
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.J(4, _tmp);
        statement.J(5, entity.getUpdatedAt());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public f_2 getGoal() {
    // Only id 1 is read, so a goal saved under another id is never returned here.
    final String _sql = "SELECT * FROM weight_goal WHERE id = 1";
    final y_2 _statement = y_2.t(0, _sql);
    return m0.g_2.a(__db, new String[] {
      "weight_goal"
    }, new Callable<WeightGoal>() {
      @Override
      public WeightGoal call() throws Exception {
        final Cursor _cursor = h1.f_2.x(__db, _statement);
        try {
          final int _cursorIndexOfId = g_2.m(_cursor, "id");
          final int _cursorIndexOfTargetWeightKg = g_2.m(_cursor, "targetWeightKg");
          final int _cursorIndexOfStartWeightKg = g_2.m(_cursor, "startWeightKg");
          final int _cursorIndexOfIsActive = g_2.m(_cursor, "isActive");
          final int _cursorIndexOfUpdatedAt = g_2.m(_cursor, "updatedAt");
          final WeightGoal _result;
          // An empty table yields null.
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
            // Any nonzero value reads as true; for example, a stored 2 becomes true.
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
        _statement.v();
      }
    });
  }

  @Override
  public Object getGoalSync(final g1.d_2 $completion) {
    final String _sql = "SELECT * FROM weight_goal WHERE id = 1";
    final y_2 _statement = y_2.t(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return m0.g_2.b(__db, _cancellationSignal, new Callable<WeightGoal>() {
      @Override
      public WeightGoal call() throws Exception {
        final Cursor _cursor = h1.f_2.x(__db, _statement);
        try {
          final int _cursorIndexOfId = g_2.m(_cursor, "id");
          final int _cursorIndexOfTargetWeightKg = g_2.m(_cursor, "targetWeightKg");
          final int _cursorIndexOfStartWeightKg = g_2.m(_cursor, "startWeightKg");
          final int _cursorIndexOfIsActive = g_2.m(_cursor, "isActive");
          final int _cursorIndexOfUpdatedAt = g_2.m(_cursor, "updatedAt");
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
          // Released after the single read, together with the cursor.
          _statement.v();
        }
      }
    }, $completion);
  }

  @Override
  public Object setGoal(final WeightGoal goal, final g1.d_2 $completion) {
    return m0.g_2.c(__db, new Callable<p_2>() {
      @Override
      public p_2 call() throws Exception {
        // begin a transaction on the writable database
        final x_2 _db = __db;
        _db.a();
        _db.a();
        final c_2 _writable = _db.e().S();
        _db.e.d(_writable);
        if (_writable.M()) {
          _writable.r();
        } else {
          _writable.h();
        }
        try {
          // If the insert throws, a0 is skipped and h still runs in finally.
          __insertionAdapterOfWeightGoal.insert(goal);
          __db.e().S().a0();
          return p_2.a;
        } finally {
          __db.h();
        }
      }
    }, $completion);
  }
}
