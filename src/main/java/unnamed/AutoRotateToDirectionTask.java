/*
 * Task that, when run on the native thread, hands its stored autoRotate flag to
 * AmSettings.mapAutoRotateToDirection.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;

public class AutoRotateToDirectionTask extends AbstractStrategy {
    public boolean autoRotate;

    public AutoRotateToDirectionTask(boolean autoRotate) {
        this.autoRotate = autoRotate;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.mapAutoRotateToDirection(this.autoRotate);
    }
}
