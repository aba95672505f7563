package com.sollalix.app.data.entity

import java.time.LocalDate

/**
 * Weight record entity.
 */
data class WeightRecord(
    val id: Long = 0,

    /** Record date */
    val date: LocalDate = LocalDate.now(),

    /** Weight in kg */
    val weightKg: Double,

    /** User tags */
    val tags: String = "",

    /** Free-text note for this specific measurement */
    val note: String = "",

    /** Recording time */
    val recordTime: String = "",

    /** Timestamp of last update (ms since epoch) */
    val updatedAt: Long = System.currentTimeMillis()
)
