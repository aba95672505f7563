/*
 * Holds a snapshot of StepCloudLogin's arguments in final fields. When invoked with a Composer and
 * an Int, it calls OnboardingScreenKt.StepCloudLogin with that same snapshot. A redraw through
 * this object therefore shows the values from the time it was built, not newer ones.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback. It calls StepCloudLogin again with the captured fields, callbacks and loading
 * state.
 */
public final class StepCloudLoginComposable implements Function2 {
    public final String account;
    public final Function1 onAccountChange;
    public final String password;
    public final Function1 onPasswordChange;
    public final String accountError;
    public final boolean isLoading;
    public final Function0 onSubmit;
    public final Function0 onSecondaryAction;
    public final Function0 onSkip;
    public final int changedFlags;

    public StepCloudLoginComposable(String account, Function1 onAccountChange,
            String password, Function1 onPasswordChange,
            String accountError, boolean isLoading,
            Function0 onSubmit, Function0 onSecondaryAction,
            Function0 onSkip, int changedFlags) {
        this.account = account;
        this.onAccountChange = onAccountChange;
        this.password = password;
        this.onPasswordChange = onPasswordChange;
        this.accountError = accountError;
        this.isLoading = isLoading;
        this.onSubmit = onSubmit;
        this.onSecondaryAction = onSecondaryAction;
        this.onSkip = onSkip;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // The stored flags get bit 1 set before updateChangedFlags: changedFlags 0 is passed on as
        // updateChangedFlags(1).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        OnboardingScreenKt.StepCloudLogin(this.account, this.onAccountChange, this.password, this.onPasswordChange, this.accountError, this.isLoading, this.onSubmit, this.onSecondaryAction, this.onSkip, composer, updateChangedFlags);
        // Function2 returns Object, so Unit.INSTANCE is returned as the empty result.
        return Unit.INSTANCE;
    }
}
