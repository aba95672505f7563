/*
 * Checks whether an active goal's target has been reached by the latest record, unless
 * celebratedFlag is already true. When it has, it shows the celebration and stores a
 * "goal_celebrated" preference.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.sollalix.app.data.entity.WeightGoal
import com.sollalix.app.data.entity.WeightRecord

@Composable
internal fun goalCelebrationEffect(
    context: Context,
    celebratedFlag: MutableState<Boolean>,
    goalState: State<WeightGoal?>,
    recordState: State<WeightRecord?>,
    celebrationShown: MutableState<Boolean>
) {
    // Keying on all three values reruns the check whenever the flag, goal or record changes.
    LaunchedEffect(celebratedFlag.value, goalState.value, recordState.value) {
        if (!celebratedFlag.value && goalState.value?.isActive == true) {
            val goal = goalState.value!!
            val record = recordState.value
            // Reaching the target means being at or below it, so 59.8 kg against a 60 kg target
            // counts. A null record does nothing.
            if (record != null && record.weightKg <= goal.targetWeightKg) {
                celebrationShown.value = true
                // celebratedFlag is not changed here; only the preference is written.
                context.getSharedPreferences("celebration", Context.MODE_PRIVATE)
                    .edit().putBoolean("goal_celebrated", true).apply()
            }
        }
    }
}
