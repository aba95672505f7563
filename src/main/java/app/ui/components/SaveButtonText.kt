/*
 * Holds one reusable RowScope composable, such as button content, that shows the label 保存 in
 * medium weight.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object SaveButtonText {
    val instance: @Composable RowScope.() -> Unit = {
        Text(text = "保存", fontWeight = FontWeight.Medium)
    }
}
