/*
 * Renders one of three Compose content blocks from a single captured object and a kind code, so
 * one class can stand in for several content lambdas. invoke casts both the captured object and
 * its argument to the types that kind needs and emits the matching UI. For the navigation bar, one
 * shared MutableIntState holds the selected tab index. That state is read to mark which item is
 * selected and is handed to each item's click action, icon and label. For screen content, the
 * argument is the tab index, and every screen receives the same SettingsViewModel.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import app.ui.navigation.FirstTabIcon
import app.ui.navigation.FirstTabLabel
import app.ui.navigation.SecondTabIcon
import app.ui.navigation.SecondTabLabel
import app.ui.navigation.TabClickAction
import app.ui.navigation.ThirdTabIcon
import app.ui.navigation.ThirdTabLabel
import app.ui.screens.HomeScreen
import app.ui.screens.SettingsScreen
import app.ui.screens.HistoryScreen
import app.ui.theme.navigationBarItemColors
import app.viewmodel.SettingsViewModel

// Content blocks chosen by kind: 0 = date picker dialog body, 1 = navigation bar items, else = tab screen by index
internal class ComposableContents(private val captured: Any, private val kind: Int) {
    /**
     * The argument is ignored for kind 0, must be a RowScope for kind 1, and must be an Int tab
     * index otherwise. If the captured object or the argument has the wrong type, the cast throws
     * ClassCastException.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun invoke(argument: Any?) {
        when (kind) {
            0 -> DatePicker(state = captured as DatePickerState)
            1 -> {
                val rowScope = argument as RowScope
                val mutableIntState = captured as MutableIntState
                // Each item is selected only when the shared index equals its position. With
                // intValue 1 only the second item is highlighted, and a value outside 0..2 leaves
                // none selected.
                val isFirstSelected = mutableIntState.intValue == 0
                val isSecondSelected = mutableIntState.intValue == 1
                val isThirdSelected = mutableIntState.intValue == 2
                // Keying remember on the state object keeps the same click lambda across
                // recompositions, and the positions 0, 1 and 2 passed to TabClickAction follow the
                // order of the items.
                rowScope.NavigationBarItem(selected = isFirstSelected, onClick = remember(mutableIntState) { TabClickAction(mutableIntState, 0) }, icon = FirstTabIcon(mutableIntState), label = FirstTabLabel(mutableIntState), colors = navigationBarItemColors())
                rowScope.NavigationBarItem(selected = isSecondSelected, onClick = remember(mutableIntState) { TabClickAction(mutableIntState, 1) }, icon = SecondTabIcon(mutableIntState), label = SecondTabLabel(mutableIntState), colors = navigationBarItemColors())
                rowScope.NavigationBarItem(selected = isThirdSelected, onClick = remember(mutableIntState) { TabClickAction(mutableIntState, 2) }, icon = ThirdTabIcon(mutableIntState), label = ThirdTabLabel(mutableIntState), colors = navigationBarItemColors())
            }
            else -> {
                val settingsViewModel = captured as SettingsViewModel
                // An index other than 0, 1 or 2 matches no branch, so nothing is emitted for it.
                when (argument as Int) {
                    0 -> HomeScreen(settingsViewModel)
                    1 -> HistoryScreen(settingsViewModel)
                    2 -> SettingsScreen(settingsViewModel)
                }
            }
        }
    }
}
