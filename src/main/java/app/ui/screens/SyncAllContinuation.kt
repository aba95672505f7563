/*
 * Runs a full sync and reports the outcome through two Compose states. The class wraps this as a
 * suspend function type, so it can be passed to code that launches coroutine bodies.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.sollalix.app.network.AccountManager
import com.sollalix.app.network.SyncManager
import kotlinx.coroutines.CoroutineScope

/**
 * On success, the time is read back from the account store rather than taken from the result. On
 * failure, the exception message is embedded, which shows null when the exception has no message.
 */
private suspend fun syncAllContinuation(
    context: Context,
    lastSyncTimeState: MutableLongState,
    syncStatusState: MutableState<String?>
) {
    val result = SyncManager.syncAll(context)
    if (result.isSuccess) {
        lastSyncTimeState.longValue = AccountManager.getLastSyncTime(context)
        syncStatusState.value = "同步完成"
    } else {
        syncStatusState.value = "同步失败: ${result.exceptionOrNull()?.message}"
    }
}

/** The sync as a coroutine body, for SyncToggleHandler and the cloud page's "sync now" to launch. */
class SyncAllContinuation(
    private val context: Context,
    private val lastSyncTimeState: MutableLongState,
    private val syncStatusState: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so the sync runs in whatever coroutine invokes it.
     */
    override suspend fun invoke(scope: CoroutineScope) = syncAllContinuation(context, lastSyncTimeState, syncStatusState)
}
