/*
 * Saves a profile built from height, gender, display name and age through the DAO, then calls the
 * view model's refresh.
 */
package app.viewmodel

import com.sollalix.app.data.entity.UserProfile

// ----- 保存用户档案 -----
internal class SaveProfileTask(
    private val viewModel: SettingsViewModel,
    private val heightCm: Double,
    private val gender: String,
    private val displayName: String,
    private val age: Int,
) {
    suspend operator fun invoke() {
        // Any UserProfile field not named here takes its constructor default.
        viewModel.repository.profileDao.saveProfile(
            UserProfile(
                heightCm = heightCm,
                gender = gender,
                displayName = displayName,
                age = age,
            )
        )
        viewModel.refresh()
    }
}
