/*
 * Validates the account form held in Compose state. When the form passes, it sets isLoading and
 * launches authSubmit in the given scope, passing every state holder that authSubmit works with.
 * All constructor values are untyped and are cast on each invocation.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 账号提交回调：校验输入后启动提交协程。
 */
class SignUpAction(private val coroutineScope:Any?, private val account:Any?, private val password:Any?, private val errorMessage:Any?, private val isLoginMode:Any?, private val confirmPassword:Any?, private val isLoading:Any?, private val context:Any?, private val savedEmail:Any?, private val syncEnabled:Any?, private val isLoggedIn:Any?, private val lastSyncTime:Any?, private val syncStatus:Any?) : () -> Unit {
    override fun invoke() {
        // The checks run in order. A blank account or password is reported first, so a mismatched
        // confirmation is reported only when both fields are filled.
        when {
            (account as MutableState<String>).value.isBlank() || (password as MutableState<String>).value.isBlank() -> {
                (errorMessage as MutableState<String>).value = "请输入账号和密码"
            }
            // The confirmation is compared only when isLoginMode is false. For example, a password
            // of abc with a confirmation of abd sets the mismatch error outside login mode and
            // passes on to submission in login mode.
            !(isLoginMode as MutableState<Boolean>).value && (password as MutableState<String>).value != (confirmPassword as MutableState<String>).value -> {
                (errorMessage as MutableState<String>).value = "两次密码不一致"
            }
            else -> {
                (isLoading as MutableState<Boolean>).value = true
                (coroutineScope as CoroutineScope).launch {
                    // This method never clears isLoading or an earlier errorMessage itself; both
                    // are handed to authSubmit, which runs in the caller's scope.
                    authSubmit(context as Context, isLoginMode as MutableState<Boolean>, account as MutableState<String>, password as MutableState<String>, isLoading as MutableState<Boolean>, savedEmail as MutableState<String?>, syncEnabled as MutableState<Boolean>, isLoggedIn as MutableState<Boolean>, lastSyncTime as MutableLongState, syncStatus as MutableState<String?>, errorMessage as MutableState<String?>) }
            }
        }
    }
}
