/*
 * Builds the Material colour scheme from the saved theme preferences and hosts the onboarding flow
 * inside it. Each new ThemePrefs.themeChanges value rereads the stored index and mode. The scheme
 * is then passed both to MaterialTheme and to ThemeSurface.
 */
package com.sollalix.app

import android.content.Context
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.ui.components.TagToggler
import app.ui.theme.ThemePrefs
import app.ui.theme.ThemeSurface
import onboarding.OnboardingFlow

/** The app's root: the theme from ThemePrefs (re-read on each save), the status bar, then the flow. */
@Composable
fun AppRoot() {
    // The cast throws unless this composable runs inside a MainActivity.
    val activity = LocalContext.current as MainActivity
    // This value is used only as a remember key; each new value makes the two lookups below run
    // again, and otherwise they stay cached.
    val themeChanges by ThemePrefs.themeChanges.collectAsState()
    val themePrefs = remember { activity.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE) }
    val colorIndex = remember(themeChanges) { themePrefs.getInt("color_index", 0) }
    val mode = remember(themeChanges) { themePrefs.getString("mode", "system") }
    // The mode "light", or any other value, gives a light scheme; "system" follows the device
    // setting and recomposes when that setting changes.
    val darkTheme = mode == "dark" || (mode == "system" && isSystemInDarkTheme())
    // color_index is used directly as a list index, so the stored value must lie within
    // themeColors.
    val palette = ThemePrefs.themeColors[colorIndex]
    val colorScheme = if (darkTheme) {
        darkColorScheme(primary = palette.darkPrimary, primaryContainer = palette.darkPrimaryMuted)
    } else {
        lightColorScheme(primary = palette.primary, primaryContainer = palette.primaryMuted)
    }
    val view = LocalView.current
    // SideEffect runs after every successful composition, so TagToggler receives each new scheme
    // and dark flag.
    SideEffect { TagToggler(view, colorScheme, darkTheme)() }
    val preferences = remember { activity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE) }
    // The flow object is kept while activity and preferences stay the same, so a theme change does
    // not rebuild it.
    val flow = remember(activity, preferences) { OnboardingFlow(activity, preferences) }
    MaterialTheme(colorScheme = colorScheme) {
        ThemeSurface(colorScheme) { flow.Content() }
    }
}
