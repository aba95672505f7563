/*
 * Wraps one view model call as a coroutine body that a coroutine builder can start. create makes a
 * fresh instance holding the same view model for each start, invoke builds that instance and runs
 * its body, and invokeSuspend does the work. The body never suspends, so it completes on its first
 * resume.
 */
package app.ui.screens;

import app.viewmodel.LoadAppConfigTask;
import app.viewmodel.SettingsViewModel;

/**
 * Once started, this calls the view model's loadAppConfig, which launches a LoadAppConfigTask, and
 * finishes without waiting for the load.
 */
public final class SettingsLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SettingsViewModel viewModel;

    public SettingsLoadCoroutine(SettingsViewModel settingsViewModel, kotlin.coroutines.Continuation completion) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, completion);
        this.viewModel = settingsViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SettingsLoadCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create ignores the scope value. Each start gets a new instance with the same view model.
        SettingsLoadCoroutine settingsLoadCoroutine = (SettingsLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body cannot suspend, so invoke returns Unit directly without checking for a
        // suspension marker.
        settingsLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before loadAppConfig runs.
        kotlin.ResultKt.throwOnFailure(result);
        this.viewModel.loadAppConfig();
        return kotlin.Unit.INSTANCE;
    }
}
