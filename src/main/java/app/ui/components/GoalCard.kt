/*
 * Renders a card for the active weight goal: a header comparing current weight with the target, a
 * progress bar, and a footer that shows the start weight beside the distance still to go. The
 * progress fraction is passed in ready-made and drawn as given. The only value derived here is the
 * gap between current and target weight. A null or inactive goal hides the whole card, while a
 * null current weight swaps both weight texts for target-only and prompt variants.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.util.formatWeight
import com.sollalix.app.data.entity.WeightGoal

/** 目标进度卡片 — 显示体重目标进度 */
@Composable
fun GoalProgressCard(
    goal: WeightGoal?,
    currentWeight: Double?,
    progress: Float,
    modifier: Modifier = Modifier
) {
    // Returns before emitting anything, so the caller's modifier is never applied and the card
    // takes up no layout space when there is no active goal.
    if (goal == null || !goal.isActive) return
    
    // Shape, colours and elevation come from CardStyles, so this card matches the other cards that
    // share those values.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = CardStyles.cardShape,
        colors = CardStyles.cardColors(),
        elevation = CardDefaults.cardElevation(defaultElevation = CardStyles.cardElevation),
    ) {
        // The 16dp padding applies to all three stacked sections: header, progress bar and info
        // row.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Header
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // SpaceBetween in the enclosing row pins this title to the left edge and the
                // weight text to the right edge.
                Text(
                    "🎯 体重目标",
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold,
                )
                // With a current weight the header reads as current over target, for example
                // formatted 72.5 / 68 kg, and without one it shows only the target.
                if (currentWeight != null) {
                    Text(
                        "${formatWeight(currentWeight)} / ${formatWeight(goal.targetWeightKg)} kg",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                } else {
                    Text(
                        "目标 ${formatWeight(goal.targetWeightKg)} kg",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }

            // Separates the header from the 6dp progress bar that follows.
            Spacer(modifier = Modifier.height(12.dp))
            
            // Progress bar
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(6.dp),
                color = MaterialTheme.colorScheme.primary,
                trackColor = MaterialTheme.colorScheme.surfaceVariant,
            )

            // Separates the progress bar from the info row.
            Spacer(modifier = Modifier.height(8.dp))

            // Info row
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The start weight is always shown, whether or not a current weight exists.
                Text(
                    "起始 ${formatWeight(goal.startWeightKg)} kg",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                if (currentWeight != null) {
                    // A positive value means the current weight is above the target, for example
                    // 72.5 − 68 = 4.5.
                    val diff = currentWeight - goal.targetWeightKg
                    // A positive gap is shown as the amount still remaining, for example 4.5 kg.
                    if (diff > 0) {
                        Text(
                            "还需 ${formatWeight(diff)} kg",
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Medium,
                        )
                    } else if (diff < 0) {
                        // A current weight below the target gives a negative gap, so it is negated
                        // for display, for example 66 − 68 = −2, shown as 2 kg past the goal.
                        Text(
                            "已超目标 ${formatWeight(-diff)} kg",
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Medium,
                        )
                    } else {
                        // Reached only when the difference of the two doubles is exactly 0.0, so
                        // any tiny fractional gap falls into one of the branches above.
                        Text(
                            "✅ 已达到",
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                } else {
                    // With no current weight there is no gap to show, so the text prompts the user
                    // to add a record.
                    Text(
                        "添加记录开始追踪",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }
    }
}
