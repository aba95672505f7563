/*
 * Holds the arguments of one SettingsContent call so that the composition can run that call again
 * later. invoke sets bit 1 on the stored flags, passes them through updateChangedFlags, and calls
 * SettingsScreenKt.SettingsContent with the stored view model, map, key and callback on the
 * supplied composer.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import app.viewmodel.SettingsViewModel;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback. It calls SettingsContent again with the captured view model, values map, page key
 * and callback.
 */
public final class SettingsContentComposable implements Function2 {
    public final SettingsViewModel viewModel;
    public final Map settingsValues;
    public final String pageKey;
    public final Function1 onSettingSelected;
    public final int changedFlags;

    public SettingsContentComposable(SettingsViewModel viewModel, Map settingsValues,
            String pageKey, Function1 onSettingSelected, int changedFlags) {
        this.viewModel = viewModel;
        this.settingsValues = settingsValues;
        this.pageKey = pageKey;
        this.onSettingSelected = onSettingSelected;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Bit 1 is added to a fresh copy; changedFlags never changes, so every rerun starts from
        // the same value.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SettingsScreenKt.SettingsContent(this.viewModel, this.settingsValues, this.pageKey, this.onSettingSelected, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
