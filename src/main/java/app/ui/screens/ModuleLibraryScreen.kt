package app.ui.screens

import android.content.Context
import app.ui.widgets.PageHeader
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.cardColors
import app.ui.components.cardElevation
import app.ui.components.cardShape

/**
 * 首页模块：每个 [SettingsCategory] 一个开关，存入 "home_module_config"，首页按它显示卡片。
 */
@Composable
fun ModuleLibraryScreen(
    onBack: () -> Unit,
    onModuleClick: () -> Unit
) {
    val context = LocalContext.current
    BackHandler { onBack() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PageHeader("首页模块", onBack)
        Spacer(modifier = Modifier.height(8.dp))
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            shape = cardShape,
            colors = cardColors(),
            elevation = CardDefaults.cardElevation(defaultElevation = cardElevation)
        ) {
            SettingsCategory.values().forEach { module ->
                val enabled = remember(module) {
                    mutableStateOf(
                        context.getSharedPreferences("home_module_config", Context.MODE_PRIVATE)
                            .getBoolean(module.id, module.defaultEnabled)
                    )
                }
                val onToggle = remember(module, onModuleClick) { ModuleToggleHandler(enabled, context, module, onModuleClick) }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(module.title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                        Text(module.description, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                    }
                    Switch(checked = enabled.value, onCheckedChange = onToggle)
                }
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}
