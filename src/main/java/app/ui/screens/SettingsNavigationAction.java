package app.ui.screens;

import app.core.UnitValue;
import function.Action;
import function.BooleanCallback;

/**
 * Maps a fixed id to a selection key and passes it to the callback.
 */
public final class SettingsNavigationAction implements Action {
    public final int id;
    public final BooleanCallback onItemSelected;

    public SettingsNavigationAction(BooleanCallback onItemSelected, int id) {
        this.id = id;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 6 map to fixed keys. Any other id, including negative ones, selects
        // "module_library".
        switch (this.id) {
            case 0:
                // Ids 0 and 1 pass gender values, not screen keys.
                this.onItemSelected.invoke("male");
                return UnitValue.INSTANCE;
            case 1:
                this.onItemSelected.invoke("female");
                return UnitValue.INSTANCE;
            case 2:
                this.onItemSelected.invoke("theme");
                return UnitValue.INSTANCE;
            case 3:
                this.onItemSelected.invoke("data_export");
                return UnitValue.INSTANCE;
            case 4:
                this.onItemSelected.invoke("about");
                return UnitValue.INSTANCE;
            case 5:
                this.onItemSelected.invoke("cloud_sync");
                return UnitValue.INSTANCE;
            case 6:
                this.onItemSelected.invoke("profile_edit");
                return UnitValue.INSTANCE;
            default:
                this.onItemSelected.invoke("module_library");
                return UnitValue.INSTANCE;
        }
    }
}
