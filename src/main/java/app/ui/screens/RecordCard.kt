/*
 * Renders one WeightRecord as a card whose text column takes all the width left of the delete
 * button, leaving out the tags and note lines when they are blank. The button only calls the
 * caller's onDelete and asks for no confirmation here.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.CardStyles
import app.util.formatWeight
import com.sollalix.app.data.entity.WeightRecord
import java.time.format.DateTimeFormatter

/** 一条体重记录：日期、时间、体重、标签、备注，右侧删除按钮。 */
@Composable
fun RecordCard(record: WeightRecord, onDelete: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        shape = CardStyles.cardShape,
        colors = CardStyles.cardColors(),
        elevation = CardDefaults.cardElevation(CardStyles.cardElevation),
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // This pattern does not zero-pad the month or the day. The record time follows
                // after a space only when it is not blank, so no trailing space appears.
                Text(
                    "${record.date.format(DateTimeFormatter.ofPattern("yyyy 年 M 月 d 日"))}${if (record.recordTime.isNotBlank()) " ${record.recordTime}" else ""}",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // formatWeight keeps one decimal, so 70.46 shows as 70.5 kg and 70 as 70.0 kg.
                Text(
                    "${formatWeight(record.weightKg)} kg",
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary,
                )
                if (record.tags.isNotBlank()) {
                    // Tags are stored as one comma-separated string: "早晨,空腹" shows as 早晨、空腹. The
                    // pieces are not trimmed, so a space after a comma stays in the text.
                    Text(
                        record.tags.split(',').joinToString("、"),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.primary,
                    )
                }
                if (record.note.isNotBlank()) {
                    Text(record.note, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            IconButton(onClick = onDelete) { HistoryDeleteIconLambda() }
        }
    }
}
