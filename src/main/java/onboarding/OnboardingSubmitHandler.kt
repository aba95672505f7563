package onboarding

import android.content.SharedPreferences

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import com.sollalix.app.MainActivity

class OnboardingSubmitHandler(
    private val scope: CoroutineScope,
    private val preferences: SharedPreferences,
    private val onboardingDone: MutableState<Boolean>,
    private val activity: MainActivity
) : (Any?, Any?, Any?, Any?, Any?, Any?) -> Unit {

    override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        p6: Any?
    ): Unit {
        // Arguments are positional. p3 is the start weight and p4 the target, and a wrong type throws
        // ClassCastException here, before anything is launched.
        val name = p1 as String
        val heightCm = p2 as Double
        val startWeight = p3 as Double
        val targetWeight = p4 as Double
        val gender = p5 as String
        val age = p6 as Int
        // Returns at once; the save and the flag update run in scope.
        scope.launch {
            runOnboarding(name, preferences, onboardingDone, activity, heightCm, gender, age, targetWeight, startWeight)
        }
    }
}
