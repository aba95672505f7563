/*
 * Chooses between onboarding and the main screen using a persisted flag. Content reads the
 * "onboarding_done" preference into remembered state and gives OnboardingScreen a submit handler
 * that shares that state. MainScreen, with a SettingsViewModel, shows once the flag is true.
 */
package onboarding

import android.content.SharedPreferences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewmodel.compose.viewModel

import com.sollalix.app.MainActivity

import home.MainScreen
import app.ui.screens.OnboardingScreen
import app.viewmodel.SettingsViewModel

/** Onboarding or main flow: shows OnboardingScreen until done, then MainScreen. */
class OnboardingFlow(
    private val activity: MainActivity,
    private val preferences: SharedPreferences
) {

    @Composable
    fun Content() {
        // The preference is read only on first composition; later changes arrive through this
        // state, not by rereading preferences.
        val onboardingDone = remember { mutableStateOf(preferences.getBoolean("onboarding_done", false)) }
        val scope = rememberCoroutineScope()

        if (onboardingDone.value) {
            val viewModel: SettingsViewModel = viewModel()
            MainScreen(viewModel)
        } else {
            // Remembered so that recompositions reuse one handler; it takes name, height, start
            // weight, target weight, gender and age in that order.
            val onComplete: (String, Double, Double, Double, String, Int) -> Unit = remember(scope, activity, preferences) {
                OnboardingSubmitHandler(
                    scope,
                    preferences,
                    onboardingDone,
                    activity
                )
            }
            // Setting onboardingDone to true recomposes this into the main screen branch.
            OnboardingScreen(onComplete)
        }
    }
}
