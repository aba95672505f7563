/*
 * Keeps the selected tab index in one state object that the bottom bar and the content both read.
 * Tab 0 is selected first, and remember keeps the choice across recompositions.
 */
package home

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import app.ui.navigation.AppNavHostContent
import app.ui.navigation.NavigationBarContent
import app.viewmodel.SettingsViewModel

/** The main screen after onboarding: the three tabs in a bottom bar over the selected tab's content. */
@Composable
fun MainScreen(viewModel: SettingsViewModel) {
    val selectedTab = remember { mutableIntStateOf(0) }
    // The bar and the content get the same state, so a tab change made in the bar recomposes the
    // content.
    Scaffold(
        bottomBar = { NavigationBarContent(selectedTab, 1)() }
    ) { innerPadding ->
        AppNavHostContent(selectedTab, viewModel)(innerPadding)
    }
}
