package onboarding

import android.content.SharedPreferences

import androidx.compose.runtime.MutableState

import com.sollalix.app.MainActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Body of launch { onboarding completion }; saves the data to Room when the name is not blank and sets onboarding done. */
suspend fun runOnboarding(
    name: String,
    preferences: SharedPreferences,
    onboardingDone: MutableState<Boolean>,
    activity: MainActivity,
    heightCm: Double,
    gender: String,
    age: Int,
    targetWeight: Double,
    startWeight: Double
) {
    // A blank or whitespace-only name skips the save, but onboarding is still marked done.
    if (name.isNotBlank()) {
        withContext(Dispatchers.IO) {
            saveProfile(activity, heightCm, name, gender, age, targetWeight, startWeight)
        }
    }
    // commit writes synchronously, so the flag is persisted before the UI switches. If the save
    // throws, neither happens.
    preferences.edit().putBoolean("onboarding_done", true).commit()
    onboardingDone.value = true
}
