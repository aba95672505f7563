/*
 * Two composable lambdas built once at class load, each from a fixed key with tracking off:
 * confirmLambda wraps the date confirm text for PickerConfirmButton, and dismissLambda wraps the
 * cancel text for ActionButton.
 */
package app.ui.components;

public abstract class DialogButtonLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambda confirmLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2019272571, false, app.ui.components.DatePickerConfirmText.INSTANCE.getInstance());

    public static final androidx.compose.runtime.internal.ComposableLambda dismissLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1802459075, false, app.ui.components.CancelButtonText.INSTANCE.getInstance());
}
