package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.UnitValue;
import function.Action;
import function.BooleanCallback;
import function.ComposableContent;

/**
 * Restart callback. It calls StepCloudLogin again with the captured fields, callbacks and checked
 * state.
 */
public final class ToggleEditorContent implements ComposableContent {
    public final String toggleLabel;
    public final BooleanCallback onToggleLabelChange;
    public final String toggleHint;
    public final BooleanCallback onToggleHintChange;
    public final String toggleText;
    public final boolean checked;
    public final Action onCheckedChange;
    public final Action onCancel;
    public final Action onSave;
    public final int changedFlags;

    public ToggleEditorContent(String toggleLabel, BooleanCallback onToggleLabelChange,
            String toggleHint, BooleanCallback onToggleHintChange,
            String toggleText, boolean checked,
            Action onCheckedChange, Action onCancel,
            Action onSave, int changedFlags) {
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
        return UnitValue.INSTANCE;
    }
}
