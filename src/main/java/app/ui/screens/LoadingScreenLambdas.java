/*
 * Holds the loading screen's single composable lambda, built once with tracking off and reused.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LoadingScreenLambdas {
    public static final ComposableLambda loadingContent = ComposableLambdaKt.composableLambdaInstance(-7913415, false, LoadingIndicatorLambda.INSTANCE);
}
