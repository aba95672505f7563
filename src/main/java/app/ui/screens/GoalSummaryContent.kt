/*
 * Returns a composable lambda that summarizes goal progress. It shows the start and target weights
 * on one line, then the total lost so far in bold primary text. Both State values are read inside
 * the lambda, so it recomposes when they change, and both must be non-null when it runs.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.util.formatWeight
import com.sollalix.app.data.entity.WeightGoal
import com.sollalix.app.data.entity.WeightRecord

@Composable
internal fun GoalSummaryContent(
    goalState: State<WeightGoal?>,
    recordState: State<WeightRecord?>,
): @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        val goal = goalState.value!!
        Text("起始 ${formatWeight(goal.startWeightKg)} kg → 目标 ${formatWeight(goal.targetWeightKg)} kg",
            style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(8.dp))
        val currentWeight = recordState.value!!.weightKg
        // Loss is start minus current, so a start of 80 kg and a current weight of 72.5 kg gives
        // 7.5. A current weight above the start gives a negative amount under the same label.
        val achieved = goal.startWeightKg - currentWeight
        Text("共减 ${formatWeight(achieved)} kg",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.primary)
    }
}
