/*
 * Draws one Material filter chip per tag inside a flow row, each showing whether its tag is in the
 * shared selection set and toggling it on click through a TagToggler. Selected chips get a faint
 * primary fill, a primary label and a primary border, while unselected ones get a faint outline
 * border.
 */
package app.ui.components

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/** One filter chip per tag; clicking a chip toggles the tag in [selectedTags]. */
class TagChipRow(
    private val tags: List<String>,
    private val selectedTags: MutableState<Set<String>>
) {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun FlowRowScope.invoke() {
        for (tag in tags) {
            val selected = selectedTags.value.contains(tag)
            // Keyed on selected so a fresh toggler is built when the state flips; a toggler kept
            // from before would still hold the old flag and, on a second click, remove an absent
            // tag or re-add a present one instead of toggling.
            val toggle = remember(selected, tag) { TagToggler(selected, tag, selectedTags) }
            FilterChip(
                selected = selected,
                onClick = toggle,
                label = { Text(tag) },
                shape = CardStyles.chipShape,
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f),
                    selectedLabelColor = MaterialTheme.colorScheme.primary
                ),
                border = FilterChipDefaults.filterChipBorder(
                    enabled = true,
                    selected = selected,
                    borderColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
                    selectedBorderColor = MaterialTheme.colorScheme.primary,
                    disabledBorderColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
                    disabledSelectedBorderColor = MaterialTheme.colorScheme.primary
                )
            )
        }
    }
}
