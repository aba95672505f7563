/*
 * Draws a fixed tab-style label whose weight and colour follow a shared isLogin state.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight

class LoginButtonLabel(val isLogin: MutableState<Boolean>) {
    @Composable
    operator fun RowScope.invoke() {
        // When isLogin is true the text is bold in primary, and otherwise normal in
        // onSurfaceVariant.
        Text("登录", fontWeight = if (isLogin.value) FontWeight.Bold else FontWeight.Normal, color = if (isLogin.value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
