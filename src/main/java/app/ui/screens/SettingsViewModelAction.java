package app.ui.screens;

import androidx.lifecycle.M;

import app.viewmodel.CheckUpdateTask;
import app.viewmodel.SettingsViewModel;

/**
 * The action depends on classId. Ids 0, 2 and 5 set messageState to null, 3 and 4 set boolState to
 * false and true, and 6 and any other id call refresh.
 */
public final class SettingsViewModelAction implements p1.a_2 {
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
                this.$viewModel.messageState.i(null);
                return c1.p_2.a;
            case 1:
                // The update check goes through y1.B_2.r, so this returns before the check
                // finishes.
                y1.B_2.r(M.g(this.$viewModel), null, null, new CheckUpdateTask(this.$viewModel, true, null), 3);
                return c1.p_2.a;
            case 2:
                this.$viewModel.messageState.i(null);
                return c1.p_2.a;
            case 3:
                this.$viewModel.boolState.j(null, Boolean.FALSE);
                return c1.p_2.a;
            case 4:
                this.$viewModel.boolState.j(null, Boolean.TRUE);
                return c1.p_2.a;
            case 5:
                this.$viewModel.messageState.i(null);
                return c1.p_2.a;
            case 6:
                this.$viewModel.refresh();
                return c1.p_2.a;
            default:
                this.$viewModel.refresh();
                return c1.p_2.a;
        }
    }
}
