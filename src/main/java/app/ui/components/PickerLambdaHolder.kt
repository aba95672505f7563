package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** Body of the update button's content: its text. */
object PickerLambdaHolder {
    @JvmField
    val instance: @Composable RowScope.() -> Unit = UpdateNowButtonText.instance
}
