package app.ui.components;

/**
 * Shared button lambdas for the picker. Each key identifies its lambda's group in the composition
 * and must stay fixed.
 */
public abstract class PickerButtonLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambda pickerLabelLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(326259604, false, app.ui.components.LambdaHolder.pickerLabelText);

    public static final androidx.compose.runtime.internal.ComposableLambda pickerCancelLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1032653997, false, app.ui.components.PickerLambdaHolder.instance);
}
