package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Bodies of the shared composable lambdas of this package (the Java holders wrap them).
 */
object LambdaHolder {
    /** "Later" on the update dialog's dismiss button. */
    @JvmField
    val pickerLabelText: @Composable RowScope.() -> Unit = {
        Text(text = "稍后")
    }
}
