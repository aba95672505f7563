/*
 * Supplies the login tab label. It is bold primary text when loginMode is true and normal muted
 * text otherwise, the inverse of the register label's condition.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun LoginButtonContent(loginMode: MutableState<Boolean>): @Composable RowScope.() -> Unit = {
    Text("登录",
        fontWeight = if (loginMode.value) FontWeight.Bold else FontWeight.Normal,
        color = if (loginMode.value) MaterialTheme.colorScheme.primary else
            MaterialTheme.colorScheme.onSurfaceVariant)
}
