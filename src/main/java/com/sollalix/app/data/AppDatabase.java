package com.sollalix.app.data;

import O0.e_2;

import androidx.compose.runtime.internal.StabilityInferred;

import com.sollalix.app.data.dao.UserProfileDao;
import com.sollalix.app.data.dao.WeightGoalDao;
import com.sollalix.app.data.dao.WeightRecordDao;

import m0.x_2;

@StabilityInferred(parameters = 1) public abstract class AppDatabase extends x_2 {
  public abstract WeightRecordDao weightRecordDao();

  public abstract WeightGoalDao weightGoalDao();

  public abstract UserProfileDao userProfileDao();

  /**
   * Volatile, so a reference written by one thread is seen by other threads that read it without
   * holding a lock.
   */
  public static volatile AppDatabase INSTANCE;

  /**
   * One shared lock object for the whole class.
   */
  public static final e_2 lock = new e_2(6);
}
