package app.viewmodel

import android.app.Application
import android.content.Context
import com.sollalix.app.data.entity.WeightGoal

// ----- 重置目标 -----
internal class ResetGoalTask(
    private val viewModel: SettingsViewModel,
    private val targetWeight: Double,
    private val startWeight: Double,
) {
    suspend operator fun invoke() {
        val goal = WeightGoal(
            targetWeightKg = targetWeight,
            startWeightKg = startWeight,
        )
        // Clearing goal_celebrated with the new goal lets reaching the new target be celebrated
        // again.
        viewModel.repository.goalDao.setGoal(goal)
        // 重置成就记录
        viewModel.getApplication<Application>().getSharedPreferences("celebration", Context.MODE_PRIVATE)
            .edit().putBoolean("goal_celebrated", false).apply()
        viewModel.refresh()
    }
}
