/*
 * Supplies the label of a gender choice button as RowScope content. The text is drawn in the given
 * color, semi-bold when selected is true and normal weight otherwise.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

class GenderButtonContent(
    private val label: String,
    private val color: Color,
    private val selected: Boolean,
) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            label,
            color = color,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
        )
    }
}
