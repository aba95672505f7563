/*
 * Holds one reusable RowScope composable, such as button content, that shows the label 立即更新 in
 * medium weight.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object UpdateNowButtonText {
    val instance: @Composable RowScope.() -> Unit = {
        Text(text = "立即更新", fontWeight = FontWeight.Medium)
    }
}
