package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Dialog lambda holders. Each key must be unique, and all three lambdas are untracked.
 */
public abstract class DialogLambdas {
    public static final ComposableLambda dialogTitle = ComposableLambdaKt.composableLambdaInstance(1568170907, false, HistorySpacer8Item.INSTANCE);
    public static final ComposableLambda dialogBody = ComposableLambdaKt.composableLambdaInstance(-2114312622, false, HistorySpacer16Item.INSTANCE);
    public static final ComposableLambda dialogButtons = ComposableLambdaKt.composableLambdaInstance(-1769390648, false, HistoryDeleteIconLambda.INSTANCE);
}
