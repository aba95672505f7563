/*
 * getGoal suits observers; getGoalSync gives the single read that sync compares by updatedAt.
 */
package com.sollalix.app.data.dao

import com.sollalix.app.data.entity.WeightGoal
import kotlinx.coroutines.flow.Flow

/**
 * Both reads target the single goal row with id 1.
 */
interface WeightGoalDao {
    fun getGoal(): Flow<WeightGoal?>

    suspend fun getGoalSync(): WeightGoal?

    suspend fun setGoal(goal: WeightGoal)
}
