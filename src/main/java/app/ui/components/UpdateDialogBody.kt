/*
 * Renders the scrollable body of an update dialog from an UpdateInfo. It shows the changelog text
 * only when it has non-whitespace content. When force_update is set, it follows that with a
 * centered warning in the theme's error color. Both parts are optional, so the column can end up
 * empty.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sollalix.app.network.UpdateInfo

/**
 * 更新对话框内容区
 * 显示更新日志和强制更新提示
 */
@Composable
fun UpdateDialogBody(updateInfo: UpdateInfo) {
    // verticalScroll lets a long changelog scroll inside the dialog instead of being clipped.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 更新日志
        if (updateInfo.changelog.isNotBlank()) {
            Text(
                text = updateInfo.changelog,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }

        // 强制更新警告
        if (updateInfo.force_update) {
            // The 12dp gap belongs to the warning, so it still appears when the changelog is blank
            // and nothing sits above it.
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = "⚠️ 此版本为强制更新，请立即升级",
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.error,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }
    }
}
