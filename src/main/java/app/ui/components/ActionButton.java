/*
 * Draws one of four buttons inside a Compose composition, with classId choosing the branch. Each
 * branch takes the same path: it checks the skip bits in rc, opens a trace event when tracing is
 * on, remembers a StateSetterAction bound to visibleState inside a replace group, then passes that
 * callback and a shared content lambda to a material3 button. Every callback id used here (2, 4, 7
 * and 13) makes StateSetterAction write false, so a click in any branch clears visibleState.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class ActionButton implements kotlin.jvm.functions.Function2 {

    // Selects which of the shared button lambdas is drawn.
    public final int classId;

    /**
     * State that each button's click sets to false, so it must accept a Boolean.
     */
    public final androidx.compose.runtime.MutableState visibleState;

    public ActionButton(androidx.compose.runtime.MutableState visibleState, int classId) {
        this.classId = classId;
        this.visibleState = visibleState;
    }

    /**
     * Both arguments are cast without checks, so composer must be a Composer and rc a Number or a
     * ClassCastException is thrown; the result is always Unit.
     */
    @Override
    public Object invoke(Object composer, Object rc) {
        // Branches 0, 1 and 2 are fixed, and every other classId, negative ones included, falls
        // into the default branch.
        switch (classId) {
            case 0: {
                    Composer c = (Composer) composer;
                    int rcInt = ((Number) rc).intValue();
                    // Work is skipped only when the low two bits of rc equal 2 and the composer
                    // says it can skip; rc = 6 gives 6 & 3 = 2 and may skip, while rc = 1 gives 1
                    // and always composes.
                    if ((rcInt & 3) != 2 || !c.getSkipping()) {
                        // Trace start and trace end are each guarded by isTraceInProgress, and
                        // each branch uses its own fixed key.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-675300832, rcInt, -1, "com.sollalix.app.ui.components.DatePickerField.<anonymous> (DatePickerField.kt:109)");
                        }
                        // The replace group scopes the remembered slot, and it must be closed
                        // before the button is emitted so that start and end stay paired.
                        c.startReplaceGroup(1052051437);
                        Object rememberedCancel = c.rememberedValue();
                        // The callback is built only while the slot holds the empty marker, so one
                        // instance is created on the first composition and reused afterwards.
                        if (rememberedCancel == Composer.Companion.getEmpty()) {
                            // Id 2 makes the callback write false.
                            rememberedCancel = new StateSetterAction(visibleState, 2);
                            c.updateRememberedValue(rememberedCancel);
                        }
                        kotlin.jvm.functions.Function0 cancelCb = (kotlin.jvm.functions.Function0) rememberedCancel;
                        c.endReplaceGroup();
                        // Only the click callback and the content lambda carry values here; the
                        // placeholders between them and the two trailing integer masks are fixed
                        // constants.
                        androidx.compose.material3.ButtonKt.TextButton(cancelCb, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) app.ui.components.DialogButtonLambdas.dismissLambda, c, 805306374, 510);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // Skipping keeps this group's previous output, and the remembered slot is
                        // left untouched.
                        c.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1: {
                    Composer c = (Composer) composer;
                    int rcInt = ((Number) rc).intValue();
                    if ((rcInt & 3) != 2 || !c.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-370413121, rcInt, -1, "com.sollalix.app.ui.components.AddWeightDialog.<anonymous> (WeightInputDialog.kt:84)");
                        }
                        c.startReplaceGroup(1375415060);
                        Object rememberedCancel = c.rememberedValue();
                        if (rememberedCancel == Composer.Companion.getEmpty()) {
                            // Id 4 also writes false.
                            rememberedCancel = new StateSetterAction(visibleState, 4);
                            c.updateRememberedValue(rememberedCancel);
                        }
                        kotlin.jvm.functions.Function0 cancelCb = (kotlin.jvm.functions.Function0) rememberedCancel;
                        c.endReplaceGroup();
                        // This is the same TextButton call as branch 0, but with the dismiss
                        // content from WeightComposableSingletons.
                        androidx.compose.material3.ButtonKt.TextButton(cancelCb, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) app.ui.components.WeightComposableSingletons.timeDismissLambda, c, 805306374, 510);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        c.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 2: {
                    Composer c = (Composer) composer;
                    int rcInt = ((Number) rc).intValue();
                    if ((rcInt & 3) != 2 || !c.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(584861192, rcInt, -1, "com.sollalix.app.ui.screens.HomeScreen.<anonymous> (HomeScreen.kt:135)");
                        }
                        c.startReplaceGroup(495260926);
                        Object rememberedClose = c.rememberedValue();
                        if (rememberedClose == Composer.Companion.getEmpty()) {
                            // Id 7 writes false as well.
                            rememberedClose = new StateSetterAction(visibleState, 7);
                            c.updateRememberedValue(rememberedClose);
                        }
                        kotlin.jvm.functions.Function0 closeCb = (kotlin.jvm.functions.Function0) rememberedClose;
                        c.endReplaceGroup();
                        // This branch uses a filled Button with CardStyles.shape and the theme's
                        // default button colors, which are read through the composer, and its last
                        // mask is 486 instead of 510.
                        androidx.compose.material3.ButtonKt.Button(closeCb, null, false, app.ui.components.CardStyles.shape, androidx.compose.material3.ButtonDefaults.INSTANCE.buttonColors(c, androidx.compose.material3.ButtonDefaults.$stable), null, null, null, null, (kotlin.jvm.functions.Function3) app.ui.screens.HomeScreenLambdas.celebrationButtonLambda, c, 805306374, 486);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        c.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default: {
                    Composer c = (Composer) composer;
                    int rcInt = ((Number) rc).intValue();
                    if ((rcInt & 3) != 2 || !c.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-691127226, rcInt, -1, "com.sollalix.app.ui.screens.ProfileEditScreen.<anonymous> (ProfileEditScreen.kt:147)");
                        }
                        c.startReplaceGroup(-261021887);
                        Object rememberedConfirm = c.rememberedValue();
                        if (rememberedConfirm == Composer.Companion.getEmpty()) {
                            // Id 13 writes false too, so this confirm button clears visibleState
                            // rather than setting it.
                            rememberedConfirm = new StateSetterAction(visibleState, 13);
                            c.updateRememberedValue(rememberedConfirm);
                        }
                        kotlin.jvm.functions.Function0 confirmCb = (kotlin.jvm.functions.Function0) rememberedConfirm;
                        c.endReplaceGroup();
                        // The content comes from ProfileEditLambdas.
                        androidx.compose.material3.ButtonKt.TextButton(confirmCb, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) app.ui.screens.ProfileEditLambdas.profileConfirmLambda, c, 805306374, 510);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        c.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
