/*
 * Handles a colour pick. It stores the index in Compose state so the screen redraws, saves it with
 * ThemePrefs.saveColorIndex, and then runs the done callback.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.ui.theme.ThemePrefs;

public final class SetIntAndRun implements kotlin.jvm.functions.Function0 {
    public final int $colorIndex;
    public final Context $context;
    public final kotlin.jvm.functions.Function0 $onDone;
    public final MutableState<Integer> $state$delegate;

    public SetIntAndRun(int colorIndex, Context context, kotlin.jvm.functions.Function0 onDone, MutableState mutableState) {
        this.$colorIndex = colorIndex;
        this.$context = context;
        this.$onDone = onDone;
        this.$state$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        // The state is written first, so the new index is already in state when the save and
        // onDone run. If saving throws, onDone is skipped.
        this.$state$delegate.setValue(Integer.valueOf(this.$colorIndex));
        ThemePrefs.saveColorIndex(this.$context, this.$colorIndex);
        this.$onDone.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
