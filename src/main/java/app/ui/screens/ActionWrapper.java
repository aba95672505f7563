package app.ui.screens;

/**
 * Every classId, including unknown values, runs the wrapped action once and returns c1.p_2.a. The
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
                return c1.p_2.a;
            case 1:
                this.action.invoke();
                return c1.p_2.a;
            case 2:
                this.action.invoke();
                return c1.p_2.a;
            case 3:
                this.action.invoke();
                return c1.p_2.a;
            case 4:
                this.action.invoke();
                return c1.p_2.a;
            default:
                this.action.invoke();
                return c1.p_2.a;
        }
    }
}
