package com.sollalix.app.data.dao;

import B1.f_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.core.p_2;

import com.sollalix.app.data.entity.UserProfile;

import g1.g_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import m0.k_2;
import m0.x_2;
import m0.y_2;

import p0.d_2;

import q0.c_2;

public final class UserProfileDao_Impl implements UserProfileDao {
  private final x_2 __db;

  private final k_2 __insertionAdapterOfUserProfile;

  /**
   * One insertion adapter is built per DAO and reused for every save.
   */
  public UserProfileDao_Impl(final x_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserProfile = new k_2(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites the whole row when the id already exists. Placeholder order
        // must match the bind indexes 1 to 6 below.
        return "INSERT OR REPLACE INTO `user_profile` (`id`,`heightCm`,`displayName`,`gender`,`age`,`updatedAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final d_2 statement, final Object entity) {
        bind(statement, (UserProfile) entity);
      }

      public void bind(final d_2 statement, final UserProfile entity) {
        statement.J(1, entity.getId());
        // This method takes the value first and the index second, unlike J and i.
        statement.o(entity.getHeightCm(), 2);
        statement.i(3, entity.getDisplayName());
        statement.i(4, entity.getGender());
        statement.J(5, entity.getAge());
        statement.J(6, entity.getUpdatedAt());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public f_2 getProfile() {
    // The query only matches id 1, so profiles saved under any other id are never read back here.
    final String _sql = "SELECT * FROM user_profile WHERE id = 1";
    final y_2 _statement = y_2.t(0, _sql);
    return m0.g_2.a(__db, new String[] {
      "user_profile"
    }, new Callable<UserProfile>() {
      @Override
      public UserProfile call() throws Exception {
        final Cursor _cursor = h1.f_2.x(__db, _statement);
        try {
          // Columns are found by name, so the order of columns in SELECT * does not matter.
          final int _cursorIndexOfId = g_2.m(_cursor, "id");
          final int _cursorIndexOfHeightCm = g_2.m(_cursor, "heightCm");
          final int _cursorIndexOfDisplayName = g_2.m(_cursor, "displayName");
          final int _cursorIndexOfGender = g_2.m(_cursor, "gender");
          final int _cursorIndexOfAge = g_2.m(_cursor, "age");
          final int _cursorIndexOfUpdatedAt = g_2.m(_cursor, "updatedAt");
          final UserProfile _result;
          // An empty table yields null instead of throwing.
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
        _statement.v();
      }
    });
  }

  @Override
  public Object getProfileSync(final g1.d_2 $completion) {
    final String _sql = "SELECT * FROM user_profile WHERE id = 1";
    final y_2 _statement = y_2.t(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return m0.g_2.b(__db, _cancellationSignal, new Callable<UserProfile>() {
      @Override
      public UserProfile call() throws Exception {
        final Cursor _cursor = h1.f_2.x(__db, _statement);
        try {
          final int _cursorIndexOfId = g_2.m(_cursor, "id");
          final int _cursorIndexOfHeightCm = g_2.m(_cursor, "heightCm");
          final int _cursorIndexOfDisplayName = g_2.m(_cursor, "displayName");
          final int _cursorIndexOfGender = g_2.m(_cursor, "gender");
          final int _cursorIndexOfAge = g_2.m(_cursor, "age");
          final int _cursorIndexOfUpdatedAt = g_2.m(_cursor, "updatedAt");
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
          // Here the statement is released right after the single read, together with the cursor.
          _statement.v();
        }
      }
    }, $completion);
  }

  @Override
  public Object saveProfile(final UserProfile profile, final g1.d_2 $completion) {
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
          // If the insert throws, the call to a0 is skipped, while h still runs in finally.
          __insertionAdapterOfUserProfile.insert(profile);
          __db.e().S().a0();
          // The shared unit instance is returned because the write has no result.
          return p_2.a;
        } finally {
          __db.h();
        }
      }
    }, $completion);
  }
}
