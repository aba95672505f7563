package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * History screen lambda holders. Each key must be unique, and all three lambdas are untracked.
 */
public abstract class HistoryScreenLambdas {
    public static final ComposableLambda spacer8Lambda = ComposableLambdaKt.composableLambdaInstance(1568170907, false, HistorySpacer8Item.INSTANCE);
    public static final ComposableLambda spacer16Lambda = ComposableLambdaKt.composableLambdaInstance(-2114312622, false, HistorySpacer16Item.INSTANCE);
    public static final ComposableLambda deleteIconLambda = ComposableLambdaKt.composableLambdaInstance(-1769390648, false, HistoryDeleteIconLambda.INSTANCE);
}
