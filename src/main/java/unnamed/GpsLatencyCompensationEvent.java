package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Turns the correction of the GPS position delay on or off.
 */
public class GpsLatencyCompensationEvent extends AbstractNativeTask {

    public final boolean enabled;

    public GpsLatencyCompensationEvent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.gpsPositionDelayCorrection(enabled);
    }
}
