/*
 * Packages a full-width filled button in the primary colour as a class whose composable invoke()
 * lets an instance be called like a composable function. Its click handler is an UpdateButtonClick
 * built from the update info and the context, and its label comes from the shared
 * UpdateNowButtonText instance.
 */
package app.ui.components

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.sollalix.app.network.UpdateInfo

/** 确认更新按钮 */
class UpdateConfirmButton(private val updateInfo: UpdateInfo, private val context: Context) {
    @Composable
    operator fun invoke() {
        // Remembering the handler keyed on updateInfo and context keeps the same click object
        // across recompositions, and a new one is built only when either key changes.
        Button(
            onClick = remember(updateInfo, context) { UpdateButtonClick(updateInfo, context) },
            modifier = Modifier.fillMaxWidth(),
            shape = CardStyles.buttonShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary
            ),
            content = UpdateNowButtonText.instance
        )
    }
}
