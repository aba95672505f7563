package app.ui.screens;

/**
 * Every classId, including unknown values, runs the wrapped action once and returns kotlin.Unit. The
 * id does not change what runs.
 */
public final class ActionWrapper implements kotlin.jvm.functions.Function0 {
    // Selects the lambda body this instance runs.
    public final int classId;
    public final kotlin.jvm.functions.Function0 action;

    public ActionWrapper(int classId, kotlin.jvm.functions.Function0 action) {
        this.classId = classId;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
