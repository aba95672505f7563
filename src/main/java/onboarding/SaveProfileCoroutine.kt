/*
 * Writes the onboarding answers to the app database as one UserProfile and then one WeightGoal,
 * using the database obtained from the activity.
 */
package onboarding

import com.sollalix.app.MainActivity
import com.sollalix.app.data.AppDatabase
import com.sollalix.app.data.entity.UserProfile
import com.sollalix.app.data.entity.WeightGoal

/** Save profile and goal to Room. Called from runOnboarding coroutine (IO). */
suspend fun saveProfile(
    activity: MainActivity,
    heightCm: Double,
    name: String,
    gender: String,
    age: Int,
    targetWeight: Double,
    startWeight: Double
) {
    val db = AppDatabase.getDatabase(activity)
    db.userProfileDao().saveProfile(
        UserProfile(
            heightCm = heightCm,
            displayName = name,
            gender = gender,
            age = age
        )
    )
    // Runs after the profile write, so if that call throws, no goal is stored.
    db.weightGoalDao().setGoal(
        WeightGoal(
            targetWeightKg = targetWeight,
            startWeightKg = startWeight
        )
    )
}
