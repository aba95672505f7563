/*
 * Builds the profile edit screen's composable lambdas once, when the class is first used, and
 * keeps them in static fields. Each wraps a body under a fixed key with tracking off; all nine
 * keys in this class are distinct, so each lambda keeps its own identity in composition.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ProfileEditLambdas {
    public static final ComposableLambda profileConfirmLambda;
    public static final ComposableLambda profileGenderLambda;
    public static final ComposableLambda profileAgeLambda;
    public static final ComposableLambda profileHeightLambda;
    public static final ComposableLambda profileWeightLambda;
    public static final ComposableLambda profileGoalLambda;
    public static final ComposableLambda profileSaveLambda;
    public static final ComposableLambda profileCancelLambda;
    public static final ComposableLambda profileSnackbarLambda;

    static {
        // The body is CONFIRM_BUTTON_LABEL.
        profileConfirmLambda = ComposableLambdaKt.composableLambdaInstance(1341484841, false, ConfirmButtonLabelKt.getCONFIRM_BUTTON_LABEL());
        // The key -14552126 must stay equal to the trace key in GenderDialogTitleLambda, whose text
        // is the gender selection title.
        profileGenderLambda = ComposableLambdaKt.composableLambdaInstance(-14552126, false, GenderDialogTitleLambda.instance);
        // The age, height, weight, goal, save and cancel bodies all come from ScreenLambdaBodies,
        // and each gets its own key.
        profileAgeLambda = ComposableLambdaKt.composableLambdaInstance(1385997449, false, ScreenLambdaBodies.profileAgeLambda);
        profileHeightLambda = ComposableLambdaKt.composableLambdaInstance(6212136, false, ScreenLambdaBodies.profileHeightLambda);
        profileWeightLambda = ComposableLambdaKt.composableLambdaInstance(1613781568, false, ScreenLambdaBodies.profileWeightLambda);
        profileGoalLambda = ComposableLambdaKt.composableLambdaInstance(-534619263, false, ScreenLambdaBodies.profileGoalLambda);
        profileSaveLambda = ComposableLambdaKt.composableLambdaInstance(1611947202, false, ScreenLambdaBodies.profileSaveLambda);
        profileCancelLambda = ComposableLambdaKt.composableLambdaInstance(-536453629, false, ScreenLambdaBodies.profileCancelLambda);
        // The snackbar body comes from ComposableLambdaSingletons, the same holder that supplies
        // the settings screen's snackbar under another key.
        profileSnackbarLambda = ComposableLambdaKt.composableLambdaInstance(-1903356794, false, ComposableLambdaSingletons.PROFILE_SNACKBAR_LAMBDA);
    }
}
