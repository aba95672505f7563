/*
 * Holds one reusable RowScope composable, such as button content, that shows the label 确定 in
 * semibold.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object WeightConfirmText {
    val instance: @Composable RowScope.() -> Unit = {
        Text(text = "确定", fontWeight = FontWeight.SemiBold)
    }
}
