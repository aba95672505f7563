/*
 * Picks a dark or light theme from the saved preference and the system night mode, applies it to
 * the splash screen and the activity before the base onCreate, then shows AppRoot edge to edge.
 */
package com.sollalix.app

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Apply saved theme (and splash screen theme) before super.onCreate
        val themePrefs = getSharedPreferences("theme_prefs", MODE_PRIVATE)
        val savedMode = themePrefs.getString("mode", "system")
        val isSystemDark = (resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        // A missing preference counts as "system"; any other value, such as "light", gives the
        // light theme.
        val isDark = savedMode == "dark" || (savedMode == "system" && isSystemDark)
        val targetTheme = if (isDark) R.style.Theme_WeightTracker_Dark
        else R.style.Theme_WeightTracker_Light
        // The splash screen theme call exists only from Android 12 (API 31), so older devices skip
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen.setSplashScreenTheme(targetTheme)
        }
        setTheme(targetTheme)

        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContent {
            AppRoot()
        }
    }
}
