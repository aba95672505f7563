/*
 * Captures every argument of one DatePickerField call, so that the same call can be made again
 * later given only a composer.
 */
package app.ui.components;

public final class DatePickerFieldWrapper implements kotlin.jvm.functions.Function2 {

    public final String value;

    public final kotlin.jvm.functions.Function1 onDateSelected;

    public final androidx.compose.ui.Modifier modifier;

    public final String placeholder;

    public final boolean showAge;

    public final java.time.LocalDate maxDate;

    public final java.time.LocalDate minDate;

    /**
     * Change flags of the captured call, which invoke adjusts before passing them on.
     */
    public final int changed;

    public DatePickerFieldWrapper(String value, kotlin.jvm.functions.Function1 onDateSelected, androidx.compose.ui.Modifier modifier,
                           String placeholder, boolean showAge, java.time.LocalDate maxDate, java.time.LocalDate minDate, int changed) {
        this.value = value;
        this.onDateSelected = onDateSelected;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.showAge = showAge;
        this.maxDate = maxDate;
        this.minDate = minDate;
        this.changed = changed;
    }

    /**
     * The rc argument is ignored; the captured flags, with their lowest bit set, go through
     * updateChangedFlags, and the last argument is always 0.
     */
    @Override
    public Object invoke(Object composer, Object rc) {
        androidx.compose.runtime.Composer composerObj = (androidx.compose.runtime.Composer) composer;
        app.ui.components.DatePickerFieldKt.DatePickerField(value, onDateSelected, modifier, placeholder, showAge, maxDate, minDate, composerObj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
        return kotlin.Unit.INSTANCE;
    }
}
