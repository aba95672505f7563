/*
 * Keeps the six arguments and the flag word of one StepWeightGoal call so Compose can repeat that
 * call when its scope needs recomposing. invoke takes the composer from its first argument,
 * ignores the second, forces recomposition through the flag word and makes the call again with the
 * stored values.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback. It calls StepWeightGoal again with the arguments captured from the previous
 * composition.
 */
public final class StepWeightGoalComposable implements Function2 {
    public final String startWeight;
    public final Function1 onStartWeightChange;
    public final String goalWeight;
    public final Function1 onGoalWeightChange;
    public final String startWeightError;
    public final String goalWeightError;
    /**
     * One flag word covers these six parameters, where StepPersonalInfo's eleven needed two.
     */
    public final int changedFlags;

    public StepWeightGoalComposable(String startWeight, Function1 onStartWeightChange,
            String goalWeight, Function1 onGoalWeightChange,
            String startWeightError, String goalWeightError, int changedFlags) {
        this.startWeight = startWeight;
        this.onStartWeightChange = onStartWeightChange;
        this.goalWeight = goalWeight;
        this.onGoalWeightChange = onGoalWeightChange;
        this.startWeightError = startWeightError;
        this.goalWeightError = goalWeightError;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Any type other than a Composer makes this cast throw; the changed integer is unboxed and
        // dropped.
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Setting bit 1 forces the restarted call to recompose. updateChangedFlags then adapts the
        // captured flags for the new call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The arguments go back in constructor order, with the start error text before the goal
        // error text.
        OnboardingScreenKt.StepWeightGoal(this.startWeight, this.onStartWeightChange, this.goalWeight, this.onGoalWeightChange, this.startWeightError, this.goalWeightError, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
