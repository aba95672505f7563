/*
 * Draws the text of a Snackbar inside a column, taking the message from the SnackbarData visuals.
 * A settings-screen variant delegates to the same rendering, so both screens show identical
 * styling.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 自定义 Snackbar 内容。
 * 文字颜色跟随主题：onSurface。
 *
 * @param snackbarData Snackbar 数据
 */
@Composable
fun ColumnScope.SnackbarMessageContent(snackbarData: SnackbarData) {
    // Only the message is used, so any action label or dismiss action in the visuals is not drawn
    // by this content.
    val message = snackbarData.visuals.message
    Text(
        text = message,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodyMedium
    )
}

/**
 * 设置页 Snackbar 的内容，与 [SnackbarMessageContent] 相同。
 */
@Composable
fun ColumnScope.SettingsSnackbarMessageContent(snackbarData: SnackbarData) {
    // Delegating directly means a style change in SnackbarMessageContent also changes the settings
    // Snackbar.
    SnackbarMessageContent(snackbarData)
}
