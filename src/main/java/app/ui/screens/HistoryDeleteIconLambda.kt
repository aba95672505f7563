/*
 * Draws the outlined delete icon for history entries. It is tinted with the theme's
 * onSurfaceVariant color at half opacity, so it follows the active color scheme.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object HistoryDeleteIconLambda {
    @Composable
    operator fun invoke() {
        Icon(
            Icons.Outlined.Delete,
            contentDescription = "删除",
            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
        )
    }
}
