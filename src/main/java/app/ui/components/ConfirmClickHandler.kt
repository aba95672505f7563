/*
 * Builds no-argument click handlers for two forms: one checks a typed weight and passes the parsed
 * entry on, the other checks that account and password are filled in and starts registration in a
 * coroutine. Each secondary constructor captures its states in a lambda that invoke runs on every
 * click, and any problem goes into the error state it was given.
 */
package app.ui.components

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.screens.cloudRegister
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDate

class ConfirmClickHandler private constructor(private val action: () -> Unit) : () -> Unit {

    /** Validates the entered weight and hands the new entry to [onConfirm], or shows an error. */
    constructor(
        onConfirm: (Double, LocalDate, String, String?, String) -> Unit,
        weightText: MutableState<String>,
        error: MutableState<String?>,
        date: MutableState<LocalDate>,
        selectedTags: MutableState<Set<String>>,
        note: MutableState<String?>,
        time: MutableState<String>
    ) : this({
        val weight = weightText.value.toDoubleOrNull()
        // NaN also fails here because both comparisons are false; e.g. "0" and "501" set the
        // error, while "500" is accepted.
        if (weight == null || !(weight > 0.0 && weight <= 500.0)) {
            error.value = "\u8bf7\u8f93\u5165\u6709\u6548\u4f53\u91cd (0.1 - 500 kg)"
        } else {
            onConfirm(weight, date.value, selectedTags.value.joinToString(","), note.value, time.value)
        }
    })

    /** Checks that account and password are filled in, then starts the request in [scope]. */
    constructor(
        scope: CoroutineScope,
        account: MutableState<String>,
        password: MutableState<String>,
        error: MutableState<String?>,
        loading: MutableState<Boolean>,
        context: Context,
        step: MutableState<Int>
    ) : this({
        if (account.value.isBlank() || password.value.isBlank()) {
            error.value = "\u8bf7\u8f93\u5165\u8d26\u53f7\u548c\u5bc6\u7801"
        } else {
            // The loading flag is raised before launching, so it is already true when the
            // coroutine starts.
            loading.value = true
            scope.launch { cloudRegister(context, account, password, loading, step, error) }
        }
    })

    override fun invoke() = action()
}
