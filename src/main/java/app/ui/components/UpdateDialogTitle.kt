/*
 * Builds the title block of an update dialog. A bold headline announces a new version, and beneath
 * it the version name from UpdateInfo appears in the primary color. The two lines are left-aligned
 * with a 4dp gap between them.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sollalix.app.network.UpdateInfo

/**
 * 更新对话框标题
 * 显示更新图标和版本号
 */
@Composable
fun UpdateDialogTitle(updateInfo: UpdateInfo) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "📦 发现新版本",
            style = MaterialTheme.typography.headlineMedium,
            fontWeight = FontWeight.Bold
        )
        // The name gets a "v" prefix, so a version_name of 1.2.0 displays as v1.2.0.
        Text(
            text = "v${updateInfo.version_name}",
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold
        )
    }
}
