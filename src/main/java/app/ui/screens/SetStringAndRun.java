/*
 * Does the same for the theme mode string: it sets the state, saves the mode through
 * ThemePrefs.saveMode, and then calls onDone.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.ui.theme.ThemePrefs;

public final class SetStringAndRun implements kotlin.jvm.functions.Function0 {
    public final String $mode;
    public final Context $context;
    public final kotlin.jvm.functions.Function0 $onDone;
    public final MutableState<String> $state$delegate;

    public SetStringAndRun(String mode, Context context, kotlin.jvm.functions.Function0 onDone, MutableState mutableState) {
        this.$mode = mode;
        this.$context = context;
        this.$onDone = onDone;
        this.$state$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        // The mode is stored as given, and nothing here limits it to known values.
        this.$state$delegate.setValue(this.$mode);
        ThemePrefs.saveMode(this.$context, this.$mode);
        // onDone runs only after saveMode returns. If saving throws, the callback is skipped but
        // the state has already changed.
        this.$onDone.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
