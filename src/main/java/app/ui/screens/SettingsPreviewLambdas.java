package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Settings preview lambda holders, created once when the class loads. All are untracked.
 */
public abstract class SettingsPreviewLambdas {
    public static final ComposableLambda settingsHeaderPreview;
    public static final ComposableLambda settingsRowPreview;
    public static final ComposableLambda themeRowPreview;
    public static final ComposableLambda aboutRowPreview;
    public static final ComposableLambda dataExportRowPreview;
    public static final ComposableLambda cloudSyncRowPreview;
    public static final ComposableLambda moduleLibraryRowPreview;

    static {
        settingsHeaderPreview = ComposableLambdaKt.composableLambdaInstance(553932608, false, ComposableLambdaSingletons.SETTINGS_SNACKBAR_LAMBDA);
        settingsRowPreview = ComposableLambdaKt.composableLambdaInstance(-1862511256, false, CloudSyncItem.INSTANCE);
        // From here on, each key is 9770561 more than the one before, for example 1881435744 -
        // 1871665183.
        themeRowPreview = ComposableLambdaKt.composableLambdaInstance(1871665183, false, ProfileEditItem.INSTANCE);
        aboutRowPreview = ComposableLambdaKt.composableLambdaInstance(1881435744, false, HomeSectionContent.INSTANCE);
        dataExportRowPreview = ComposableLambdaKt.composableLambdaInstance(1891206305, false, ThemeSectionContent.INSTANCE);
        cloudSyncRowPreview = ComposableLambdaKt.composableLambdaInstance(1900976866, false, ExportRowContent.INSTANCE);
        moduleLibraryRowPreview = ComposableLambdaKt.composableLambdaInstance(1910747427, false, AboutRowContent.INSTANCE);
    }
}
