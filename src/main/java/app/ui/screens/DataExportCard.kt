/*
 * Renders a card for exporting weight records as CSV. It shows a title, the format and the
 * included fields, then a live record count read from recordsState, then a full-width button that
 * launches ShareExportCoroutine in the supplied coroutine scope. The button is enabled only when
 * the list is non-empty. In exactly that empty case an extra faded hint appears, so both depend on
 * the same recordsState.value read during composition.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.CardStyles
import com.sollalix.app.data.entity.WeightRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Declared on ColumnScope, so callers must place it inside a Column. Reading recordsState.value
 * here makes the count, the button's enabled state and the hint recompose whenever the list
 * changes.
 */
@Composable
fun ColumnScope.DataExportCard(
    coroutineScope: CoroutineScope,
    context: android.content.Context,
    recordsState: androidx.compose.runtime.State<List<WeightRecord>>
) {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            "导出我的体重记录",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            "格式：CSV",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Text(
            "包含：日期、体重、标签、备注",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Text(
            "记录数：${recordsState.value.size} 条",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The click only starts the coroutine. File writing runs on the IO dispatcher inside
        // ShareExportCoroutine, so composition is not blocked while the CSV is built.
        Button(
            onClick = { coroutineScope.launch { ShareExportCoroutine(context, recordsState) } },
            modifier = Modifier.fillMaxWidth(),
            shape = CardStyles.buttonShape,
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
            enabled = recordsState.value.isNotEmpty()
        ) { Text("导出 CSV", fontWeight = FontWeight.Medium) }
        // With zero records the button above is disabled, and this hint explains why.
        if (recordsState.value.isEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                "暂无数据，记录体重后即可导出",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f)
            )
        }
    }
}
