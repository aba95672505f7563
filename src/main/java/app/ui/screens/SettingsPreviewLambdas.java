/*
 * Builds the settings screen's snackbar and row lambdas once, when the class is first used, and
 * keeps them in static fields. Each wraps a body under a fixed, distinct key with tracking off.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsPreviewLambdas {
    public static final ComposableLambda settingsSnackbarLambda;
    public static final ComposableLambda cloudSyncRow;
    public static final ComposableLambda profileEditRow;
    public static final ComposableLambda moduleLibraryRow;
    public static final ComposableLambda themeRow;
    public static final ComposableLambda dataExportRow;
    public static final ComposableLambda aboutRow;

    static {
        // The snackbar body comes from ComposableLambdaSingletons, which also holds the profile
        // screen's snackbar.
        settingsSnackbarLambda = ComposableLambdaKt.composableLambdaInstance(553932608, false, ComposableLambdaSingletons.SETTINGS_SNACKBAR_LAMBDA);
        cloudSyncRow = ComposableLambdaKt.composableLambdaInstance(-1862511256, false, CloudSyncItem.INSTANCE);
        profileEditRow = ComposableLambdaKt.composableLambdaInstance(1871665183, false, ProfileEditItem.INSTANCE);
        // The module library row uses HomeSectionContent and the theme row uses
        // ThemeSectionContent, so each row's text and icon come from those bodies.
        moduleLibraryRow = ComposableLambdaKt.composableLambdaInstance(1881435744, false, HomeSectionContent.INSTANCE);
        themeRow = ComposableLambdaKt.composableLambdaInstance(1891206305, false, ThemeSectionContent.INSTANCE);
        dataExportRow = ComposableLambdaKt.composableLambdaInstance(1900976866, false, ExportRowContent.INSTANCE);
        aboutRow = ComposableLambdaKt.composableLambdaInstance(1910747427, false, AboutRowContent.INSTANCE);
    }
}
