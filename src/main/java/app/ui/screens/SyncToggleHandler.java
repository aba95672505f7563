package app.ui.screens;

import android.content.Context;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import com.sollalix.app.network.AccountManager;

public final class SyncToggleHandler implements p1.c_2 {
    public final Context $context;
    public final y1.y_2 $syncScope;
    public final MutableState<Boolean> $syncEnabled$delegate;
    public final MutableLongState $lastSyncTime$delegate;
    public final MutableState<String> $syncError$delegate;

    public SyncToggleHandler(Context context, y1.y_2 coroutineScope, MutableState syncEnabledState, MutableLongState lastSyncTimeState, MutableState syncErrorState) {
        this.$context = context;
        this.$syncScope = coroutineScope;
        this.$syncEnabled$delegate = syncEnabledState;
        this.$lastSyncTime$delegate = lastSyncTimeState;
        this.$syncError$delegate = syncErrorState;
    }

    @Override
    public final Object invoke(Object enabled) {
        boolean booleanValue = ((Boolean) enabled).booleanValue();
        this.$syncEnabled$delegate.setValue(Boolean.valueOf(booleanValue));
        AccountManager.INSTANCE.setSyncEnabled(this.$context, booleanValue);
        if (booleanValue) {
            y1.B_2.r(this.$syncScope, null, null, new SyncAllContinuation(this.$context, this.$lastSyncTime$delegate, this.$syncError$delegate, null), 3);
        }
        return c1.p_2.a;
    }
}
