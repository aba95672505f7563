/*
 * Holds the fixed list of theme palettes and writes the chosen palette index and display mode to
 * the private "theme_prefs" store. Both save methods write their key and then bump a shared
 * counter, exposed read-only as themeChanges. Observers can collect that flow and re-read the
 * stored preferences whenever it changes.
 */
package app.ui.theme

import android.content.Context
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// 主题偏好存储 + 颜色配置
object ThemePrefs {
    /**
     * Saved color_index values refer to positions in this list, 0 through 4.
     */
    val themeColors = listOf(
        ThemeColor("翡翠绿", Color(0xFF0D9488), Color(0xFFCCFBF1), Color(0xFF2DD4BF), Color(0xFF115E59)),
        ThemeColor("天空蓝", Color(0xFF2563EB), Color(0xFFDBEAFE), Color(0xFF60A5FA), Color(0xFF1E3A5F)),
        ThemeColor("丁香紫", Color(0xFF7C3AED), Color(0xFFEDE9FE), Color(0xFFA78BFA), Color(0xFF2D1B4E)),
        ThemeColor("珊瑚粉", Color(0xFFE11D48), Color(0xFFFFE4E6), Color(0xFFFB7185), Color(0xFF4C1D2A)),
        ThemeColor("落日橙", Color(0xFFEA580C), Color(0xFFFFEDD5), Color(0xFFFB923C), Color(0xFF4E2009)),
    )

    // 每次保存主题设置时递增，用于通知界面刷新
    private val changeCount = MutableStateFlow(0)
    /**
     * The number carries no setting, only the fact of change: the first save turns 0 into 1, and
     * each later save adds one more.
     */
    val themeChanges: StateFlow<Int> = changeCount.asStateFlow()

    @JvmStatic
    fun saveColorIndex(context: Context, colorIndex: Int) {
        val prefs = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
        // apply() commits to disk in the background, but the in-memory preferences already hold
        // the new value when the counter below changes.
        prefs.edit().putInt("color_index", colorIndex).apply()
        changeCount.value = changeCount.value + 1
    }

    @JvmStatic
    fun saveMode(context: Context, mode: String) {
        val prefs = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
        prefs.edit().putString("mode", mode).apply()
        changeCount.value = changeCount.value + 1
    }
}
