/*
 * Runs a cloud sign-in from UI values held in MutableState holders, then saves the returned token,
 * turns sync on and syncs. Only after that does it read the local profile to choose between
 * calling onComplete and moving step to 1. A failed login sets error and returns early. loading is
 * cleared right after the call, whatever its outcome.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.sollalix.app.network.AccountManager
import com.sollalix.app.network.CloudApi

suspend fun cloudLogin(ctx: Context, onComplete: (String, Double, Double, Double, String, Int) -> Unit, account: MutableState<String>, password: MutableState<String>, loading: MutableState<Boolean>, step: MutableState<Int>, error: MutableState<String?>) {
    // The account is trimmed here and again when saved, but the password is sent exactly as typed.
    val result = CloudApi.login(account.value.trim(), password.value); loading.value = false
    // If the exception has no message, or there is no exception, the fixed fallback text is used.
    if (result.isFailure) { error.value = result.exceptionOrNull()?.message ?: "登录失败"; return }
    // The !! cannot throw, because the failure case returned above.
    val auth = result.getOrNull()!!
    AccountManager.save(ctx, account.value.trim(), auth.token)
    AccountManager.setSyncEnabled(ctx, true)
    com.sollalix.app.network.SyncManager.syncAll(ctx)
    val profile = com.sollalix.app.data.AppDatabase.getDatabase(ctx).userProfileDao().getProfileSync()
    // A non-blank display name marks onboarding done and calls onComplete; a missing profile or
    // blank name goes to step 1.
    if (profile != null && !profile.displayName.isBlank()) {
        // apply writes the flag asynchronously, and onComplete then receives empty strings and
        // zeros.
        ctx.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putBoolean("onboarding_done", true).apply()
        onComplete("", 0.0, 0.0, 0.0, "", 0)
    } else step.value = 1
}
