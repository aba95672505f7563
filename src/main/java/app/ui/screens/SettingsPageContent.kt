package app.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.viewmodel.SettingsViewModel

/**
 * Shows the screen for page; every sub-screen's back action sets selectedPage to "main".
 */
@Composable
private fun AnimatedContentScope.SettingsPageContent(
    page: String,
    viewModel: SettingsViewModel,
    selectedPage: androidx.compose.runtime.MutableState<String>,
    settingsMapState: androidx.compose.runtime.State<Map<String, Any?>>
) {
    // Any key not listed, "main" included, shows the settings list, which navigates by writing the
    // new key into selectedPage.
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
            settingsMap = settingsMapState.value,
            viewModel = viewModel,
            onBack = { selectedPage.value = "main" }
        )
        "theme" -> ThemeSettingsContent(
            onBack = { selectedPage.value = "main" },
            onThemeClick = { viewModel.onThemeClick() }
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
            settingsMap = settingsMapState.value,
            selectedPage = selectedPage.value,
            onPageChange = { selectedPage.value = it }
        )
    }
}
