/*
 * Click action that reports one fixed string to a selection callback. The id chosen at
 * construction picks the string: 0 gives "male", 1 "female", 2 "theme", 3 "data_export", 4
 * "about", 5 "cloud_sync" and 6 "profile_edit".
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsNavigationAction implements Function0 {
    public final int id;
    public final Function1 onItemSelected;

    public SettingsNavigationAction(Function1 onItemSelected, int id) {
        this.id = id;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public final Object invoke() {
        // The id is fixed when the action is built, so each click of the same action always
        // reports the same key.
        switch (this.id) {
            case 0:
                this.onItemSelected.invoke("male");
                return Unit.INSTANCE;
            case 1:
                this.onItemSelected.invoke("female");
                return Unit.INSTANCE;
            case 2:
                this.onItemSelected.invoke("theme");
                return Unit.INSTANCE;
            case 3:
                this.onItemSelected.invoke("data_export");
                return Unit.INSTANCE;
            case 4:
                this.onItemSelected.invoke("about");
                return Unit.INSTANCE;
            case 5:
                this.onItemSelected.invoke("cloud_sync");
                return Unit.INSTANCE;
            case 6:
                this.onItemSelected.invoke("profile_edit");
                return Unit.INSTANCE;
            // Any id outside 0 to 6, negative ones included, reports "module_library".
            default:
                this.onItemSelected.invoke("module_library");
                return Unit.INSTANCE;
        }
    }
}
