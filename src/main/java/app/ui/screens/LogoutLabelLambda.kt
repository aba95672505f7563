/*
 * Supplies a fixed medium-weight logout text label as a composable RowScope lambda; instance
 * simply forwards its receiver to invoke.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object LogoutLabelLambda {
    @JvmField
    val instance: @Composable RowScope.() -> Unit = { invoke(this) }

    @Composable
    operator fun invoke(scope: RowScope) {
        Text(text = "退出登录", fontWeight = FontWeight.Medium)
    }
}
