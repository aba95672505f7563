/*
 * Keeps a Compose long state in step with the stored last sync time. On any preference change,
 * only the "last_sync" key makes it reread the time through AccountManager and write it into the
 * state, which redraws its readers. PreferenceListenerDisposable removes it again and casts to
 * this type.
 */
package app.ui.screens;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableLongState;

import com.sollalix.app.network.AccountManager;

public final class LastSyncPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    // Selects the listener body this instance runs.
    public final int classId;
    public final Context $context;
    public final MutableLongState $lastSyncTime$delegate;

    public LastSyncPreferenceListener(Context context, MutableLongState mutableLongState, int classId) {
        this.classId = classId;
        this.$context = context;
        this.$lastSyncTime$delegate = mutableLongState;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Both branches run the same check and update, so classId does not change the result.
        switch (this.classId) {
            case 0:
                // The null test comes first because Android can report a null key, for example
                // when preferences are cleared. The hashCode comparison is a cheap filter before
                // equals.
                if (key != null && key.hashCode() == 2013294244 && key.equals("last_sync")) {
                    // The time is read back through AccountManager rather than from the changed
                    // preferences object, so the state holds whatever AccountManager reports.
                    long lastSyncTime = AccountManager.INSTANCE.getLastSyncTime(this.$context);
                    this.$lastSyncTime$delegate.setLongValue(lastSyncTime);
                    break;
                }
                break;
            default:
                if (key != null && key.hashCode() == 2013294244 && key.equals("last_sync")) {
                    long lastSyncTime2 = AccountManager.INSTANCE.getLastSyncTime(this.$context);
                    this.$lastSyncTime$delegate.setLongValue(lastSyncTime2);
                    break;
                }
                break;
        }
    }
}
