package app.ui.screens

import androidx.compose.runtime.MutableState

class PasswordConfirmAction(
    val onSetEmpty: () -> Unit,
    val expected: String,
    val onSuccess: () -> Unit,
    val emptyState: MutableState<Boolean>,
    val confirm: MutableState<String>,
    val error: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // emptyState is checked first, so onSuccess runs only when it is false and confirm equals
        // expected.
        when {
            emptyState.value -> onSetEmpty()
            expected != confirm.value -> error.value = "两次密码不一致"
            else -> onSuccess()
        }
    }
}
