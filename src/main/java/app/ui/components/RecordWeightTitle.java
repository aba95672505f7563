/*
 * Singleton composable body that draws a fixed headline in bold using the theme's headlineSmall
 * style, and skips drawing when Compose allows it.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class RecordWeightTitle implements kotlin.jvm.functions.Function2 {
    /**
     * Shared instance that WeightComposableSingletons.recordWeightTitleLambda wraps under the same
     * key this body uses for its trace event.
     */
    public static final RecordWeightTitle INSTANCE = new RecordWeightTitle();

    /**
     * Bridge that casts composer and unboxes rc, and throws ClassCastException on other types.
     */
    @Override
    public Object invoke(Object composer, Object rc) { return invoke((Composer) composer, ((Number) rc).intValue()); }

    public final kotlin.Unit invoke(Composer composer, int rc) {
        // Composes unless rc & 3 is 2 and the composer reports that it can skip.
        if ((rc & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-718903748, rc, -1, "com.sollalix.app.ui.components.ComposableSingletons$WeightInputDialogKt.lambda-6.<anonymous> (WeightInputDialog.kt:94)");
            }
            androidx.compose.ui.text.TextStyle ts = androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composer, androidx.compose.material3.MaterialTheme.$stable).getHeadlineSmall();
            // The typography is read through the composer on each composition, so the text follows
            // the current theme.
            app.ui.components.ComposeCallsKt.StyledText("记录体重", androidx.compose.ui.text.font.FontWeight.Companion.getBold(), ts, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
