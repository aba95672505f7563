/*
 * Draws a stat card's body: a bold, primary-coloured value above a small muted label, both centred
 * in a full-width padded column.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Holds already-formatted strings; no parsing or formatting happens here, so callers pass the
 * exact display text.
 */
internal class StatCardContent(
    val value: String,
    val label: String
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // with(scope) only brings the ColumnScope receiver into reach; the inner Column uses no
        // scope-specific modifier.
        with(scope) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Value first, then label, so the number reads as the headline of the card.
                Text(
                    text = value,
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = label,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}
