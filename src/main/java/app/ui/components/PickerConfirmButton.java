/*
 * Draws the confirm TextButton of either the date picker or the time picker, depending on which
 * constructor built the instance. Both paths check the skip bits, remember a PickerCallback tied
 * to the picker state, and pass it to TextButton with a shared confirm label. Unlike the cancel
 * buttons in ActionButton, the callback is rebuilt when its checked inputs change, so a new picker
 * state replaces the remembered callback.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class PickerConfirmButton implements kotlin.jvm.functions.Function2 {

    // 0: confirm button of the date picker, otherwise confirm button of the time picker.
    public final int classId;

    /**
     * Holds a DatePickerState when classId is 0 and a TimePickerState otherwise. The casts in invoke
     * rely on this.
     */
    public final Object pickerState;

    /**
     * Holds the date callback when classId is 0 and the time picker's visible flag otherwise.
     */
    public final Object extraState;

    /**
     * In date mode this is the picker's visible flag, and in time mode it holds the time text
     * state; both are handed on to PickerCallback.
     */
    public final androidx.compose.runtime.MutableState visibleState;

    /**
     * Date mode, in which the state and the callback given here are both compared by equality on
     * each composition.
     */
    public PickerConfirmButton(androidx.compose.material3.DatePickerState pickerState,
                                     kotlin.jvm.functions.Function1 onValueChange,
                                     androidx.compose.runtime.MutableState visibleState) {
        this.classId = 0;
        this.pickerState = pickerState;
        this.extraState = onValueChange;
        this.visibleState = visibleState;
    }

    /**
     * Time mode: the text state goes to visibleState and the visible flag goes to extraState.
     */
    public PickerConfirmButton(androidx.compose.material3.TimePickerState timePickerState,
                                     androidx.compose.runtime.MutableState timeText,
                                     androidx.compose.runtime.MutableState timePickerVisible) {
        this.classId = 1;
        this.pickerState = timePickerState;
        this.visibleState = timeText;
        this.extraState = timePickerVisible;
    }

    /**
     * Arguments are cast without checks, so composer must be a Composer and rc a Number; Unit is
     * always returned.
     */
    @Override
    public Object invoke(Object composer, Object rc) {
        switch (classId) {
            case 0: {
                    Composer c = (Composer) composer;
                    int rcInt = ((Number) rc).intValue();
                    // Work is skipped only when rc & 3 equals 2 and the composer can skip, so rc =
                    // 2 may skip while rc = 0 always composes.
                    if ((rcInt & 3) != 2 || !c.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-202065182, rcInt, -1, "com.sollalix.app.ui.components.DatePickerField.<anonymous> (DatePickerField.kt:100)");
                        }
                        c.startReplaceGroup(1052037642);
                        androidx.compose.material3.DatePickerState dpState = (androidx.compose.material3.DatePickerState) pickerState;
                        // The flags are ORed so that a change in either the state or the callback
                        // forces a new PickerCallback.
                        boolean changed1 = c.changed(dpState);
                        kotlin.jvm.functions.Function1 onValChange = (kotlin.jvm.functions.Function1) extraState;
                        changed1 |= c.changed(onValChange);
                        Object rememberedPickerCb = c.rememberedValue();
                        // Composer.Companion.getEmpty() marks that nothing is remembered yet,
                        // which is the case on the first composition.
                        if (changed1 || rememberedPickerCb == Composer.Companion.getEmpty()) {
                            // Id 0 selects the date behaviour of PickerCallback, given the state,
                            // the callback and the visible flag.
                            rememberedPickerCb = new PickerCallback(dpState, onValChange, visibleState, 0);
                            c.updateRememberedValue(rememberedPickerCb);
                        }
                        kotlin.jvm.functions.Function0 pickerCb = (kotlin.jvm.functions.Function0) rememberedPickerCb;
                        c.endReplaceGroup();
                        androidx.compose.material3.ButtonKt.TextButton(pickerCb, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) app.ui.components.DialogButtonLambdas.confirmLambda, c, 805306368, 510);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        c.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Only the date constructor sets classId to 0, and the other constructor sets 1, so
            // this branch always holds a TimePickerState.
            default: {
                    Composer c = (Composer) composer;
                    int rcInt = ((Number) rc).intValue();
                    if ((rcInt & 3) != 2 || !c.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1417456701, rcInt, -1, "com.sollalix.app.ui.components.AddWeightDialog.<anonymous> (WeightInputDialog.kt:78)");
                        }
                        c.startReplaceGroup(1375406128);
                        androidx.compose.material3.TimePickerState timePickerState = (androidx.compose.material3.TimePickerState) pickerState;
                        // Only the time picker state is checked, by identity; the two MutableState
                        // fields are not part of the check.
                        boolean changed1 = c.changedInstance(timePickerState);
                        Object rememberedConfirm = c.rememberedValue();
                        if (changed1 || rememberedConfirm == Composer.Companion.getEmpty()) {
                            // Id 1 selects the time behaviour, given the state, the text state and
                            // the visible flag in that order.
                            rememberedConfirm = new PickerCallback(timePickerState, visibleState, (androidx.compose.runtime.MutableState) extraState, 1);
                            c.updateRememberedValue(rememberedConfirm);
                        }
                        kotlin.jvm.functions.Function0 confirmCb = (kotlin.jvm.functions.Function0) rememberedConfirm;
                        c.endReplaceGroup();
                        // The label comes from WeightComposableSingletons.timeConfirmLambda.
                        androidx.compose.material3.ButtonKt.TextButton(confirmCb, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) app.ui.components.WeightComposableSingletons.timeConfirmLambda, c, 805306368, 510);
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
