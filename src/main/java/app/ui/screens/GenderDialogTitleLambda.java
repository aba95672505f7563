/*
 * Composable body for the gender dialog's title. It reads titleLarge from the current Material
 * typography and passes it, with a Chinese text meaning "choose gender", to
 * ProfileEditScreenKt.ProfileDialogTitle. ProfileEditLambdas wraps this singleton under the same
 * key that its trace event uses.
 */
package app.ui.screens;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GenderDialogTitleLambda implements Function2 {
    public static final GenderDialogTitleLambda instance = new GenderDialogTitleLambda();

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        // When the low two bits of the changed flags equal 2 and the composer is skipping, the
        // title is not emitted and the composer jumps to the group's end.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-14552126, changed, -1, "com.sollalix.app.ui.screens.ComposableSingletons$ProfileEditScreenKt.lambda-2.<anonymous> (ProfileEditScreen.kt:110)");
            }
            // The style is looked up on each run through the composer, so the title follows
            // whatever typography the enclosing theme provides.
            TextStyle titleLarge = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleLarge();
            ProfileEditScreenKt.ProfileDialogTitle("选择性别", titleLarge, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
