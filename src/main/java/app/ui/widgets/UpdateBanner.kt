/*
 * Shows the new version's name and an update button on a strip in the primaryContainer colour.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sollalix.app.network.UpdateInfo

/**
 * A bar at the foot of the page telling of a new version; its button calls onUpdate.
 */
@Composable
fun UpdateBanner(updateInfo: UpdateInfo, onUpdate: () -> Unit) {
    // fillMaxSize takes all the space offered, then wrapContentHeight(Bottom) shrinks the surface
    // to the height of its content and pins it to the bottom edge. The banner therefore sits at
    // the foot whatever layout its parent uses.
    Surface(
        modifier = Modifier.fillMaxSize().wrapContentHeight(Alignment.Bottom),
        color = MaterialTheme.colorScheme.primaryContainer
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all the width the button leaves, so a long version name
            // wraps instead of pushing the button out of the row.
            Text("新版本 ${updateInfo.version_name} 可用", modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
            TextButton(onClick = onUpdate) { Text("更新") }
        }
    }
}
