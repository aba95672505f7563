/*
 * Checks for a newer build. It sets isChecking, reads the installed version code, and passes that
 * code to UpdateChecker. When the request returns, it clears isChecking, stores any available
 * update in updateInfo, and sends the "up to date" or failure message only when showNoUpdate is
 * true.
 */
package app.viewmodel

import android.app.Application
import com.sollalix.app.network.UpdateChecker

// ----- 检查版本更新 -----
internal class CheckUpdateTask(
    private val viewModel: SettingsViewModel,
    private val showNoUpdate: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.isChecking.value = true

        // Stays 1 if the package lookup throws, so the check still runs.
        var versionCode = 1
        try {
            val app = viewModel.getApplication<Application>()
            versionCode = app.packageManager
                .getPackageInfo(app.packageName, 0).versionCode
        } catch (_: Exception) {}

        val result = UpdateChecker.checkUpdate(versionCode)
        viewModel.isChecking.value = false

        result.onSuccess { info ->
            if (info.has_update) {
                viewModel.updateInfo.value = info
            } else if (showNoUpdate) {
                viewModel.messages.emit("✅ 当前已是最新版本")
            }
        }
        result.onFailure { e ->
            if (showNoUpdate) {
                viewModel.messages.emit("❌ 检查更新失败: ${e.message}")
            }
        }
    }
}
