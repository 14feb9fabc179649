/*
 * Carries one enabled flag to an outline settings sink and applies it through setEnabled when the
 * task runs on the native thread.
 */
package unnamed;

public class BooleanTargetTask extends AbstractStrategy {

    public final boolean enable;
    public OutlineSettingsSink target;

    public BooleanTargetTask(final OutlineSettingsSink target, final boolean enable) {
        this.enable = enable;
        this.target = target;
    }

    @Override
    public void runInNativeThread() {
        target.setEnabled(enable);
    }
}
