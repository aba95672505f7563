package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Bodies of the compiled lambda holders (SettingsScreenLambdas and the others). */
object ScreenLambdaBodies {
    // The cloud login form's labels and placeholders: account, password, confirm password.
    @JvmField val themeRowLambda: @Composable () -> Unit = { Text("账号") }
    @JvmField val aboutRowLambda: @Composable () -> Unit = { Text("请输入邮箱") }
    @JvmField val dataExportRowLambda: @Composable () -> Unit = { Text("密码") }
    @JvmField val cloudSyncRowLambda: @Composable () -> Unit = { Text("请输入密码") }
    @JvmField val profileEditRowLambda: @Composable () -> Unit = { Text("确认密码") }
    @JvmField val moduleLibraryRowLambda: @Composable () -> Unit = { Text("再次输入密码") }

    // The profile page's field labels and buttons (ProfileEditLambdas).
    @JvmField val profileBirthdayLambda: @Composable () -> Unit = { Text("年龄") }
    @JvmField val profileHeightLambda: @Composable () -> Unit = { Text("身高 (cm)") }
    @JvmField val profileWeightLambda: @Composable () -> Unit = { Text("起始体重 (kg)") }
    @JvmField val profileGoalLambda: @Composable () -> Unit = { Text("目标体重 (kg)") }
    @JvmField val profileSaveLambda: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text("保存") }
    @JvmField val profileCancelLambda: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text("取消") }

    // The onboarding steps' labels and placeholders, in the order the steps show them.
    @JvmField val settingsTitleLambda = OnboardingFieldLambdas.nicknameFieldLabel
    @JvmField val settingsSubtitleLambda = OnboardingFieldLambdas.nicknameFieldPlaceholder
    @JvmField val settingsFooterLambda = OnboardingFieldLambdas.ageFieldLabel
    @JvmField val settingsDividerLambda = OnboardingFieldLambdas.ageFieldPlaceholder
    @JvmField val settingsSwitchLambda = OnboardingFieldLambdas.heightFieldLabel
    @JvmField val settingsToggleLambda = OnboardingFieldLambdas.heightFieldPlaceholder
    @JvmField val settingsActionLambda = OnboardingFieldLambdas.startWeightFieldLabel
    @JvmField val settingsIconLambda = OnboardingFieldLambdas.startWeightFieldPlaceholder
    @JvmField val settingsBadgeLambda = OnboardingFieldLambdas.goalWeightFieldLabel
    @JvmField val settingsEmptyLambda = OnboardingFieldLambdas.goalWeightFieldPlaceholder

    // The goal celebration dialog's icon (HomeScreenLambdas).
    @JvmField val homeListLambda: @Composable () -> Unit = { Text("🎉") }
}
