/*
 * Draws the register tab's text, styled from the shared login-mode flag so that it is emphasized
 * exactly when the form is in register mode.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight

/**
 * Register button label.
 */
@Composable
fun RowScope.RegisterButtonLabel(isLoginMode: MutableState<Boolean>) {
    // When isLoginMode is false, the text is drawn bold in the primary color. Otherwise it uses
    // normal weight in onSurfaceVariant, the inverse of the login tab.
    Text(
        text = "注册",
        color = if (!isLoginMode.value) MaterialTheme.colorScheme.primary
        else MaterialTheme.colorScheme.onSurfaceVariant,
        fontWeight = if (!isLoginMode.value) FontWeight.Bold else FontWeight.Normal
    )
}
