/*
 * Draws the bottom navigation bar in one of two looks, chosen by variant. A variant of 0 gives a
 * flat NavigationBar whose items come from ComposableContents, built with the shared tab state.
 * Any other value wraps that same bar in a Surface with a faint outline.
 */
package app.ui.navigation

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.dp
import app.ui.components.ComposableContents

class NavigationBarContent(
    private val state: MutableIntState,
    private val variant: Int,
) {
    @Composable
    operator fun invoke() {
        // The nested call passes variant 0, so the recursion stops after one level; a non-zero
        // value there would recurse without end.
        if (variant == 0) {
            NavigationBar(
                containerColor = MaterialTheme.colorScheme.surface,
                tonalElevation = 0.dp,
                content = { ComposableContents(state, 1).invoke(this) }
            )
        } else {
            // Outer frame: flat surface with a faint top outline around the bar itself
            Surface(
                tonalElevation = 0.dp,
                shadowElevation = 0.dp,
                border = BorderStroke(
                    0.5.dp,
                    MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)
                ),
                content = {
                    NavigationBarContent(
                        variant = 0,
                        state = state,
                    )()
                }
            )
        }
    }
}
