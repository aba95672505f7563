/*
 * Draws a full-width header row: a tappable back label in the primary colour, then the bold page
 * title.
 */
package app.ui.widgets

import androidx.compose.foundation.clickable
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

/** A settings page's header row, as the theme and about pages draw it: "‹ 返回" (onBack) and the title. */
@Composable
fun PageHeader(title: String, onBack: () -> Unit) {
    // Centring both texts vertically keeps the smaller back label level with the larger title.
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        // clickable comes before padding, so the 16 dp gap before the title also responds to taps.
        Text("‹ 返回", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Medium, color = MaterialTheme.colorScheme.primary, modifier = Modifier.clickable(onClick = onBack).padding(end = 16.dp))
        Text(title, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
    }
}
