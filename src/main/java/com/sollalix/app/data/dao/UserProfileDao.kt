/*
 * getProfile suits observers; getProfileSync gives the one-off read that sync uses before
 * comparing updatedAt.
 */
package com.sollalix.app.data.dao

import com.sollalix.app.data.entity.UserProfile
import kotlinx.coroutines.flow.Flow

/**
 * Both reads target the single profile row with id 1.
 */
interface UserProfileDao {
    fun getProfile(): Flow<UserProfile?>

    suspend fun getProfileSync(): UserProfile?

    suspend fun saveProfile(profile: UserProfile)
}
