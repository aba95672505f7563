package com.sollalix.app.data.dao;

import B1.f_2;

import com.sollalix.app.data.entity.WeightGoal;

import g1.d_2;

/**
 * Both reads target the single goal row with id 1.
 */
public interface WeightGoalDao {
  f_2 getGoal();

  Object getGoalSync(d_2 $completion);

  Object setGoal(WeightGoal goal, d_2 $completion);
}
