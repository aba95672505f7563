package app.ui.screens;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.sollalix.app.network.AccountManager;

public final class LogoutAction implements kotlin.jvm.functions.Function0 {
    public final Context $context;
    public final MutableState<Boolean> $isLoggedIn$delegate;
    public final MutableState<Boolean> $loginSuccess$delegate;
    public final MutableState<String> $previousEmail$delegate;
    public final MutableState<String> $syncError$delegate;

    public LogoutAction(Context context, MutableState isLoggedInState, MutableState loginSuccessState, MutableState previousEmailState, MutableState syncErrorState) {
        this.$context = context;
        this.$isLoggedIn$delegate = isLoggedInState;
        this.$loginSuccess$delegate = loginSuccessState;
        this.$previousEmail$delegate = previousEmailState;
        this.$syncError$delegate = syncErrorState;
    }

    @Override
    public final Object invoke() {
        AccountManager.INSTANCE.logout(this.$context);
        this.$isLoggedIn$delegate.setValue(Boolean.FALSE);
        MutableState<Boolean> mutableState = this.$loginSuccess$delegate;
        Boolean bool = Boolean.FALSE;
        mutableState.setValue(bool);
        this.$previousEmail$delegate.setValue("");
        this.$syncError$delegate.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
