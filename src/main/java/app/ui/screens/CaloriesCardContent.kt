/*
 * Lays out a card body with an estimated daily energy figure and a note on how it was estimated.
 * The figure comes from the caller, and the note depends only on whether a latest weight record
 * exists.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sollalix.app.data.entity.WeightRecord

@Composable

internal fun ColumnScope.CaloriesCardContent(

    calories: Double,

    latestRecordState: State<WeightRecord?>

) {

    Column(

        modifier = Modifier.padding(16.dp),

        verticalArrangement = Arrangement.Top,

        horizontalAlignment = Alignment.Start

    ) {

        Row(

            modifier = Modifier.fillMaxWidth(),

            horizontalArrangement = Arrangement.SpaceBetween,

            verticalAlignment = Alignment.CenterVertically

        ) {

            Text(

                "🔥 基础代谢",

                style = MaterialTheme.typography.titleMedium,

                fontWeight = FontWeight.SemiBold

            )

            // Zero or negative calories show an empty string instead of a number. Positive values
            // are truncated by toInt rather than rounded, so 1650.9 shows as 1650 kcal per day.
            Text(

                if (calories <= 0.0) "" else "${calories.toInt()} kcal/天",

                style = MaterialTheme.typography.headlineSmall,

                color = MaterialTheme.colorScheme.primary,

                fontWeight = FontWeight.Bold

            )

        }

        // The state is read here, so this note recomposes when a record appears. Without a record,
        // the note says the estimate is based on the starting weight.
        Text(

            if (latestRecordState.value != null)

                "Mifflin-St Jeor 公式估算"

            else

                "基于起始体重估算 · 添加记录后更准确",

            style = MaterialTheme.typography.bodySmall,

            color = MaterialTheme.colorScheme.onSurfaceVariant

        )

    }

}
