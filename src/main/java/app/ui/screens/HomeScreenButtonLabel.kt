/*
 * Supplies a fixed semi-bold text label as RowScope content, for example a Button's content slot.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object HomeScreenButtonLabel {
    @Composable
    operator fun RowScope.invoke() {
        Text("太棒了", fontWeight = FontWeight.SemiBold)
    }
}
