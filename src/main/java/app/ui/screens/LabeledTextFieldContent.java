package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback. It calls GenderButton again with the captured label, placeholder, enabled
 * state, modifier and click action.
 */
public final class LabeledTextFieldContent implements Function2 {
    public final String fieldLabel;
    public final String fieldPlaceholder;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changedFlags;

    public LabeledTextFieldContent(String fieldLabel, String fieldPlaceholder,
            boolean enabled, Modifier modifier,
            Function0 onClick, int changedFlags) {
        this.fieldLabel = fieldLabel;
        this.fieldPlaceholder = fieldPlaceholder;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // Bit 1 forces recomposition of the restarted call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        OnboardingScreenKt.GenderButton(this.fieldLabel, this.fieldPlaceholder, this.enabled, this.modifier, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
