/*
 * Inserts a default WeightGoal and UserProfile only when the DAO reports none stored, leaving an
 * existing goal or profile as it is.
 */
package app.viewmodel

import com.sollalix.app.data.entity.UserProfile
import com.sollalix.app.data.entity.WeightGoal

// ----- 确保基本数据存在 -----
internal class EnsureDefaultsTask(
    private val viewModel: SettingsViewModel,
) {
    suspend operator fun invoke() {
        val repo = viewModel.repository
        if (repo.goalDao.getGoalSync() == null) {
            repo.goalDao.setGoal(WeightGoal())
        }
        if (repo.profileDao.getProfileSync() == null) {
            repo.profileDao.saveProfile(UserProfile())
        }
    }
}
