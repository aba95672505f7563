/*
 * Wraps the app's content in a Material Surface that fills the available space.
 */
package app.ui.theme

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Fills the whole screen so the scheme's background shows behind content of any size.
 */
@Composable
fun ThemeSurface(
    colorScheme: ColorScheme,
    content: @Composable () -> Unit,
) {
    // The colour comes from the colorScheme argument, not from MaterialTheme, so callers must pass
    // the same scheme they install. AppRoot does this.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colorScheme.background,
        content = content,
    )
}
