package app.ui.components

import android.app.Activity
import android.view.View
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat

class TagToggler private constructor(private val action: () -> Unit) : () -> Unit {

    /** Removes [tag] from [selectedTags] when it is [selected], otherwise adds it. */
    constructor(selected: Boolean, tag: String, selectedTags: MutableState<Set<String>>) : this({
        // selected is the state when the toggler was created, so the click adds or removes
        // relative to that.
        selectedTags.value = if (selected) selectedTags.value - tag else selectedTags.value + tag
    })

    /** Paints the status bar in the scheme's background; dark icons unless [darkTheme]. */
    constructor(view: View, colorScheme: ColorScheme, darkTheme: Boolean) : this({
        // The view's context must be an Activity, otherwise the cast throws.
        val window = (view.context as Activity).window
        window.statusBarColor = colorScheme.background.toArgb()
        WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = !darkTheme
    })

    override fun invoke() = action()
}
