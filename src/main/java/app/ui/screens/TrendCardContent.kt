/*
 * Renders the body of the weight-trend card: a header row with a title and three range chips, then
 * either a chart or an explanatory message. Each chip's content is delegated to
 * ClickableLabelContent, which receives selectedRange and so can change it. The messages treat
 * records as the list for the chosen range and allRecords as the full history, which is read only
 * to tell the no-data case apart from an empty range.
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
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sollalix.app.data.entity.WeightRecord
import app.ui.components.CardStyles
import app.ui.components.WeightTrendChart

/**
 * selectedRange is shared mutable state: reading it here subscribes this composable to
 * recomposition, and it is also handed to every chip.
 */
internal class TrendCardContent(
    val records: List<WeightRecord>,
    val selectedRange: MutableState<String?>,
    val allRecords: State<List<WeightRecord>>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        with(scope) {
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
                        text = "趋势",
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // Range chips, the selected one is highlighted
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        var i = 0
                        // Each option pairs the key compared against selectedRange with the label
                        // shown on the chip.
                        val options = listOf(
                            Pair("7d", "7天"),
                            Pair("1m", "一月"),
                            Pair("all", "全部")
                        )
                        val size = options.size
                        while (i < size) {
                            val option: Pair<String, String> = options[i]
                            val key: String = option.first
                            val label: String = option.second
                            // A null selectedRange matches no key, so no chip is highlighted.
                            val selected: Boolean = (selectedRange.value == key)
                            Card(
                                modifier = Modifier,
                                shape = CardStyles.chipShape,
                                colors = CardDefaults.cardColors(
                                    containerColor = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant
                                ),
                                elevation = CardDefaults.cardElevation(defaultElevation = CardStyles.chipElevation)
                            ) {
                                ClickableLabelContent(key, selected, label, selectedRange)
                            }
                            i += 1
                        }
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
                // A trend needs at least two points; with a single record the chart is skipped and
                // the last message explains why.
                if (records.size >= 2) {
                    WeightTrendChart(records = records)
                } else {
                    // Checks run in order, so an empty history wins over range hints. E.g.
                    // allRecords holding 5 entries, records empty and selectedRange "1m" gives the
                    // hint to switch to the all range; a null or unknown range with no records
                    // gives the generic message; exactly one record falls through to the
                    // two-record notice.
                    val emptyText: String = if (allRecords.value.isEmpty()) "还没有体重记录，点击右下角 + 添加" else if (records.isEmpty() && selectedRange.value == "7d") "最近 7 天没有记录，试试切换「一月」或「全部」" else if (records.isEmpty() && selectedRange.value == "1m") "最近一个月没有记录，试试切换「全部」" else if (records.isEmpty()) "当前条件下没有记录" else "至少有 2 条记录才显示图表"
                    Text(
                        text = emptyText,
                        modifier = Modifier.padding(vertical = 24.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
