/*
 * Holds the arguments of one GenderButton call so that the composition can run that call again
 * later. invoke sets bit 1 on the stored flags, passes them through updateChangedFlags, and calls
 * OnboardingScreenKt.GenderButton with the stored fields and the supplied composer.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback. It calls GenderButton again with the captured value, label, selected
 * state, modifier and click action.
 */
public final class GenderButtonComposable implements Function2 {
    /**
     * Value, label, selection, modifier and click action are kept as given, so each rerun draws
     * the same button state that was captured.
     */
    public final String value;
    public final String label;
    public final boolean selected;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changedFlags;

    public GenderButtonComposable(String value, String label,
            boolean selected, Modifier modifier,
            Function0 onClick, int changedFlags) {
        this.value = value;
        this.label = label;
        this.selected = selected;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // Bit 1 is added to a fresh copy of the flags; changedFlags itself never changes, so every
        // rerun starts from the same value.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        OnboardingScreenKt.GenderButton(this.value, this.label, this.selected, this.modifier, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
