package app.ui.screens

import androidx.compose.runtime.MutableState

class PasswordConfirmAction(
    val onLogin: () -> Unit,
    val password: String,
    val onRegister: () -> Unit,
    val isLoginMode: MutableState<Boolean>,
    val confirmPassword: MutableState<String>,
    val confirmError: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // isLoginMode is checked first, so onRegister runs only when it is false and confirmPassword
        // equals password.
        when {
            isLoginMode.value -> onLogin()
            password != confirmPassword.value -> confirmError.value = "两次密码不一致"
            else -> onRegister()
        }
    }
}
