/*
 * Click callback that writes one fixed value, chosen by classId, into a MutableState and returns
 * Unit. ActionButton remembers instances with ids 2, 4, 7 and 13, and each of those writes false.
 * The state is only written, never read.
 */
package app.ui.components;

// Shared click callback; classId selects which value is written to the state.
public final class StateSetterAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    /**
     * Ids 1, 5, 9 and 12 write true; ids 0, 2, 3, 4, 6, 7, 10, 11 and 13 write false; id 8 writes
     * 1; ids 14 to 18 and every other value, negative ones included, write "settings".
     */
    public final int classId;

    /**
     * The written value depends on classId: a Boolean, the Integer 1 for classId = 8, or the String
     * "settings". The state must therefore hold that type.
     */
    public final androidx.compose.runtime.MutableState state;

    public StateSetterAction(androidx.compose.runtime.MutableState state, int classId) {
        this.classId = classId;
        this.state = state;
    }

    /**
     * Each call writes the same fixed value, so repeated calls leave the state holding that value.
     */
    @Override
    public kotlin.Unit invoke() {
        switch (classId) {
            case 0: {
                    state.setValue(false);
                    return kotlin.Unit.INSTANCE;
                }
            case 1: {
                    state.setValue(true);
                    return kotlin.Unit.INSTANCE;
                }
            case 2: {
                    state.setValue(false);
                    return kotlin.Unit.INSTANCE;
                }
            case 3: {
                    state.setValue(false);
                    return kotlin.Unit.INSTANCE;
                }
            case 4: {
                    state.setValue(false);
                    return kotlin.Unit.INSTANCE;
                }
            case 5: {
                    state.setValue(true);
                    return kotlin.Unit.INSTANCE;
                }
            case 6: {
                    state.setValue(false);
                    return kotlin.Unit.INSTANCE;
                }
            case 7: {
                    state.setValue(false);
                    return kotlin.Unit.INSTANCE;
                }
            case 8: {
                    // The int is autoboxed to the Integer 1.
                    state.setValue(1);
                    return kotlin.Unit.INSTANCE;
                }
            case 9: {
                    state.setValue(true);
                    return kotlin.Unit.INSTANCE;
                }
            case 10: {
                    state.setValue(false);
                    return kotlin.Unit.INSTANCE;
                }
            case 11: {
                    state.setValue(false);
                    return kotlin.Unit.INSTANCE;
                }
            case 12: {
                    state.setValue(true);
                    return kotlin.Unit.INSTANCE;
                }
            case 13: {
                    state.setValue(false);
                    return kotlin.Unit.INSTANCE;
                }
            case 14: {
                    // Ids 14 to 18 share this value with the default branch.
                    state.setValue("settings");
                    return kotlin.Unit.INSTANCE;
                }
            case 15: {
                    state.setValue("settings");
                    return kotlin.Unit.INSTANCE;
                }
            case 16: {
                    state.setValue("settings");
                    return kotlin.Unit.INSTANCE;
                }
            case 17: {
                    state.setValue("settings");
                    return kotlin.Unit.INSTANCE;
                }
            case 18: {
                    state.setValue("settings");
                    return kotlin.Unit.INSTANCE;
                }
            // This branch is reached by 19 and above as well as by negative ids, so an unknown id
            // writes the string rather than failing.
            default: {
                    state.setValue("settings");
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
