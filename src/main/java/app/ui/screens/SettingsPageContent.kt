/*
 * Picks which settings sub-screen to show from a page key string, and wires each sub-screen's back
 * action to reset selectedPage to "main". Any unmatched key, including "main", falls through to
 * the main SettingsContent list. Row selections there write a new key into selectedPage, so this
 * shared MutableState drives navigation both into and out of sub-screens.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.viewmodel.SettingsViewModel

/**
 * The AnimatedContentScope receiver means this can only be called inside an animated content
 * lambda. The page to draw is passed separately from selectedPage, which is only written here, in
 * the back and selection callbacks.
 */
@Composable
fun AnimatedContentScope.SettingsPageContent(
    page: String,
    viewModel: SettingsViewModel,
    selectedPage: androidx.compose.runtime.MutableState<String>,
    settingsMapState: androidx.compose.runtime.State<Map<String, String>>
) {
    when (page) {
        "profile_edit" -> ProfileEditScreen(
            viewModel = viewModel,
            onBack = { selectedPage.value = "main" }
        )
        "module_library" -> ModuleLibraryScreen(
            onBack = { selectedPage.value = "main" },
            onModuleClick = { viewModel.onModuleClick() }
        )
        "about" -> AboutScreen(
            aboutConfig = settingsMapState.value,
            viewModel = viewModel,
            onBack = { selectedPage.value = "main" }
        )
        "theme" -> ThemeSettingsScreen(
            onBack = { selectedPage.value = "main" },
            onThemeSelected = { viewModel.onThemeClick() }
        )
        "data_export" -> DataExportScreen(
            onBack = { selectedPage.value = "main" },
            viewModel = viewModel
        )
        "cloud_sync" -> CloudSyncScreen(
            onBack = { selectedPage.value = "main" }
        )
        else -> SettingsContent(
            viewModel = viewModel,
            settingsValues = settingsMapState.value,
            pageKey = selectedPage.value,
            // The rows pass ids; SettingsNavigationAction turns each into its page key.
            onSettingSelected = { id -> SettingsNavigationAction({ key: Any? -> selectedPage.value = key as String }, id).invoke() }
        )
    }
}
