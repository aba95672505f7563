package app.viewmodel

import com.sollalix.app.data.entity.UserProfile

// ----- 保存用户档案 -----
internal class SaveProfileTask(
    private val viewModel: SettingsViewModel,
    private val weight: Double,
    private val gender: String,
    private val activityLevel: String,
    private val age: Int,
) {
    suspend operator fun invoke() {
        viewModel.repository.profileDao.saveProfile(
            UserProfile(
                heightCm = weight,
                gender = gender,
                displayName = activityLevel,
                age = age,
            )
        )
        // Refresh after saving so screens reading the profile show the new values.
        viewModel.refresh()
    }
}
