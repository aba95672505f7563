/*
 * Room database with three DAOs, for weight records, a weight goal and a user profile. getDatabase
 * builds one shared instance on the first call and returns that same instance on every later call.
 */
package com.sollalix.app.data;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.sollalix.app.data.dao.UserProfileDao;
import com.sollalix.app.data.dao.WeightGoalDao;
import com.sollalix.app.data.dao.WeightRecordDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

@StabilityInferred(parameters = 1) public abstract class AppDatabase extends RoomDatabase {
  public abstract WeightRecordDao weightRecordDao();

  public abstract WeightGoalDao weightGoalDao();

  public abstract UserProfileDao userProfileDao();

  public static volatile AppDatabase INSTANCE;

  public static final Object lock = new Object();

  /**
   * The one database of the app, in the file weight_tracker_db, built on first use.
   */
  public static AppDatabase getDatabase(final Context context) {
    // Reads the volatile field once, so once the database exists, calls return it without taking
    // the lock.
    final AppDatabase instance = INSTANCE;
    if (instance != null) {
      return instance;
    }
    synchronized (lock) {
      // Checked again under the lock because another thread may have built the database while this
      // one waited. The application context ties the instance to the app rather than to the
      // caller's context.
      if (INSTANCE == null) {
        INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "weight_tracker_db").build();
      }
      return INSTANCE;
    }
  }
}
