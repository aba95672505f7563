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
public final class UsernamePasswordFieldsContent implements Function2 {
    public final String username;
    public final Function1 onUsernameChange;
    public final String password;
    public final Function1 onPasswordChange;
    public final String usernameLabel;
    public final String passwordLabel;
    public final int changedFlags;

    public UsernamePasswordFieldsContent(String username, Function1 onUsernameChange,
            String password, Function1 onPasswordChange,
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
        return Unit.INSTANCE;
    }
}
