/*
 * Sets a canary error flag and clears its message. classId 0 sets the flag true and any other id
 * sets it false, and in both cases the message becomes null after the flag is written.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

public final class SetFlagAndClearAction implements kotlin.jvm.functions.Function0 {
    // Selects the lambda body this instance runs.
    public final int classId;
    public final MutableState<Boolean> $showCanaryError$delegate;
    public final MutableState<String> $canaryErrorMsg$delegate;

    public SetFlagAndClearAction(MutableState flagState, MutableState messageState, int classId) {
        this.classId = classId;
        this.$showCanaryError$delegate = flagState;
        this.$canaryErrorMsg$delegate = messageState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.$showCanaryError$delegate.setValue(Boolean.TRUE);
                // A shown error therefore starts with no message until some other writer sets one.
                this.$canaryErrorMsg$delegate.setValue(null);
                return kotlin.Unit.INSTANCE;
            default:
                this.$showCanaryError$delegate.setValue(Boolean.FALSE);
                this.$canaryErrorMsg$delegate.setValue(null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
