package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.Map;

import app.viewmodel.SettingsViewModel;

/**
 * The three Object slots are cast according to classId. Id 0 expects a Map, a SettingsViewModel
 * and a Function0 for AboutScreen, and any other id expects two Strings and a Modifier for
 * LabelValueRow. A mismatched slot throws ClassCastException on recomposition.
 */
public final class ParameterizedComposable implements kotlin.jvm.functions.Function2 {
    // Selects which composable this instance recomposes.
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int $$changed;

    public ParameterizedComposable(Object first, Object second, Object third, int changed, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        Integer integer = (Integer) changed;
        switch (this.classId) {
            case 0:
                integer.intValue();
                AboutScreenKt.AboutScreen((Map) this.first, (SettingsViewModel) this.second, (kotlin.jvm.functions.Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                LabelValueRowKt.LabelValueRow((String) this.first, (String) this.second, (Modifier) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
