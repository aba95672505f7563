/*
 * Drives a three-step onboarding form and is called as a plain () -> Unit, such as a button's
 * onClick. Steps 1 and 2 check only their own fields, write a message into the matching error
 * state for each bad field, and advance step only when all fields pass. Step 3 saves every home
 * module toggle to shared preferences, then hands the collected profile to onFinish. The text,
 * error and step states are shared with the screen that shows them.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState

class OnboardingSubmitAction(
    private val moduleToggles: Map<SettingsCategory, MutableState<Boolean>>,
    private val onFinish: (String, Double, Double, Double, String, Int) -> Unit,
    private val step: MutableState<Int>,
    private val nicknameText: MutableState<String>,
    private val nicknameError: MutableState<String>,
    private val ageText: MutableState<String>,
    private val ageError: MutableState<String>,
    private val heightText: MutableState<String>,
    private val heightError: MutableState<String>,
    private val weightText: MutableState<String>,
    private val weightError: MutableState<String>,
    private val targetWeightText: MutableState<String>,
    private val targetWeightError: MutableState<String>,
    private val context: Context,
    private val gender: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // A step value outside 1 to 3 matches no branch, so the call does nothing.
        when (step.value) {
            // Step 1: profile basics; advance only if every field is valid
            1 -> {
                // Every check runs even after one fails, so a single tap shows the message for
                // each invalid field, not only the first.
                var valid = true
                if (nicknameText.value.isBlank()) {
                    nicknameError.value = "请输入昵称"; valid = false
                }
                val age = ageText.value.toIntOrNull()
                if (age == null || age < 1 || age > 120) {
                    ageError.value = "请输入有效年龄 (1-120)"; valid = false
                }
                val h = heightText.value.toDoubleOrNull()
                // Height must parse and lie in (0, 250]: "175.5" passes, while "abc", "0" or "300"
                // set the error.
                if (h == null || h <= 0 || h > 250) {
                    heightError.value = "请输入有效身高 (1-250 cm)"; valid = false
                }
                if (valid) step.value = 2
            }
            // Step 2: current and target weight
            2 -> {
                var valid = true
                val w = weightText.value.toDoubleOrNull()
                if (w == null || w <= 0 || w > 500) {
                    weightError.value = "请输入有效体重"; valid = false
                }
                val tw = targetWeightText.value.toDoubleOrNull()
                if (tw == null || tw <= 0 || tw > 500) {
                    targetWeightError.value = "请输入有效体重"; valid = false
                }
                if (valid) step.value = 3
            }
            // Step 3: persist home module choices, then hand the profile over
            3 -> {
                // Each toggle is stored under its category's id in the private home_module_config
                // file; apply returns at once and writes in the background.
                moduleToggles.forEach { (category, toggle) ->
                    context.getSharedPreferences("home_module_config", Context.MODE_PRIVATE)
                        .edit().putBoolean(category.id, toggle.value).apply()
                }
                onFinish(
                    nicknameText.value,
                    heightText.value.toDouble(),
                    weightText.value.toDouble(),
                    targetWeightText.value.toDouble(),
                    gender.value,
                    ageText.value.toInt()
                )
            }
        }
    }
}
