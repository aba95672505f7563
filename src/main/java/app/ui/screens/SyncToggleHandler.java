/*
 * Handles the sync switch. It takes the new Boolean, writes it to Compose state and to
 * AccountManager, and if sync was turned on it launches a SyncAllContinuation in the given scope.
 * That continuation receives the context plus the last-sync and status states to update. Turning
 * sync off only records the setting, and no job is cancelled here.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import com.sollalix.app.network.AccountManager;

public final class SyncToggleHandler implements kotlin.jvm.functions.Function1 {
    public final Context $context;
    public final kotlinx.coroutines.CoroutineScope $syncScope;
    public final MutableState<Boolean> $syncEnabled$delegate;
    public final MutableLongState $lastSyncTime$delegate;
    public final MutableState<String> $syncStatus$delegate;

    public SyncToggleHandler(Context context, kotlinx.coroutines.CoroutineScope coroutineScope, MutableState syncEnabledState, MutableLongState lastSyncTimeState, MutableState syncStatusState) {
        this.$context = context;
        this.$syncScope = coroutineScope;
        this.$syncEnabled$delegate = syncEnabledState;
        this.$lastSyncTime$delegate = lastSyncTimeState;
        this.$syncStatus$delegate = syncStatusState;
    }

    @Override
    public final Object invoke(Object enabled) {
        // The argument must be a Boolean. A null or any other type throws before any state
        // changes.
        boolean booleanValue = ((Boolean) enabled).booleanValue();
        this.$syncEnabled$delegate.setValue(Boolean.valueOf(booleanValue));
        AccountManager.INSTANCE.setSyncEnabled(this.$context, booleanValue);
        if (booleanValue) {
            // The job runs in the passed scope, so its lifetime follows that scope. launch returns
            // at once, so the handler never waits for the sync to finish.
            kotlinx.coroutines.BuildersKt.launch(this.$syncScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SyncAllContinuation(this.$context, this.$lastSyncTime$delegate, this.$syncStatus$delegate));
        }
        return kotlin.Unit.INSTANCE;
    }
}
