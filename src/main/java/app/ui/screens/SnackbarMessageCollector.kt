/*
 * Shows each view-model message as a snackbar, one after another. showSnackbar suspends until
 * dismissal, so later messages wait their turn.
 */
package app.ui.screens

import app.viewmodel.SettingsViewModel

suspend fun SnackbarMessageCollector(
    viewModel: SettingsViewModel,
    snackbarHostState: androidx.compose.material3.SnackbarHostState
) {
    viewModel.messages.collect { message ->
        snackbarHostState.showSnackbar(message)
    }
}
