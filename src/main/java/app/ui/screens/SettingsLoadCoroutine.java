package app.ui.screens;

import androidx.lifecycle.M;

import app.viewmodel.LoadAppConfigTask;
import app.viewmodel.SettingsViewModel;

/**
 * Once started, this hands a LoadAppConfigTask for the view model to y1.B_2.r and finishes without
 * waiting for the load.
 */
public final class SettingsLoadCoroutine extends i1.j_2 implements p1.e_2 {
    public final SettingsViewModel viewModel;

    public SettingsLoadCoroutine(SettingsViewModel settingsViewModel, g1.d_2 completion) {
        super(2, completion);
        this.viewModel = settingsViewModel;
    }

    @Override
    public final g1.d_2 create(Object value, g1.d_2 completion) {
        return new SettingsLoadCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a fresh instance through create, so no state carries over between runs.
        SettingsLoadCoroutine settingsLoadCoroutine = (SettingsLoadCoroutine) create((y1.y_2) scope, (g1.d_2) completion);
        c1.p_2 unit = c1.p_2.a;
        settingsLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a.a_2.g0(result);
        SettingsViewModel settingsViewModel = this.viewModel;
        y1.B_2.r(M.g(settingsViewModel), null, null, new LoadAppConfigTask(settingsViewModel, null), 3);
        return c1.p_2.a;
    }
}
