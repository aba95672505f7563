/*
 * Composable body that shows the default Add vector icon with a content description meaning
 * "record weight". It is a shared singleton that HomeScreenLambdas wraps under key 1876532541, the
 * same key this body uses for its trace event.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.components.ComposeCallsKt;

public final class AddIconLambda implements kotlin.jvm.functions.Function2 {
    public static final AddIconLambda instance = new AddIconLambda();

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        // When the low two bits of the changed flags equal 2 and the composer is skipping, the
        // composer jumps to the group's end instead of emitting the icon.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1876532541, changed, -1, "com.sollalix.app.ui.screens.ComposableSingletons$HomeScreenKt.lambda-5.<anonymous> (HomeScreen.kt:386)");
            }
            ComposeCallsKt.VectorIcon(AddKt.getAdd(Icons.INSTANCE.getDefault()), "记录体重", composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
