package app.ui.screens;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.core.UnitValue;
import function.ComposableContent;

/**
 * Stateless singleton that shows the bold title asking the user to choose a gender.
 */
public final class ProfileTitleLambda implements ComposableContent {
    public static final ProfileTitleLambda instance = new ProfileTitleLambda();

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        // The low bits equal 2 when nothing changed. Work is skipped only when the composer also
        // allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key matches the key this lambda is registered under in
                // ProfileEditLambdas.
                ComposerKt.traceEventStart(-14552126, changed, -1, "com.sollalix.app.ui.screens.ComposableSingletons$ProfileEditScreenKt.lambda-2.<anonymous> (ProfileEditScreen.kt:110)");
            }
            TextStyle titleLarge = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleLarge();
            TextKt.Text__4IGK_g("选择性别", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleLarge, composer, 196614, 0, 65502);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitValue.INSTANCE;
    }
}
