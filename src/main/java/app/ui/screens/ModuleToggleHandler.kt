/*
 * A Boolean callback that updates the toggle state, saves the value under the module id, then
 * calls onSaved.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState

internal class ModuleToggleHandler(
    private val enabledState: MutableState<Boolean>,
    private val context: Context,
    private val module: SettingsCategory,
    private val onSaved: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        enabledState.value = enabled
        // apply writes to disk asynchronously.
        context.getSharedPreferences("home_module_config", Context.MODE_PRIVATE)
            .edit()
            .putBoolean(module.id, enabled)
            .apply()
        onSaved()
    }
}
