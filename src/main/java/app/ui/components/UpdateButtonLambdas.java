package app.ui.components;

/**
 * Shared button lambdas for the update dialog. Each key identifies its lambda's group in the
 * composition and must stay fixed.
 */
public abstract class UpdateButtonLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambda laterLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(326259604, false, app.ui.components.LaterButtonText.INSTANCE.getInstance());

    public static final androidx.compose.runtime.internal.ComposableLambda updateNowLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1032653997, false, app.ui.components.UpdateNowButtonText.INSTANCE.getInstance());
}
