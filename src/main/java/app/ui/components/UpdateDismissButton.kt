/*
 * Provides an outlined, full-width dismiss button as a class whose composable invoke() lets
 * callers use an instance like a composable function. Clicking it calls the supplied onDismiss,
 * and its label comes from the shared LaterButtonText instance.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sollalix.app.network.UpdateInfo

/** 稍后按钮（仅非强制更新时显示） */
class UpdateDismissButton(private val updateInfo: UpdateInfo, private val onDismiss: () -> Unit) {
    @Composable
    operator fun invoke() {
        // A forced update emits nothing here, so this component offers no way to dismiss it.
        if (!updateInfo.force_update) {
            // The outline colour is drawn at half alpha so this button looks secondary to the
            // filled confirm button.
            OutlinedButton(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth(),
                shape = CardStyles.buttonShape,
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)),
                content = LaterButtonText.instance
            )
        }
    }
}
