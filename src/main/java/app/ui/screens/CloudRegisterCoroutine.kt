/*
 * Registers a cloud account from the UI's MutableState fields, saves the account and token,
 * enables sync and sets step to 1. On failure it sets error and leaves step unchanged.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.sollalix.app.network.AccountManager
import com.sollalix.app.network.CloudApi

suspend fun cloudRegister(ctx: Context, account: MutableState<String>, password: MutableState<String>, loading: MutableState<Boolean>, step: MutableState<Int>, error: MutableState<String?>) {
    // loading is cleared before the result is checked, so it ends on both paths.
    val result = CloudApi.register(account.value.trim(), password.value); loading.value = false
    if (result.isFailure) { error.value = result.exceptionOrNull()?.message ?: "注册失败"; return }
    val auth = result.getOrNull()!!
    AccountManager.save(ctx, account.value.trim(), auth.token)
    AccountManager.setSyncEnabled(ctx, true)
    step.value = 1
}
