/*
 * Four settings rows draw their text through SettingsRowText, each from an object whose invoke
 * takes a ColumnScope. The ColumnScope extensions at the bottom call those objects with this. The
 * module library and theme rows go through HomeSectionContent and ThemeSectionContent in the same
 * call form.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 设置列表各行的内容（SettingsPreviewLambdas 中的同名行），形式同 HomeSectionContent。

internal object CloudSyncItem {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        SettingsRowText("云同步", "账号登录与数据同步")
    }
}

internal object ProfileEditItem {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        SettingsRowText("个人资料", "昵称、性别、年龄、身高与目标体重")
    }
}

internal object ExportRowContent {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        SettingsRowText("数据导出", "导出全部体重记录为 CSV")
    }
}

internal object AboutRowContent {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        SettingsRowText("关于", "版本信息与检查更新")
    }
}

@Composable
private fun SettingsRowText(title: String, description: String) {
    // The text column is weighted, so it fills the width left after the trailing glyph is
    // measured; a long description wraps instead of pushing the glyph out.
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        // The trailing glyph uses onSurfaceVariant at 40% alpha and 20sp, lighter than the
        // description.
        Text("\u203A", color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f), fontSize = 20.sp)
    }
}

// SettingsContent 的卡片按 SettingsPreviewLambdas 的名字调用这些行。
@Composable
internal fun ColumnScope.cloudSyncRow() = CloudSyncItem(this)

/**
 * Each extension passes its receiver scope on, so callers invoke these inside a Column's content.
 */
@Composable
internal fun ColumnScope.profileEditRow() = ProfileEditItem(this)

@Composable
internal fun ColumnScope.moduleLibraryRow() = HomeSectionContent(this)

@Composable
internal fun ColumnScope.themeRow() = ThemeSectionContent(this)

@Composable
internal fun ColumnScope.dataExportRow() = ExportRowContent(this)

@Composable
internal fun ColumnScope.aboutRow() = AboutRowContent(this)
