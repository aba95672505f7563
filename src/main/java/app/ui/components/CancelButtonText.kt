package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Cancel-button content of the weight, date and time dialogs, held as one shared lambda.
 */
object CancelButtonText {
    val instance: @Composable RowScope.() -> Unit = {
        Text(text = "取消")
    }
}
