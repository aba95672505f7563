/*
 * Connects onBack to system back for as long as this composable stays composed.
 */
package app.ui.widgets

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/**
 * The page's back handling: system back calls onBack, like the page's own back row.
 */
@Composable
fun PageBackHandler(onBack: () -> Unit) {
    BackHandler(onBack = onBack)
}
