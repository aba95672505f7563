/*
 * Draws one tappable chip per theme color inside a FlowRow, each a 48dp colored circle with a
 * label beneath it. The selected index lives in a MutableState shared with the caller. Tapping a
 * chip writes that state, persists the index through ThemePrefs, then calls onSelect.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import app.ui.theme.ThemePrefs

// 主题色选项：圆形色块 + 名称，选中时显示 ✓ 并高亮名称
internal class ThemeChipRowContent (val context: Context, val onSelect: () -> Unit, val selectedIndex: MutableState<Int>) {
    /**
     * Because it is a member extension on FlowRowScope, invoke can only be called inside a FlowRow
     * content block where this instance is in scope.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun FlowRowScope.invoke() {
        ThemePrefs.themeColors.forEachIndexed { idx, themeColor ->
            val isSelected = selectedIndex.value == idx
            // The steps run in this order: update the shared state, save the index, then notify.
            // Tapping the chip that is already selected repeats all three steps.
            val toggleChip: () -> Unit = remember(idx, context, onSelect) { { selectedIndex.value = idx; ThemePrefs.saveColorIndex(context, idx); onSelect() } }
            Column(modifier = Modifier.clickable(onClick = toggleChip), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                Box(modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(themeColor.primary)
                    .then(if (isSelected) {
                        Modifier
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.10f))
                    } else {
                        Modifier
                    }), contentAlignment = Alignment.Center) {
                    if (isSelected) {
                        Text("✓", color = Color.White, fontWeight = FontWeight.Bold)
                    }
                }
                Spacer(Modifier.height(4.dp))
                // The label uses the scheme primary when selected and onSurfaceVariant otherwise,
                // so both the circle and the name mark the current choice.
                Text(text = themeColor.name, style = MaterialTheme.typography.labelSmall,
                    color = if (isSelected) MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}
