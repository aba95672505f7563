package com.sollalix.app.data.entity

/**
 * User profile, a single row (id = 1) by default.
 */
data class UserProfile(
    val id: Int = 1,

    /** Height in centimeters */
    val heightCm: Double = 170.0,

    /** User display name */
    val displayName: String = "",

    /** Gender, empty when unset */
    val gender: String = "",

    /** User age in years */
    val age: Int = 30,

    val updatedAt: Long = System.currentTimeMillis()
)
