package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Onboarding screen lambda holders, created once when the class loads. Each key must be unique,
 * because it identifies its group in the composition. Changing a key makes the group count as new,
 * so any state remembered inside it is lost. All are untracked.
 */
public abstract class OnboardingScreenLambdas {
    public static final ComposableLambda onboardingCardLambda;
    public static final ComposableLambda accountLabelLambda;
    public static final ComposableLambda accountPlaceholderLambda;
    public static final ComposableLambda passwordLabelLambda;
    public static final ComposableLambda passwordPlaceholderLambda;
    public static final ComposableLambda confirmPasswordLabelLambda;
    public static final ComposableLambda confirmPasswordPlaceholderLambda;
    public static final ComposableLambda skipButtonLambda;
    public static final ComposableLambda nicknameLabelLambda;
    public static final ComposableLambda nicknamePlaceholderLambda;
    public static final ComposableLambda ageLabelLambda;
    public static final ComposableLambda agePlaceholderLambda;
    public static final ComposableLambda heightLabelLambda;
    public static final ComposableLambda heightPlaceholderLambda;
    public static final ComposableLambda startWeightLabelLambda;
    public static final ComposableLambda startWeightPlaceholderLambda;
    public static final ComposableLambda goalWeightLabelLambda;
    public static final ComposableLambda goalWeightPlaceholderLambda;

    static {
        // The body comes from ComposableLambdaSingletons rather than ScreenLambdaBodies.
        onboardingCardLambda = ComposableLambdaKt.composableLambdaInstance(373207444, false, ComposableLambdaSingletons.ONBOARDING_CARD_LAMBDA);
        accountLabelLambda = ComposableLambdaKt.composableLambdaInstance(-781905523, false, ScreenLambdaBodies.accountLabelLambda);
        accountPlaceholderLambda = ComposableLambdaKt.composableLambdaInstance(-204709810, false, ScreenLambdaBodies.accountPlaceholderLambda);
        passwordLabelLambda = ComposableLambdaKt.composableLambdaInstance(440354614, false, ScreenLambdaBodies.passwordLabelLambda);
        passwordPlaceholderLambda = ComposableLambdaKt.composableLambdaInstance(1074653623, false, ScreenLambdaBodies.passwordPlaceholderLambda);
        confirmPasswordLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1129321582, false, ScreenLambdaBodies.confirmPasswordLabelLambda);
        confirmPasswordPlaceholderLambda = ComposableLambdaKt.composableLambdaInstance(960003347, false, ScreenLambdaBodies.confirmPasswordPlaceholderLambda);
        // This body also comes from ComposableLambdaSingletons.
        skipButtonLambda = ComposableLambdaKt.composableLambdaInstance(33214026, false, ComposableLambdaSingletons.ONBOARDING_BUTTON_LAMBDA);
        nicknameLabelLambda = ComposableLambdaKt.composableLambdaInstance(-776335837, false, ScreenLambdaBodies.nicknameLabelLambda);
        nicknamePlaceholderLambda = ComposableLambdaKt.composableLambdaInstance(-1100344220, false, ScreenLambdaBodies.nicknamePlaceholderLambda);
        ageLabelLambda = ComposableLambdaKt.composableLambdaInstance(297748300, false, ScreenLambdaBodies.ageLabelLambda);
        agePlaceholderLambda = ComposableLambdaKt.composableLambdaInstance(-1836662451, false, ScreenLambdaBodies.agePlaceholderLambda);
        heightLabelLambda = ComposableLambdaKt.composableLambdaInstance(1168569899, false, ScreenLambdaBodies.heightLabelLambda);
        heightPlaceholderLambda = ComposableLambdaKt.composableLambdaInstance(-965840852, false, ScreenLambdaBodies.heightPlaceholderLambda);
        startWeightLabelLambda = ComposableLambdaKt.composableLambdaInstance(1818397519, false, ScreenLambdaBodies.startWeightLabelLambda);
        startWeightPlaceholderLambda = ComposableLambdaKt.composableLambdaInstance(-1130815570, false, ScreenLambdaBodies.startWeightPlaceholderLambda);
        goalWeightLabelLambda = ComposableLambdaKt.composableLambdaInstance(-729477690, false, ScreenLambdaBodies.goalWeightLabelLambda);
        goalWeightPlaceholderLambda = ComposableLambdaKt.composableLambdaInstance(-244840859, false, ScreenLambdaBodies.goalWeightPlaceholderLambda);
    }
}
