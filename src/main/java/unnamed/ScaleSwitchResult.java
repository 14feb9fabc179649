package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.ScaleSwitchButtonState;

/**
 * Reads the engine's drive-scale switch state when the map screen becomes visible; the result stays
 * null when it was hidden.
 */
public class ScaleSwitchResult extends AbstractNativeTask {
    public final boolean visible;
    public ScaleSwitchButtonState result;

    public ScaleSwitchResult(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void runInNativeThread() {
        if (visible) {
            result = GpsStateAwareApplication.getAutoMapa().getDriveScaleIndex();
        }
    }

    public ScaleSwitchButtonState getResult() {
        return result;
    }
}
