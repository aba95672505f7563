/*
 * Keeps one call to OnboardingScreenKt.StepPersonalInfo so Compose can run it again when its scope
 * is invalidated. The constructor stores the arguments and flag words as given. invoke takes the
 * composer, rebuilds the flags and repeats the call with the stored values. No field changes after
 * construction, so every replay sees the values of the composition that created this object.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback. It calls StepPersonalInfo again with the eleven captured arguments and both
 * flag words.
 */
public final class StepPersonalInfoComposable implements Function2 {
    /**
     * These fields go back to StepPersonalInfo in declaration order, so that order must match its
     * parameter list.
     */
    public final String nickname;
    public final Function1 onNicknameChange;
    public final String gender;
    public final Function1 onGenderChange;
    public final String age;
    public final Function1 onAgeChange;
    public final String height;
    public final Function1 onHeightChange;
    /**
     * The error texts run nickname, height, age, not in the order of their input fields; swapping
     * two at the call would show an error under the wrong field.
     */
    public final String nicknameError;
    public final String heightError;
    public final String ageError;
    /**
     * The flag words are stored as the caller passed them; invoke works on adjusted copies and
     * leaves these unchanged.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public StepPersonalInfoComposable(String nickname, Function1 onNicknameChange,
            String gender, Function1 onGenderChange,
            String age, Function1 onAgeChange,
            String height, Function1 onHeightChange,
            String nicknameError, String heightError, String ageError,
            int changedFlags, int changedFlags2) {
        this.nickname = nickname;
        this.onNicknameChange = onNicknameChange;
        this.gender = gender;
        this.onGenderChange = onGenderChange;
        this.age = age;
        this.onAgeChange = onAgeChange;
        this.height = height;
        this.onHeightChange = onHeightChange;
        this.nicknameError = nicknameError;
        this.heightError = heightError;
        this.ageError = ageError;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // A cast to Composer throws ClassCastException for any other type; the boxed changed value
        // is unboxed and then dropped, because the replay uses only the stored flag words.
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Bit 1 forces recomposition. It is set only on the first flag word.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second word holds the flags for parameters beyond the first word. It gets no force
        // bit.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // The composer comes from this restart, not from stored state; the two rebuilt flag words
        // take the place of the stored ones.
        OnboardingScreenKt.StepPersonalInfo(this.nickname, this.onNicknameChange, this.gender, this.onGenderChange, this.age, this.onAgeChange, this.height, this.onHeightChange, this.nicknameError, this.heightError, this.ageError, composer, updateChangedFlags, updateChangedFlags2);
        // Unit is returned only because Function2 needs a return value.
        return Unit.INSTANCE;
    }
}
