/*
 * Supplies the register tab label. It is bold primary text when loginMode is false and normal
 * muted text when it is true, the inverse of the login label's condition.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun RegisterButtonContent(loginMode: MutableState<Boolean>): @Composable RowScope.() -> Unit = {
    Text("注册",
        fontWeight = if (!loginMode.value) FontWeight.Bold else FontWeight.Normal,
        color = if (!loginMode.value) MaterialTheme.colorScheme.primary else
            MaterialTheme.colorScheme.onSurfaceVariant)
}
