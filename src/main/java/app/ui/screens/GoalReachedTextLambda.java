/*
 * Composable body that shows a bold headline congratulating the user on reaching the goal. It
 * reads headlineSmall from the current Material typography and hands the text, the bold weight and
 * that style to ComposeCallsKt.StyledText. HomeScreenLambdas wraps this singleton under key
 * -1600409212, the same key as its trace event.
 */
package app.ui.screens;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.ui.components.ComposeCallsKt;

public final class GoalReachedTextLambda implements kotlin.jvm.functions.Function2 {
    public static final GoalReachedTextLambda instance = new GoalReachedTextLambda();

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        // When the low two bits of the changed flags equal 2 and the composer is skipping, the
        // text is not emitted and the composer jumps to the group's end.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace begin and end are each guarded by the same check, so they pair up only while a
            // trace is in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1600409212, changed, -1, "com.sollalix.app.ui.screens.ComposableSingletons$HomeScreenKt.lambda-3.<anonymous> (HomeScreen.kt:117)");
            }
            TextStyle headlineSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getHeadlineSmall();
            ComposeCallsKt.StyledText("恭喜达到目标！", FontWeight.Companion.getBold(), headlineSmall, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
