/*
 * Undoes a preference listener registration when its DisposableEffect leaves composition, by
 * removing the stored listener from the stored preferences. Both branches do the same, so classId
 * does not change the result.
 */
package app.ui.screens;

import android.content.SharedPreferences;

import androidx.compose.runtime.DisposableEffectResult;

public final class PreferenceListenerDisposable implements DisposableEffectResult {
    // Selects the dispose body this instance runs.
    public final int classId;
    public final SharedPreferences $prefs;
    public final SharedPreferences.OnSharedPreferenceChangeListener $prefListener;

    public PreferenceListenerDisposable(SharedPreferences sharedPreferences, SharedPreferences.OnSharedPreferenceChangeListener listener, int classId) {
        this.classId = classId;
        this.$prefs = sharedPreferences;
        this.$prefListener = listener;
    }

    @Override
    public final void dispose() {
        switch (this.classId) {
            case 0:
                // The listener must be a LastSyncPreferenceListener or the cast throws
                // ClassCastException. It must also be the same instance that was registered, or
                // nothing is removed.
                this.$prefs.unregisterOnSharedPreferenceChangeListener((LastSyncPreferenceListener) this.$prefListener);
                return;
            default:
                this.$prefs.unregisterOnSharedPreferenceChangeListener((LastSyncPreferenceListener) this.$prefListener);
                return;
        }
    }
}
