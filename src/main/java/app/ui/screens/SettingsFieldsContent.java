package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback. It calls StepPersonalInfo again with the eleven captured arguments and both
 * flag words.
 */
public final class SettingsFieldsContent implements Function2 {
    public final String title;
    public final Function1 onTitleChange;
    public final String subtitle;
    public final Function1 onSubtitleChange;
    public final String label;
    public final Function1 onLabelChange;
    public final String unit;
    public final Function1 onUnitChange;
    public final String hint;
    public final String placeholder;
    public final String trailing;
    public final int changedFlags;
    public final int changedFlags2;

    public SettingsFieldsContent(String title, Function1 onTitleChange,
            String subtitle, Function1 onSubtitleChange,
            String label, Function1 onLabelChange,
            String unit, Function1 onUnitChange,
            String hint, String placeholder, String trailing,
            int changedFlags, int changedFlags2) {
        this.title = title;
        this.onTitleChange = onTitleChange;
        this.subtitle = subtitle;
        this.onSubtitleChange = onSubtitleChange;
        this.label = label;
        this.onLabelChange = onLabelChange;
        this.unit = unit;
        this.onUnitChange = onUnitChange;
        this.hint = hint;
        this.placeholder = placeholder;
        this.trailing = trailing;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Bit 1 forces recomposition. It is set only on the first flag word.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second word holds the flags for parameters beyond the first word. It gets no force
        // bit.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        OnboardingScreenKt.StepPersonalInfo(this.title, this.onTitleChange, this.subtitle, this.onSubtitleChange, this.label, this.onLabelChange, this.unit, this.onUnitChange, this.hint, this.placeholder, this.trailing, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
