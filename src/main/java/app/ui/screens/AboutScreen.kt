/*
 * Renders the About page: a back header, an optional update banner, a card with the installed
 * version and update-check state, and a card of descriptive text taken from aboutConfig. Text
 * values come from the config map, with built-in defaults, while the font size and alignment keys
 * pick among fixed choices. Update state comes from SettingsViewModel's isChecking and updateInfo
 * flows, and every way back goes through the caller's onBack.
 */
package app.ui.screens

import android.app.Application
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.ComposeHelpers
import app.ui.components.CardStyles
import app.ui.widgets.PageBackHandler
import app.ui.widgets.UpdateBanner
import app.viewmodel.SettingsViewModel

// ── 关于页面 ──
@Composable
fun AboutScreen(aboutConfig: Map<String, String>, viewModel: SettingsViewModel, onBack: () -> Unit) {
    // This is kept as a State object rather than its value, so this composable never reads it and
    // AboutVersionCard does.
    val isChecking = viewModel.isChecking.collectAsState()
    // Because the value is read here, any change in updateInfo recomposes this screen and decides
    // whether the banner appears.
    val updateInfo = viewModel.updateInfo.collectAsState().value
    // The remembered wrapper keeps one click lambda for PageBackHandler until onBack itself changes.
    PageBackHandler(onBack = remember(onBack) { { onBack() } })
    // 读取版本号失败时使用默认值
    val versionName = try {
        val context = viewModel.getApplication<Application>()
        // Flag 0 requests no extra package data, and a null versionName also falls back to 1.0.0.
        // This lookup is not remembered, so it runs again on every recomposition.
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "1.0.0"
    } catch (_: Exception) { "1.0.0" }
    // The banner is shown only while updateInfo is non-null. Its button re-runs checkForUpdates.
    updateInfo?.let { UpdateBanner(updateInfo = it, onUpdate = remember(viewModel) { viewModel::checkForUpdates }) }
    // A missing key and a blank value both fall back. For "   ", ifBlank returns 体重日记, and a null
    // from the map hits the elvis default. The next four values follow the same pattern.
    val aboutName = aboutConfig["about_app_name"]?.ifBlank { "体重日记" } ?: "体重日记"
    val aboutNameEn = aboutConfig["about_app_name_en"]?.ifBlank { "Weight Diary" } ?: "Weight Diary"
    val aboutText = aboutConfig["about_text"]?.ifBlank { "记录每日体重，追踪变化趋势，计算 BMI 指数，设定体重目标。" } ?: "记录每日体重，追踪变化趋势，计算 BMI 指数，设定体重目标。"
    val aboutFooter = aboutConfig["about_footer"]?.ifBlank { "所有数据存储在本地，无需联网。" } ?: "所有数据存储在本地，无需联网。"
    val aboutSubtitle = aboutConfig["about_subtitle"]?.ifBlank { "记录你的每一次变化" } ?: "记录你的每一次变化"
    // Unlike the text keys, these two have no blank check. An empty or unknown value simply lands
    // in the else branch of the when below.
    val aboutSize = aboutConfig["about_font_size"] ?: "medium"
    val aboutAlign = aboutConfig["about_alignment"] ?: "center"
    // For example, "large" gives bodyLarge's size, while "medium", "" or "huge" all give
    // bodyMedium's size.
    val fSize = when (aboutSize) { "small" -> MaterialTheme.typography.bodySmall.fontSize; "large" -> MaterialTheme.typography.bodyLarge.fontSize; else -> MaterialTheme.typography.bodyMedium.fontSize }
    // "left" maps to Start and "right" maps to End, and these swap sides under a right-to-left
    // layout. Any other value, including "center", centers the text.
    val tAlign = when (aboutAlign) { "left" -> TextAlign.Start; "right" -> TextAlign.End; else -> TextAlign.Center }
    // The whole page scrolls, so a long about_text still leaves the lower card reachable.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
    // This row calls the same onBack as PageBackHandler.
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // Since clickable comes before padding, the 16dp end padding is part of the tap target.
        Text("‹ 返回", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Medium, color = MaterialTheme.colorScheme.primary, modifier = Modifier.clickable(onClick = onBack).padding(end = 16.dp))
        Text("关于", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        }
        ComposeHelpers.addSpacer(8f, Modifier, currentComposer, 0)
    // The card gets the State itself, so its button follows the check while it runs.
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), shape = CardStyles.shape, colors = CardStyles.colors(), elevation = CardDefaults.cardElevation(CardStyles.elevation)) { AboutVersionCard(settingsViewModel = viewModel, versionName = versionName, isCheckingUpdate = isChecking) }
    ComposeHelpers.addSpacer(16f, Modifier, currentComposer, 0)
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), shape = CardStyles.shape, colors = CardStyles.colors(), elevation = CardDefaults.cardElevation(CardStyles.elevation)) {
        AboutCardContent(title = aboutName, titleEN = aboutNameEn, textAlign = tAlign, subtitle = aboutSubtitle, desc = aboutText, fSize = fSize, footer = aboutFooter)
    }
}
}
