/*
 * Fetches the app config and stores it in the view model; on failure appConfig keeps its previous
 * value.
 */
package app.viewmodel

import com.sollalix.app.network.UpdateChecker

// ----- 拉取应用配置 -----
internal class LoadAppConfigTask(
    private val viewModel: SettingsViewModel,
) {
    suspend operator fun invoke() {
        UpdateChecker.getAppConfig().onSuccess { config ->
            viewModel.appConfig.value = config
        }
    }
}
