/*
 * Lets the user pick the app's appearance mode from three fixed choices and saves the pick. Each
 * row compares its key with selectedTheme, a state owned by the caller, to draw a filled or hollow
 * marker and primary colouring. A tap writes the key through ThemePrefs.saveMode, then updates
 * selectedTheme so the card redraws with the new selection, then calls onThemeSelected so the
 * caller can react.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemePrefs

@Composable
internal fun ThemeOptionsCard(
    context: Context,
    onThemeSelected: () -> Unit,
    selectedTheme: MutableState<String?>,
) {
    Column(
        modifier = Modifier.padding(16.dp),
    ) {
        Text(
            "外观模式",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(Modifier.height(12.dp))
        // The keys are the values stored under "mode" in theme_prefs, and the labels are only for
        // display.
        // If the stored value is null or matches no key, every row shows as unselected.
        listOf(
            "system" to "跟随系统",
            "light" to "浅色模式",
            "dark" to "深色模式",
        ).forEach { (themeKey, label) ->
            val selected = selectedTheme.value == themeKey
            // clickable comes before padding, so the whole padded row, not just its text, responds
            // to taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = {
                            ThemePrefs.saveMode(
                                context,
                                themeKey,
                            )
                            selectedTheme.value = themeKey
                            onThemeSelected()
                        },
                    )
                    .padding(horizontal = 4.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The marker uses the ● and ○ glyphs instead of a radio control, and a selected
                // marker is also bold and primary-coloured.
                Text(
                    if (selected) "●" else "○",
                    modifier = Modifier.padding(end = 12.dp),
                    color = if (selected) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        // An unselected marker takes the muted onSurfaceVariant colour, which is
                        // dimmer than the onSurface used for unselected labels.
                        MaterialTheme.colorScheme.onSurfaceVariant
                    },
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                )
                // A selected label is SemiBold, one step lighter than the Bold used for the
                // selected marker.
                Text(
                    label,
                    style = MaterialTheme.typography.bodyLarge,
                    color = if (selected) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onSurface
                    },
                    fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                )
            }
        }
    }
}
