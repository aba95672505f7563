package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable

/** Labels and placeholders of the onboarding fields (PersonalInfoStep, WeightGoalStep). */
object OnboardingFieldLambdas {
    val nicknameFieldLabel: @Composable () -> Unit = { Text("昵称") }
    val nicknameFieldPlaceholder: @Composable () -> Unit = { Text("怎么称呼你") }
    val ageFieldLabel: @Composable () -> Unit = { Text("年龄") }
    val ageFieldPlaceholder: @Composable () -> Unit = { Text("例如 25") }
    val heightFieldLabel: @Composable () -> Unit = { Text("身高 (cm)") }
    val heightFieldPlaceholder: @Composable () -> Unit = { Text("例如 170") }
    val startWeightFieldLabel: @Composable () -> Unit = { Text("当前体重 (kg)") }
    val startWeightFieldPlaceholder: @Composable () -> Unit = { Text("例如 65.0") }
    val goalWeightFieldLabel: @Composable () -> Unit = { Text("目标体重 (kg)") }
    val goalWeightFieldPlaceholder: @Composable () -> Unit = { Text("例如 60.0") }
}

/** The onboarding steps' field colours: the same borders as every other onboarding field. */
@Composable
fun onboardingTextFieldColors(): TextFieldColors = fieldColors()
