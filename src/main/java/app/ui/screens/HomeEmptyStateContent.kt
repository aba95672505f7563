/*
 * Supplies a composable lambda, held in a @JvmField on an object, that draws a centred two-line
 * message inside a padded column.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object HomeEmptyStateContent {
    @JvmField
    val instance: @Composable ColumnScope.() -> Unit = {
        Column(Modifier.fillMaxWidth().padding(40.dp), (Arrangement.Top), (Alignment.CenterHorizontally)) {
            Text("还没有记录", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(8.dp))
            // The same colour at 0.7 alpha with the smaller bodyMedium style makes this line read
            // as secondary to the titleLarge line above it.
            Text("点击右下角 + 按钮添加第一条记录", color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
