package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.viewmodel.SettingsViewModel;

/**
 * Restart body for a settings screen. classId 0 redraws DataExportScreen and any other value
 * redraws ProfileEditScreen, both with the same view model and back callback.
 */
public final class SettingsScreenHost implements kotlin.jvm.functions.Function2 {
    // Selects which screen this instance recomposes.
    public final int classId;
    public final SettingsViewModel $viewModel;
    public final kotlin.jvm.functions.Function0 $onBack;
    public final int $$changed;

    public SettingsScreenHost(SettingsViewModel settingsViewModel, kotlin.jvm.functions.Function0 onBack, int changed, int classId) {
        this.classId = classId;
        this.$viewModel = settingsViewModel;
        this.$onBack = onBack;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        switch (this.classId) {
            case 0:
                // Setting the low bit of the stored flags makes Compose recompose this call rather
                // than skip it.
                DataExportScreenKt.DataExportScreen(this.$viewModel, this.$onBack, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                ProfileEditScreenKt.ProfileEditScreen(this.$viewModel, this.$onBack, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
