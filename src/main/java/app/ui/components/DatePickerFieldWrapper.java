package app.ui.components;

/**
 * Restart lambda that calls DatePickerField again with the arguments captured from the previous
 * call.
 */
public final class DatePickerFieldWrapper implements kotlin.jvm.functions.Function2 {

    public final String label;

    public final kotlin.jvm.functions.Function1 onValueChange;

    public final androidx.compose.ui.Modifier modifier;

    public final String placeholder;

    public final boolean enabled;

    public final java.time.LocalDate startDate;

    public final java.time.LocalDate endDate;

    public final int changed;

    public DatePickerFieldWrapper(String label, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier,
                           String placeholder, boolean enabled, java.time.LocalDate startDate, java.time.LocalDate endDate, int changed) {
        this.label = label;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.startDate = startDate;
        this.endDate = endDate;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object rc) {
        androidx.compose.runtime.Composer composerObj = (androidx.compose.runtime.Composer) composer;
        // Sets the lowest bit of the captured changed mask before DatePickerField runs again from
        // this restart lambda.
        app.ui.components.DatePickerFieldKt.DatePickerField(label, onValueChange, modifier, placeholder, enabled, startDate, endDate, composerObj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
        return kotlin.Unit.INSTANCE;
    }
}
