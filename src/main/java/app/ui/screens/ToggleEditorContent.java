package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback. It calls StepCloudLogin again with the captured fields, callbacks and checked
 * state.
 */
public final class ToggleEditorContent implements Function2 {
    public final String toggleLabel;
    public final Function1 onToggleLabelChange;
    public final String toggleHint;
    public final Function1 onToggleHintChange;
    public final String toggleText;
    public final boolean checked;
    public final Function0 onCheckedChange;
    public final Function0 onCancel;
    public final Function0 onSave;
    public final int changedFlags;

    public ToggleEditorContent(String toggleLabel, Function1 onToggleLabelChange,
            String toggleHint, Function1 onToggleHintChange,
            String toggleText, boolean checked,
            Function0 onCheckedChange, Function0 onCancel,
            Function0 onSave, int changedFlags) {
        this.toggleLabel = toggleLabel;
        this.onToggleLabelChange = onToggleLabelChange;
        this.toggleHint = toggleHint;
        this.onToggleHintChange = onToggleHintChange;
        this.toggleText = toggleText;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.onCancel = onCancel;
        this.onSave = onSave;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // Bit 1 forces the restarted call to recompose instead of skipping.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        OnboardingScreenKt.StepCloudLogin(this.toggleLabel, this.onToggleLabelChange, this.toggleHint, this.onToggleHintChange, this.toggleText, this.checked, this.onCheckedChange, this.onCancel, this.onSave, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
