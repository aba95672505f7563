/*
 * Renders a BMI summary card. A nullable BMI is matched to one of four colour-coded categories and
 * shown as a one-decimal number, a category label, a legend row and a clamped progress bar. The
 * categories list drives both the matching and the legend. Every coloured element takes its colour
 * from the matched category, stored as a Long and turned back into a Compose colour with toULong
 * at each use.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Order matters: matching takes the last range whose minimum the value reaches, so a value between
 * two ranges stays in the lower one, and the legend row lists categories in this order.
 */
val categories = listOf(
    BmiCategory("偏瘦", BmiRange(0.0, 18.4), Color(0xFF3B82F6)),
    BmiCategory("正常", BmiRange(18.5, 24.9), Color(0xFF22C55E)),
    BmiCategory("超重", BmiRange(25.0, 29.9), Color(0xFFF59E0B)),
    BmiCategory("肥胖", BmiRange(30.0, 100.0), Color(0xFFEF4444))
)

/** BmiCategory keeps its colour as the packed value of a Compose [Color]. */
fun BmiCategory(label: String, range: BmiRange, color: Color): BmiCategory =
    BmiCategory(label, range, color.value.toLong())

@Composable
fun BmiCard(bmi: Double?, modifier: Modifier = Modifier) {
    // Null, zero and negative values all count as no data, so the forced unwraps below never see
    // null. Any positive value reaches the first minimum of 0.0, so last always finds a match:
    // 27.3 reaches 0.0, 18.5 and 25.0 and lands in the third category.
    val hasData = bmi != null && bmi > 0
    // The value takes the last range whose minimum it reaches
    val category = if (hasData) categories.last { bmi!! >= it.range.min }
    else BmiCategory("--", BmiRange(0.0, 0.0), MaterialTheme.colorScheme.onSurfaceVariant)
    Card(modifier = modifier.fillMaxWidth(), shape = CardStyles.cardShape, colors = CardStyles.cardColors(), elevation = CardDefaults.cardElevation(defaultElevation = CardStyles.cardElevation)) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text(text = "\uD83D\uDCCA BMI 指数", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                // Without data, the placeholder category supplies the theme's onSurfaceVariant
                // colour, so the dash and the hint text below render muted rather than in a
                // category colour.
                Text(text = if (hasData) String.format("%.1f", bmi) else "--", style = MaterialTheme.typography.headlineMedium, color = Color(category.color.toULong()), fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.height(4.dp))
            Text(text = if (hasData) category.label else "暂无数据，记录体重后自动计算", style = MaterialTheme.typography.bodyMedium, color = Color(category.color.toULong()), fontWeight = FontWeight.Medium)
            Spacer(Modifier.height(10.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                // Legend labels are spread across the width in list order, each drawn in its own
                // colour at 70 percent alpha.
                categories.forEach {
                    Text(text = it.label, style = MaterialTheme.typography.labelSmall, color = Color(it.color.toULong()).copy(alpha = 0.7f))
                }
            }
            // Maps BMI 15 to 35 linearly onto 0 to 1 and clamps outside that span: 25 gives (25 -
            // 15) / 20 = 0.5, 12 gives 0 and 40 gives 1. The lambda is rebuilt only when hasData
            // or bmi changes.
            val displayProgress = remember(hasData, bmi) {
                { if (!hasData) 0f else ((bmi!! - 15.0) / (35.0 - 15.0)).coerceIn(0.0, 1.0).toFloat() }
            }
            // The bar takes the matched category's colour over the theme's surfaceVariant track,
            // and stays empty without data.
            LinearProgressIndicator(
                progress = displayProgress,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp),
                color = Color(category.color.toULong()),
                trackColor = MaterialTheme.colorScheme.surfaceVariant
            )
        }
    }
}
