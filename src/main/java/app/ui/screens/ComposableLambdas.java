/*
 * Holds seven shared composable lambda objects, each built once when the class initialises by
 * wrapping a content body under its own fixed key, with tracking turned off by the false argument.
 * Callers read these static fields instead of building a new lambda on each composition.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {

    public static final ComposableLambda lambdaPrimary = ComposableLambdaKt.composableLambdaInstance(2072239134, false, ComposableContents.primaryContent);

    public static final ComposableLambda lambdaSecondary = ComposableLambdaKt.composableLambdaInstance(1398172349, false, ComposableContents.secondaryContent);

    public static final ComposableLambda lambdaTertiary = ComposableLambdaKt.composableLambdaInstance(-1899027755, false, ComposableContents.tertiaryContent);

    public static final ComposableLambda lambdaQuaternary = ComposableLambdaKt.composableLambdaInstance(-1137146444, false, ComposableContents.quaternaryContent);

    public static final ComposableLambda lambdaQuinary = ComposableLambdaKt.composableLambdaInstance(-2081575687, false, ComposableContents.quinaryContent);

    public static final ComposableLambda lambdaSenary = ComposableLambdaKt.composableLambdaInstance(-1838038824, false, ComposableContents.senaryContent);

    /**
     * Unlike the six fields above, this one wraps the single LogoutLabelLambda instance rather
     * than a ComposableContents body.
     */
    public static final ComposableLambda logoutLabelLambda = ComposableLambdaKt.composableLambdaInstance(-177180545, false, LogoutLabelLambda.instance);
}
