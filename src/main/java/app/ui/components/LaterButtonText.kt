package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * "Later" on the update dialog's dismiss button, held as one shared lambda.
 */
object LaterButtonText {
    val instance: @Composable RowScope.() -> Unit = {
        Text(text = "稍后")
    }
}
