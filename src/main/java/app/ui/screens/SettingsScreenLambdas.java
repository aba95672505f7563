package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Settings screen lambda holders, created once when the class loads. Each key must be unique,
 * because it identifies its group in the composition. Changing a key makes the group count as new,
 * so any state remembered inside it is lost. All are untracked.
 */
public abstract class SettingsScreenLambdas {
    public static final ComposableLambda settingsHeaderLambda;
    public static final ComposableLambda themeRowLambda;
    public static final ComposableLambda aboutRowLambda;
    public static final ComposableLambda dataExportRowLambda;
    public static final ComposableLambda cloudSyncRowLambda;
    public static final ComposableLambda profileEditRowLambda;
    public static final ComposableLambda moduleLibraryRowLambda;
    public static final ComposableLambda genderRowLambda;
    public static final ComposableLambda settingsTitleLambda;
    public static final ComposableLambda settingsSubtitleLambda;
    public static final ComposableLambda settingsFooterLambda;
    public static final ComposableLambda settingsDividerLambda;
    public static final ComposableLambda settingsSwitchLambda;
    public static final ComposableLambda settingsToggleLambda;
    public static final ComposableLambda settingsActionLambda;
    public static final ComposableLambda settingsIconLambda;
    public static final ComposableLambda settingsBadgeLambda;
    public static final ComposableLambda settingsEmptyLambda;

    static {
        // The body comes from ComposableLambdaSingletons rather than ScreenLambdaBodies.
        settingsHeaderLambda = ComposableLambdaKt.composableLambdaInstance(373207444, false, ComposableLambdaSingletons.ONBOARDING_CARD_LAMBDA);
        themeRowLambda = ComposableLambdaKt.composableLambdaInstance(-781905523, false, ScreenLambdaBodies.themeRowLambda);
        aboutRowLambda = ComposableLambdaKt.composableLambdaInstance(-204709810, false, ScreenLambdaBodies.aboutRowLambda);
        dataExportRowLambda = ComposableLambdaKt.composableLambdaInstance(440354614, false, ScreenLambdaBodies.dataExportRowLambda);
        cloudSyncRowLambda = ComposableLambdaKt.composableLambdaInstance(1074653623, false, ScreenLambdaBodies.cloudSyncRowLambda);
        profileEditRowLambda = ComposableLambdaKt.composableLambdaInstance(-1129321582, false, ScreenLambdaBodies.profileEditRowLambda);
        moduleLibraryRowLambda = ComposableLambdaKt.composableLambdaInstance(960003347, false, ScreenLambdaBodies.moduleLibraryRowLambda);
        // This body also comes from ComposableLambdaSingletons.
        genderRowLambda = ComposableLambdaKt.composableLambdaInstance(33214026, false, ComposableLambdaSingletons.ONBOARDING_BUTTON_LAMBDA);
        settingsTitleLambda = ComposableLambdaKt.composableLambdaInstance(-776335837, false, ScreenLambdaBodies.settingsTitleLambda);
        settingsSubtitleLambda = ComposableLambdaKt.composableLambdaInstance(-1100344220, false, ScreenLambdaBodies.settingsSubtitleLambda);
        settingsFooterLambda = ComposableLambdaKt.composableLambdaInstance(297748300, false, ScreenLambdaBodies.settingsFooterLambda);
        settingsDividerLambda = ComposableLambdaKt.composableLambdaInstance(-1836662451, false, ScreenLambdaBodies.settingsDividerLambda);
        settingsSwitchLambda = ComposableLambdaKt.composableLambdaInstance(1168569899, false, ScreenLambdaBodies.settingsSwitchLambda);
        settingsToggleLambda = ComposableLambdaKt.composableLambdaInstance(-965840852, false, ScreenLambdaBodies.settingsToggleLambda);
        settingsActionLambda = ComposableLambdaKt.composableLambdaInstance(1818397519, false, ScreenLambdaBodies.settingsActionLambda);
        settingsIconLambda = ComposableLambdaKt.composableLambdaInstance(-1130815570, false, ScreenLambdaBodies.settingsIconLambda);
        settingsBadgeLambda = ComposableLambdaKt.composableLambdaInstance(-729477690, false, ScreenLambdaBodies.settingsBadgeLambda);
        settingsEmptyLambda = ComposableLambdaKt.composableLambdaInstance(-244840859, false, ScreenLambdaBodies.settingsEmptyLambda);
    }
}
