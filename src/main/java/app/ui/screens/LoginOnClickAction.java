/*
 * Runs when the login button is clicked. If the username or password state holds a blank string,
 * it writes a prompt to the message state and returns. Otherwise, it sets loading to true and
 * launches cloudLogin in the captured scope, handing it the context, the success callback and the
 * same state objects, so the coroutine updates the screen through them. This action only ever sets
 * loading to true; it never clears it.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click handler for login. It validates the captured fields, then starts a cloud login coroutine
 * that owns the loading, step and message states.
 */
public final class LoginOnClickAction implements Function0<Unit> {
    public final CoroutineScope scope;
    /**
     * The state fields are shared with the screen: values written here or by the launched
     * coroutine appear in the UI that reads them.
     */
    public final MutableState usernameState$delegate;
    public final MutableState passwordState$delegate;
    public final MutableState messageState$delegate;
    public final MutableState loadingState$delegate;
    public final Context context;
    public final Function6 onLoginSuccess;
    public final MutableState stepState$delegate;

    public LoginOnClickAction(CoroutineScope scope, MutableState usernameState, MutableState passwordState,
                              MutableState messageState, MutableState loadingState,
                              Context context, Function6 onLoginSuccess, MutableState stepState) {
        this.scope = scope;
        this.usernameState$delegate = usernameState;
        this.passwordState$delegate = passwordState;
        this.messageState$delegate = messageState;
        this.loadingState$delegate = loadingState;
        this.context = context;
        this.onLoginSuccess = onLoginSuccess;
        this.stepState$delegate = stepState;
    }

    @Override
    public final Unit invoke() {
        MutableState usernameState = this.usernameState$delegate;
        // Both states are cast to String, so they must hold strings when clicked; whitespace-only
        // input counts as blank.
        boolean usernameBlank = StringsKt.isBlank((String) usernameState.getValue());
        MutableState messageState = this.messageState$delegate;
        MutableState passwordState;
        // Both account and password must be filled in before logging in.
        if (!usernameBlank && !StringsKt.isBlank((String) (passwordState = this.passwordState$delegate).getValue())) {
            MutableState loadingState = this.loadingState$delegate;
            // Loading is set before launch, so the UI shows it even before the coroutine first
            // runs.
            loadingState.setValue(Boolean.TRUE);
            // The context and the start mode are launch's defaults.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> CloudLoginCoroutineKt.cloudLogin(context, onLoginSuccess,
                            usernameState,
                            passwordState, loadingState,
                            stepState$delegate,
                            messageState, continuation));
        } else {
            // Prompt asking for account and password; loading is untouched and no coroutine
            // starts.
            messageState.setValue("请输入账号和密码");
        }
        return Unit.INSTANCE;
    }
}
