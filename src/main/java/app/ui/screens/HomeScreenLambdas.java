/*
 * Builds the home screen's composable lambdas once, when the class is first used, and keeps them
 * in static fields for the screen to reuse. Each wraps a body under a fixed key with tracking off,
 * and every key in this class is distinct.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HomeScreenLambdas {
    public static final ComposableLambda celebrationButtonLambda;
    public static final ComposableLambda celebrationIconLambda;
    public static final ComposableLambda goalReachedLambda;
    public static final ComposableLambda homeEmptyLambda;
    public static final ComposableLambda addIconLambda;

    static {
        // The label body takes a RowScope, so it is adapted here through a three-argument lambda
        // that forwards scope, composer and flags and then returns Unit.
        celebrationButtonLambda = ComposableLambdaKt.composableLambdaInstance(881282072, false, (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (scope, composer, changed) -> {
            HomeScreenButtonLabel.INSTANCE.invoke(scope, composer, changed);
            return kotlin.Unit.INSTANCE;
        });
        celebrationIconLambda = ComposableLambdaKt.composableLambdaInstance(1093392037, false, ScreenLambdaBodies.celebrationIconLambda);
        // Key -1600409212 matches the trace key inside GoalReachedTextLambda, and 1876532541 below
        // matches AddIconLambda's.
        goalReachedLambda = ComposableLambdaKt.composableLambdaInstance(-1600409212, false, GoalReachedTextLambda.instance);
        homeEmptyLambda = ComposableLambdaKt.composableLambdaInstance(-938537177, false, HomeEmptyStateContent.instance);
        addIconLambda = ComposableLambdaKt.composableLambdaInstance(1876532541, false, AddIconLambda.instance);
    }
}
