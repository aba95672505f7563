package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * classId 0 casts content to Function0 for CloudSyncScreen, and any other id casts it to Function6 for
 * OnboardingScreen. The caller must pass the type that matches its id.
 */
public final class ModalComposableWrapper implements kotlin.jvm.functions.Function2 {
    // Selects which screen this instance recomposes.
    public final int classId;
    public final kotlin.Function content;
    public final int $$changed;

    public ModalComposableWrapper(kotlin.Function content, int changed, int classId) {
        this.classId = classId;
        this.content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        switch (this.classId) {
            case 0:
                CloudSyncScreenKt.CloudSyncScreen((kotlin.jvm.functions.Function0) this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                OnboardingScreenKt.OnboardingScreen((kotlin.jvm.functions.Function6) this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
