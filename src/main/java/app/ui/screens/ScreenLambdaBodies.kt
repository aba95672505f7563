package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Bodies of the compiled lambda holders (OnboardingScreenLambdas and the others). */
object ScreenLambdaBodies {
    // The cloud login form's labels and placeholders: account, password, confirm password.
    @JvmField val accountLabelLambda: @Composable () -> Unit = { Text("账号") }
    @JvmField val accountPlaceholderLambda: @Composable () -> Unit = { Text("请输入邮箱") }
    @JvmField val passwordLabelLambda: @Composable () -> Unit = { Text("密码") }
    @JvmField val passwordPlaceholderLambda: @Composable () -> Unit = { Text("请输入密码") }
    @JvmField val confirmPasswordLabelLambda: @Composable () -> Unit = { Text("确认密码") }
    @JvmField val confirmPasswordPlaceholderLambda: @Composable () -> Unit = { Text("再次输入密码") }

    // The profile page's field labels and buttons (ProfileEditLambdas).
    @JvmField val profileAgeLambda: @Composable () -> Unit = { Text("年龄") }
    @JvmField val profileHeightLambda: @Composable () -> Unit = { Text("身高 (cm)") }
    @JvmField val profileWeightLambda: @Composable () -> Unit = { Text("起始体重 (kg)") }
    @JvmField val profileGoalLambda: @Composable () -> Unit = { Text("目标体重 (kg)") }
    @JvmField val profileSaveLambda: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text("保存") }
    @JvmField val profileCancelLambda: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text("取消") }

    // The onboarding steps' labels and placeholders, in the order the steps show them.
    @JvmField val nicknameLabelLambda = OnboardingFieldLambdas.nicknameFieldLabel
    @JvmField val nicknamePlaceholderLambda = OnboardingFieldLambdas.nicknameFieldPlaceholder
    @JvmField val ageLabelLambda = OnboardingFieldLambdas.ageFieldLabel
    @JvmField val agePlaceholderLambda = OnboardingFieldLambdas.ageFieldPlaceholder
    @JvmField val heightLabelLambda = OnboardingFieldLambdas.heightFieldLabel
    @JvmField val heightPlaceholderLambda = OnboardingFieldLambdas.heightFieldPlaceholder
    @JvmField val startWeightLabelLambda = OnboardingFieldLambdas.startWeightFieldLabel
    @JvmField val startWeightPlaceholderLambda = OnboardingFieldLambdas.startWeightFieldPlaceholder
    @JvmField val goalWeightLabelLambda = OnboardingFieldLambdas.goalWeightFieldLabel
    @JvmField val goalWeightPlaceholderLambda = OnboardingFieldLambdas.goalWeightFieldPlaceholder

    // The goal celebration dialog's icon (HomeScreenLambdas).
    @JvmField val celebrationIconLambda: @Composable () -> Unit = { Text("🎉") }
}
