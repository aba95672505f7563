/*
 * Keeps composable lambdas as fields of one object, and @JvmField exposes each one as a static
 * field, so every use shares a single instance.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.components.CardStyles

object ComposableLambdaSingletons {
    @JvmField
    val ONBOARDING_CARD_LAMBDA: @Composable ColumnScope.() -> Unit = {}

    @JvmField
    val ONBOARDING_BUTTON_LAMBDA: @Composable RowScope.() -> Unit = { Text("跳过，先本地使用", color = MaterialTheme.colorScheme.onSurfaceVariant) }

    @JvmField
    val PROFILE_SNACKBAR_LAMBDA: @Composable (SnackbarData) -> Unit = { data -> Card(shape = CardStyles.cardShape, colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface), elevation = CardDefaults.cardElevation(2.dp)) { SnackbarMessageContent(data) } }

    @JvmField
    val SETTINGS_SNACKBAR_LAMBDA: @Composable (SnackbarData) -> Unit = { data -> Card(shape = CardStyles.cardShape, colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface), elevation = CardDefaults.cardElevation(2.dp)) { SettingsSnackbarMessageContent(data) } }
}
