package com.sollalix.app.data;

import A0.c_2;

import android.content.Context;

import com.sollalix.app.data.dao.UserProfileDao;
import com.sollalix.app.data.dao.UserProfileDao_Impl;
import com.sollalix.app.data.dao.WeightGoalDao;
import com.sollalix.app.data.dao.WeightGoalDao_Impl;
import com.sollalix.app.data.dao.WeightRecordDao;
import com.sollalix.app.data.dao.WeightRecordDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l.w;

import m0.h_2;
import m0.r_2;

import p0.a_2;

import q0.j_2;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile WeightRecordDao_Impl _weightRecordDao;

  public volatile WeightGoalDao_Impl _weightGoalDao;

  public volatile UserProfileDao_Impl _userProfileDao;

  @Override
  public final r_2 b() {
    // No shadow tables or views; only the three tables listed below are registered.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new r_2(this, _shadowTablesMap, _viewTables, "weight_records","weight_goal","user_profile");
  }

  @Override
  public final a_2 c(final h_2 config) {
    // The database file is weight_tracker_db inside the context taken from config.
    final c_2 _openCallback = new c_2(this, 9);
    final w _config = new w();
    _config.a = 5;
    _config.b = config;
    _config.c = _openCallback;
    final Context _context = config.a;
    return new j_2(_context, "weight_tracker_db", _config);
  }

  @Override
  public final List d(final LinkedHashMap autoMigrationSpecs) {
    // Returns a new empty list on each call, so no automatic migrations are supplied.
    return new ArrayList<>();
  }

  @Override
  public final Set f() {
    return new HashSet<>();
  }

  @Override
  public final Map g() {
    // Every DAO interface maps to its converter list; the profile and goal lists are empty.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WeightRecordDao.class, WeightRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WeightGoalDao.class, WeightGoalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserProfileDao.class, UserProfileDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public UserProfileDao userProfileDao() {
    // Double-checked creation: the unsynchronized read avoids locking once the DAO exists.
    // Volatile fields make a constructed DAO visible to other threads.
    if (_userProfileDao != null) {
      return _userProfileDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two racing threads never create two instances.
        if(_userProfileDao == null) {
          _userProfileDao = new UserProfileDao_Impl(this);
        }
        return _userProfileDao;
      }
    }
  }

  @Override
  public WeightGoalDao weightGoalDao() {
    if (_weightGoalDao != null) {
      return _weightGoalDao;
    } else {
      synchronized(this) {
        if(_weightGoalDao == null) {
          _weightGoalDao = new WeightGoalDao_Impl(this);
        }
        return _weightGoalDao;
      }
    }
  }

  @Override
  public WeightRecordDao weightRecordDao() {
    if (_weightRecordDao != null) {
      return _weightRecordDao;
    } else {
      synchronized(this) {
        if(_weightRecordDao == null) {
          _weightRecordDao = new WeightRecordDao_Impl(this);
        }
        return _weightRecordDao;
      }
    }
  }
}
