/*
 * Runs SyncManager.syncAll for the given Application as a suspend call.
 */
package app.viewmodel

import android.app.Application
import com.sollalix.app.network.SyncManager

internal class SyncAllTask(
    private val application: Application,
) {
    suspend operator fun invoke() {
        SyncManager.syncAll(application)
    }
}
