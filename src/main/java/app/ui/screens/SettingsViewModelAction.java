package app.ui.screens;

import app.viewmodel.SettingsViewModel;

/**
 * The action depends on classId. Ids 0, 2 and 5 clear the update info, 1 starts the update check,
 * 3 and 4 close and open the add-record dialog, and 6 and any other id call refresh.
 */
public final class SettingsViewModelAction implements kotlin.jvm.functions.Function0 {
    // Selects the lambda body this instance runs.
    public final int classId;
    public final SettingsViewModel $viewModel;

    public SettingsViewModelAction(SettingsViewModel settingsViewModel, int classId) {
        this.classId = classId;
        this.$viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.$viewModel.onUpdateDismiss();
                return kotlin.Unit.INSTANCE;
            case 1:
                // The update check is launched in the view model's scope, so this returns before the check
                // finishes.
                this.$viewModel.checkForUpdates();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.$viewModel.onUpdateDismiss();
                return kotlin.Unit.INSTANCE;
            case 3:
                this.$viewModel.onDismissDialog();
                return kotlin.Unit.INSTANCE;
            case 4:
                this.$viewModel.onAddRecord();
                return kotlin.Unit.INSTANCE;
            case 5:
                this.$viewModel.onUpdateDismiss();
                return kotlin.Unit.INSTANCE;
            case 6:
                this.$viewModel.refresh();
                return kotlin.Unit.INSTANCE;
            default:
                this.$viewModel.refresh();
                return kotlin.Unit.INSTANCE;
        }
    }
}
