package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.sollalix.app.network.AccountManager
import com.sollalix.app.network.CloudApi

suspend fun cloudRegister(ctx: Context, u: MutableState<String>, p: MutableState<String>, loading: MutableState<Boolean>, step: MutableState<Int>, t: MutableState<String?>) {
    // loading is cleared before the failure check; on success the token is saved, sync enabled and
    // step 1 shown.
    val result = CloudApi.register(u.value.trim(), p.value); loading.value = false
    if (result.isFailure) { t.value = result.exceptionOrNull()?.message ?: "注册失败"; return }
    val auth = result.getOrNull()!!
    AccountManager.save(ctx, u.value.trim(), auth.token)
    AccountManager.setSyncEnabled(ctx, true)
    step.value = 1
}
