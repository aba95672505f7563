/*
 * Logs the user out and resets the screen's account state in one call. AccountManager handles the
 * stored logout first, and then the four Compose states are set to logged out, sync off, empty
 * email and no status.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.sollalix.app.network.AccountManager;

public final class LogoutAction implements kotlin.jvm.functions.Function0 {
    public final Context $context;
    public final MutableState<Boolean> $isLoggedIn$delegate;
    public final MutableState<Boolean> $syncEnabled$delegate;
    public final MutableState<String> $email$delegate;
    public final MutableState<String> $syncStatus$delegate;

    public LogoutAction(Context context, MutableState isLoggedInState, MutableState syncEnabledState, MutableState emailState, MutableState syncStatusState) {
        this.$context = context;
        this.$isLoggedIn$delegate = isLoggedInState;
        this.$syncEnabled$delegate = syncEnabledState;
        this.$email$delegate = emailState;
        this.$syncStatus$delegate = syncStatusState;
    }

    @Override
    public final Object invoke() {
        // This runs before any state write, so if logout throws, none of the four states are
        // reset.
        AccountManager.INSTANCE.logout(this.$context);
        this.$isLoggedIn$delegate.setValue(Boolean.FALSE);
        this.$syncEnabled$delegate.setValue(Boolean.FALSE);
        this.$email$delegate.setValue("");
        // Status is reset to null, while email is reset to an empty string.
        this.$syncStatus$delegate.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
