/*
 * Shows the page for the selected tab inside the scaffold's inner padding, and cross-fades between
 * pages when the tab index changes. The MutableIntState is shared with whatever sets the tab.
 * Reading intValue during composition is what makes a tab change recompose this and start the
 * fade.
 */
package app.ui.navigation

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import app.ui.components.ComposableContents
import app.viewmodel.SettingsViewModel

class AppNavHostContent(
    private val selectedTab: MutableIntState,
    private val viewModel: SettingsViewModel,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Box(
            modifier = Modifier.padding(innerPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            // During the 300 ms fade both the outgoing and the incoming tab are drawn, so the
            // lambda runs once for each targetTab.
            Crossfade(
                targetState = selectedTab.intValue,
                animationSpec = tween(300, easing = FastOutSlowInEasing)
            ) { targetTab ->
                ComposableContents(viewModel, 2).invoke(targetTab)
            }
        }
    }
}
