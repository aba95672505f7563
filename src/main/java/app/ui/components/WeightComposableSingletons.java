/*
 * Builds the composable lambdas of the weight entry dialog once at class load, each from a fixed
 * key with tracking off, wrapping either a shared body object or a WeightFieldTexts field.
 * ActionButton and PickerConfirmButton read two of them directly instead of creating new lambdas
 * per composition.
 */
package app.ui.components;

public abstract class WeightComposableSingletons {

    /**
     * Content of the time picker's confirm button in PickerConfirmButton.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda timeConfirmLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1665398650, false, app.ui.components.WeightConfirmText.INSTANCE.getInstance());

    /**
     * Content of the cancel button in ActionButton's branch 1; it wraps the same CancelButtonText
     * body as cancelLambda, but under a different key, so the two are separate lambda instances.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda timeDismissLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-122471172, false, app.ui.components.CancelButtonText.INSTANCE.getInstance());

    /**
     * The key matches the one SelectTimeTitle passes to its trace event.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda selectTimeTitleLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2136684353, false, app.ui.components.SelectTimeTitle.INSTANCE);

    public static final androidx.compose.runtime.internal.ComposableLambda saveLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-501386712, false, app.ui.components.SaveButtonText.INSTANCE.getInstance());

    public static final androidx.compose.runtime.internal.ComposableLambda cancelLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-776505044, false, app.ui.components.CancelButtonText.INSTANCE.getInstance());

    /**
     * The key matches the trace key in RecordWeightTitle.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda recordWeightTitleLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-718903748, false, app.ui.components.RecordWeightTitle.INSTANCE);

    /**
     * This and the following lambdas each wrap a WeightFieldTexts field that is read once, when
     * this class initializes.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda weightLabelLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1501086515, false, app.ui.components.WeightFieldTexts.weightLabel);

    public static final androidx.compose.runtime.internal.ComposableLambda weightPlaceholderLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1136772524, false, app.ui.components.WeightFieldTexts.weightPlaceholder);

    public static final androidx.compose.runtime.internal.ComposableLambda weightUnitLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(889066555, false, app.ui.components.WeightFieldTexts.weightUnit);

    public static final androidx.compose.runtime.internal.ComposableLambda tagsLabelLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(61294532, false, app.ui.components.WeightFieldTexts.tagsLabel);

    public static final androidx.compose.runtime.internal.ComposableLambda tagsPlaceholderLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1013126371, false, app.ui.components.WeightFieldTexts.tagsPlaceholder);
}
