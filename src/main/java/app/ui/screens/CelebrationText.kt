package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import com.sollalix.app.data.entity.WeightGoal
import com.sollalix.app.data.entity.WeightRecord

/** 达成目标弹窗的正文：起始与目标体重、共减多少。 */
@Composable
fun CelebrationText(goal: WeightGoal?, latestRecord: WeightRecord?) {
    GoalSummaryContent(rememberUpdatedState(goal), rememberUpdatedState(latestRecord))()
}
