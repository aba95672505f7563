package app.ui.components

import androidx.compose.runtime.MutableState

/** Stores the typed text and clears the error shown for the field. */
class TextInputUpdater(
    private val textState: MutableState<String>,
    private val errorState: MutableState<String?>
) : (String) -> Unit {

    /**
     * Any edit clears the field's error, so an old message does not stay shown.
     */
    override fun invoke(text: String) {
        textState.value = text
        errorState.value = null
    }
}
