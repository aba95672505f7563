/*
 * Renders the theme settings page as one scrolling column: a header row with a back link, a card
 * of theme mode options and a card of colour chips. The starting selections are read once from the
 * theme_prefs SharedPreferences, with mode defaulting to system and color_index defaulting to 0.
 * They are held in remembered state that is passed, together with onThemeSelected, to the option
 * and chip content. The system back gesture and the visible back link both call onBack.
 */
package app.ui.screens

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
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
 * The opt-in is required for FlowRow, which wraps the colour chips onto new lines when they do not
 * fit.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ThemeSettingsScreen(
    onBack: () -> Unit,
    onThemeSelected: () -> Unit
) {
    val context = LocalContext.current
    // Because remember has no keys, preferences are read only on the first composition. Later
    // writes to theme_prefs reach this state only if something sets it directly.
    val currentMode = remember {
        mutableStateOf<String?>(
            context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getString("mode", "system") ?: "system"
        )
    }
    // This is the same one-time read for the colour index. When nothing is stored, 0 is used.
    val selectedColorIndex = remember {
        mutableStateOf(context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("color_index", 0))
    }
    // While this screen is composed, the system back action is intercepted and sent to the same
    // onBack as the link.
    BackHandler { onBack() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding is applied after clickable, so the 16dp end gap falls inside the tap area
            // and widens the target.
            Text("‹ 返回", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.clickable(onClick = onBack).padding(end = 16.dp))
            Text("主题", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        }
        Spacer(modifier = Modifier.height(8.dp))
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            shape = cardShape,
            colors = cardColors(),
            elevation = CardDefaults.cardElevation(defaultElevation = cardElevation)
        ) {
            // The options card receives the mode state holder itself rather than its value. Any
            // write it makes to that holder is therefore the value this screen keeps across
            // recompositions.
            ThemeOptionsCard(context = context, onThemeSelected = onThemeSelected, selectedTheme = currentMode)
        }
        Spacer(modifier = Modifier.height(12.dp))
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            shape = cardShape,
            colors = cardColors(),
            elevation = CardDefaults.cardElevation(defaultElevation = cardElevation)
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text("主题颜色", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                Spacer(modifier = Modifier.height(12.dp))
                // spacedBy puts 12dp between chips in a row and also between wrapped rows.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // with makes a ThemeChipRowContent and calls it inside the FlowRow scope, so
                    // the chips it emits become children of the FlowRow and wrap. It shares the
                    // colour index state and the onThemeSelected callback.
                    with(ThemeChipRowContent(context = context, onSelect = onThemeSelected,
                        selectedIndex = selectedColorIndex)) { invoke() }
                }
            }
        }
    }
}
