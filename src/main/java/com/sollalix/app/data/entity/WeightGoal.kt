package com.sollalix.app.data.entity

/**
 * Weight goal.
 *
 * Stores the user's target weight, the starting weight when the goal was set,
 * and an active flag.
 */
data class WeightGoal(
    val id: Int = 1,           // Single-row design — id defaults to 1

    /** Target weight in kg */
    val targetWeightKg: Double = 70.0,

    /** Starting weight in kg when the goal was set */
    val startWeightKg: Double = 80.0,

    /** Whether the goal is active */
    val isActive: Boolean = true,

    val updatedAt: Long = System.currentTimeMillis()
)
