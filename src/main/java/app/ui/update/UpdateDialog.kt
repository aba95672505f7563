/*
 * Shows an AlertDialog for an available update. Its title, body and both buttons are built from
 * the same UpdateInfo.
 */
package app.ui.update

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.ui.components.UpdateConfirmButton
import app.ui.components.UpdateDialogBody
import app.ui.components.UpdateDialogTitle
import app.ui.components.UpdateDismissButton
import com.sollalix.app.network.UpdateInfo

/**
 * The update dialog: version and changelog, "update now" opening the download link, and "later"
 * only when the update is not forced (a forced one cannot be dismissed at all).
 */
@Composable
fun UpdateDialog(updateInfo: UpdateInfo, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Each button is rebuilt only when one of its remember keys changes. Other recompositions
    // reuse the stored instance.
    val confirmButton = remember(updateInfo, context) { UpdateConfirmButton(updateInfo, context) }
    val dismissButton = remember(updateInfo, onDismiss) { UpdateDismissButton(updateInfo, onDismiss) }
    // A tap outside the dialog or a back press reaches onDismissRequest, which calls onDismiss
    // only when force_update is false, so a forced dialog stays on screen.
    AlertDialog(
        onDismissRequest = { if (!updateInfo.force_update) onDismiss() },
        title = { UpdateDialogTitle(updateInfo) },
        text = { UpdateDialogBody(updateInfo) },
        confirmButton = { confirmButton() },
        dismissButton = { dismissButton() }
    )
}
