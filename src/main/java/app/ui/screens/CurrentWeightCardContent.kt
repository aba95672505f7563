/*
 * Builds the body of a current-weight card as a centered column that reads the latest record and
 * an optional change value from Compose State, so the card recomposes when either changes. The
 * large weight and its unit come first, then a colored change line, then the record's date with
 * any time appended.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.util.formatWeight
import com.sollalix.app.data.entity.WeightRecord
import java.time.format.DateTimeFormatter

/**
 * recordState must be non-null, since it is force-unwrapped four times; a null delta hides the
 * comparison line.
 */
@Composable
internal fun CurrentWeightCardContent(
    recordState: State<WeightRecord?>,
    deltaState: State<Double?>,
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {
        Text("当前体重",
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(4.dp))
        // Bottom alignment and the 6dp bottom padding on the unit keep the small " kg" near the
        // bottom edge of the large number.
        Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.Start) {
            Text(formatWeight(recordState.value!!.weightKg),
                style = MaterialTheme.typography.displayLarge,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.primary)
            Text(" kg",
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.padding(bottom = 6.dp))
        }
        // Color and sign are chosen separately. With a delta of -1.5, the line uses the primary
        // color and gets no "+". With a delta of 0, it uses the primary color and gets "+". With a
        // delta of 0.8, it uses the error color and gets "+".
        deltaState.value?.let { delta ->
            val color = if (delta <= 0) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error
            val sign = if (delta >= 0) "+" else ""
            Text("较起始 ${sign}${formatWeight(delta)} kg",
                style = MaterialTheme.typography.bodyMedium, color = color)
        }
        Spacer(Modifier.height(4.dp))
        // Month and day are not zero-padded. The record time follows after one space only when it
        // is not blank.
        Text("${recordState.value!!.date.format(DateTimeFormatter.ofPattern("yyyy 年 M 月 d 日"))}${if (!recordState.value!!.recordTime.isBlank()) " ${recordState.value!!.recordTime}" else ""}",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f))
    }
}
