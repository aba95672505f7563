package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.UnitValue;
import function.BooleanCallback;
import function.ComposableContent;

/**
 * Restart callback. It calls StepWeightGoal again with the arguments captured from the previous
 * composition.
 */
public final class UsernamePasswordFieldsContent implements ComposableContent {
    public final String username;
    public final BooleanCallback onUsernameChange;
    public final String password;
    public final BooleanCallback onPasswordChange;
    public final String usernameLabel;
    public final String passwordLabel;
    public final int changedFlags;

    public UsernamePasswordFieldsContent(String username, BooleanCallback onUsernameChange,
            String password, BooleanCallback onPasswordChange,
            String usernameLabel, String passwordLabel, int changedFlags) {
        this.username = username;
        this.onUsernameChange = onUsernameChange;
        this.password = password;
        this.onPasswordChange = onPasswordChange;
        this.usernameLabel = usernameLabel;
        this.passwordLabel = passwordLabel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Setting bit 1 forces the restarted call to recompose. updateChangedFlags then adapts the
        // captured flags for the new call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        OnboardingScreenKt.StepWeightGoal(this.username, this.onUsernameChange, this.password, this.onPasswordChange, this.usernameLabel, this.passwordLabel, composer, updateChangedFlags);
        return UnitValue.INSTANCE;
    }
}
