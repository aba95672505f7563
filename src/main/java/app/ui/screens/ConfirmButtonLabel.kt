/*
 * Defines a shared RowScope composable label that draws fixed text in semibold weight.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

val CONFIRM_BUTTON_LABEL: @Composable RowScope.() -> Unit = { Text("确定", fontWeight = FontWeight.SemiBold) }
