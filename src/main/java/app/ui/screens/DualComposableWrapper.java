package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart body: classId 0 redraws ModuleLibraryScreen and any other id redraws
 * ThemeSettingsScreen. Both receive the two callbacks in the same order, and the low flag bit
 * forces recomposition.
 */
public final class DualComposableWrapper implements kotlin.jvm.functions.Function2 {
    // Selects which screen this instance recomposes.
    public final int classId;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onChange;
    public final int $$changed;

    public DualComposableWrapper(kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onChange, int changed, int classId) {
        this.classId = classId;
        this.onBack = onBack;
        this.onChange = onChange;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.classId) {
            case 0:
                ModuleLibraryScreenKt.ModuleLibraryScreen(this.onBack, this.onChange, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                ThemeSettingsScreenKt.ThemeSettingsScreen(this.onBack, this.onChange, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
