/*
 * Runs one sign-in round trip inside a coroutine. The mode flag picks which endpoint is called.
 * The outcome is written back into the caller's Compose state holders, and a successful response
 * chains straight into a full sync before the function returns.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.sollalix.app.network.AccountManager
import com.sollalix.app.network.CloudApi
import com.sollalix.app.network.SyncManager

/**
 * Sends the login or register request, updates the shared screen state with its outcome, then
 * starts the first sync.
 */
internal suspend fun authSubmit(
    context: Context,
    isLoginMode: MutableState<Boolean>,
    emailState: MutableState<String>,
    passwordState: MutableState<String>,
    loadingState: MutableState<Boolean>,
    savedEmailState: MutableState<String?>,
    syncEnabledState: MutableState<Boolean>,
    isLoggedInState: MutableState<Boolean>,
    lastSyncTimeState: MutableLongState,
    statusMessageState: MutableState<String?>,
    errorMessageState: MutableState<String?>
) {
    // The email is trimmed, but the password is sent exactly as typed, so any leading or trailing
    // spaces count as part of it.
    val email = emailState.value.trim()
    val pwd = passwordState.value

    val result = if (isLoginMode.value) {
        CloudApi.login(email, pwd)
    } else {
        CloudApi.register(email, pwd)
    }

    // Loading is cleared before branching on the result, so the busy flag also drops on failure
    // and stays down during the sync that follows.
    loadingState.value = false

    result.onSuccess { response ->
        // 保存登录状态
        AccountManager.save(context, emailState.value.trim(), response.token)
        AccountManager.setSyncEnabled(context, true)
        savedEmailState.value = emailState.value.trim()
        syncEnabledState.value = true
        isLoggedInState.value = true

        // 自动触发全量同步
        val syncResult = SyncManager.syncAll(context)
        // A failed sync sets no message, and the user stays logged in; only a successful sync
        // updates the last sync time and the status text.
        if (syncResult.isSuccess) {
            lastSyncTimeState.longValue = AccountManager.getLastSyncTime(context)
            statusMessageState.value = "同步完成"
        }
    }.onFailure { e ->
        errorMessageState.value = e.message ?: if (isLoginMode.value) "登录失败" else "注册失败"
    }
}
