/*
 * Room's concrete database. It builds the open helper for schema version 5, registers the three
 * tables with the invalidation tracker that drives the DAOs' Flows, and hands out one DAO of each
 * type on demand. createOpenHelper plugs OpenHelperDelegate into the open callback, which creates
 * the tables in a new file and, on each open, stores the database handle and starts the tracker.
 * clearAllTables empties all three tables in one transaction.
 */
package com.sollalix.app.data;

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

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Stored in room_master_table on creation and checked on every open.
   */
  private static final String IDENTITY_HASH = "weight_tracker_db_schema_5";

  /**
   * Each DAO field stays null until its getter first runs, and volatile lets the getter's unlocked
   * read see a fully built DAO.
   */
  public volatile WeightRecordDao_Impl _weightRecordDao;

  public volatile WeightGoalDao_Impl _weightGoalDao;

  public volatile UserProfileDao_Impl _userProfileDao;

  /**
   * Lists the watched tables, with no shadow tables or views. A change to any of these three makes
   * the Flows that name it run their query again.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "weight_records","weight_goal","user_profile");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final RoomOpenHelper.Delegate _delegate = new OpenHelperDelegate(this);
    // The same hash is given as both the identity and the legacy hash, so the value stored in the
    // file must equal weight_tracker_db_schema_5 for Room to accept it.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, _delegate, IDENTITY_HASH, IDENTITY_HASH);
    final Context _context = config.context;
    // The file name matches the one AppDatabase.getDatabase passes to the builder.
    return new FrameworkSQLiteOpenHelper(_context, "weight_tracker_db", _openCallback);
  }

  /**
   * No automatic migrations are declared, so this list and the spec set below are both empty.
   */
  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  public final Map getRequiredTypeConverters() {
    // Each DAO reports an empty converter list, because every column maps to a plain int, long,
    // double or String.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WeightRecordDao.class, WeightRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WeightGoalDao.class, WeightGoalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserProfileDao.class, UserProfileDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking on this database object. The unlocked check returns an existing DAO,
   * and the locked check stops two threads from each creating one. The other two DAO getters work
   * the same way.
   */
  @Override
  public UserProfileDao userProfileDao() {
    if (_userProfileDao != null) {
      return _userProfileDao;
    } else {
      synchronized(this) {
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

  @Override
  public void clearAllTables() {
    // Runs off the main thread and inside one transaction, so if any DELETE throws, endTransaction
    // rolls back and no table is left half cleared.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `weight_records`");
      _db.execSQL("DELETE FROM `weight_goal`");
      _db.execSQL("DELETE FROM `user_profile`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  /**
   * The schema, version 5: the three tables as the DAOs read and write them.
   */
  private static final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    private final AppDatabase_Impl database;

    OpenHelperDelegate(final AppDatabase_Impl database) {
      // Hands schema version 5 to Room's open callback, which compares it with the version
      // recorded in the database file.
      super(5);
      this.database = database;
    }

    @Override
    public void createAllTables(final SupportSQLiteDatabase db) {
      // The records id is assigned by the table when the insert binds 0 (nullif(?, 0)).
      db.execSQL("CREATE TABLE IF NOT EXISTS `weight_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `weightKg` REAL NOT NULL, `tags` TEXT NOT NULL, `note` TEXT NOT NULL, `recordTime` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL)");
      // The goal and profile tables take their id from the caller instead of generating it, and
      // their DAOs read only the row with id 1.
      db.execSQL("CREATE TABLE IF NOT EXISTS `weight_goal` (`id` INTEGER NOT NULL, `targetWeightKg` REAL NOT NULL, `startWeightKg` REAL NOT NULL, `isActive` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      db.execSQL("CREATE TABLE IF NOT EXISTS `user_profile` (`id` INTEGER NOT NULL, `heightCm` REAL NOT NULL, `displayName` TEXT NOT NULL, `gender` TEXT NOT NULL, `age` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }

    @Override
    public void dropAllTables(final SupportSQLiteDatabase db) {
      // IF EXISTS lets this run even when some of the three tables are absent.
      db.execSQL("DROP TABLE IF EXISTS `weight_records`");
      db.execSQL("DROP TABLE IF EXISTS `weight_goal`");
      db.execSQL("DROP TABLE IF EXISTS `user_profile`");
    }

    /**
     * Nothing else happens after the tables are created.
     */
    @Override
    public void onCreate(final SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(final SupportSQLiteDatabase db) {
      // The invalidation tracker behind every Flow starts on the opened database.
      database.mDatabase = db;
      database.internalInitInvalidationTracker(db);
    }
  }
}
