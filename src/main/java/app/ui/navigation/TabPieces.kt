package app.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.automirrored.outlined.List
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

/** Selects the tab at [index] when its bottom bar item is clicked. */
class TabClickAction(private val selectedTab: MutableIntState, private val index: Int) : () -> Unit {
    override fun invoke() {
        selectedTab.intValue = index
    }
}

// The icon is filled while its tab is selected and outlined otherwise.
fun FirstTabIcon(selectedTab: MutableIntState): @Composable () -> Unit = {
    Icon(if (selectedTab.intValue == 0) Icons.Filled.Home else Icons.Outlined.Home, contentDescription = null)
}

fun FirstTabLabel(selectedTab: MutableIntState): @Composable () -> Unit = { Text("首页") }

fun SecondTabIcon(selectedTab: MutableIntState): @Composable () -> Unit = {
    Icon(if (selectedTab.intValue == 1) Icons.AutoMirrored.Filled.List else Icons.AutoMirrored.Outlined.List, contentDescription = null)
}

fun SecondTabLabel(selectedTab: MutableIntState): @Composable () -> Unit = { Text("历史") }

fun ThirdTabIcon(selectedTab: MutableIntState): @Composable () -> Unit = {
    Icon(if (selectedTab.intValue == 2) Icons.Filled.Settings else Icons.Outlined.Settings, contentDescription = null)
}

fun ThirdTabLabel(selectedTab: MutableIntState): @Composable () -> Unit = { Text("设置") }
