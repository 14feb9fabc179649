package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Sends the delay, in milliseconds, by which the GPS position is corrected.
 */
public class GpsIntEvent extends AbstractNativeTask {

    public final int milliSeconds;

    public GpsIntEvent(int milliSeconds) {
        this.milliSeconds = milliSeconds;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.gpsCorrectPositionDelayBy(milliSeconds);
    }
}
