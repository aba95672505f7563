/*
 * A named palette: primary and muted colors, each with a dark-theme variant.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

data class ThemeColor(
    val name: String,
    val primary: Color,
    val primaryMuted: Color,
    val darkPrimary: Color,
    val darkPrimaryMuted: Color,
)
