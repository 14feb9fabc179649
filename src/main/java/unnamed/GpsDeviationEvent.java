package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Sends the GPS deviation, in metres, below which the position is not corrected.
 */
public class GpsDeviationEvent extends AbstractNativeTask {

    public final int limitInMeters;

    public GpsDeviationEvent(int limitInMeters) {
        this.limitInMeters = limitInMeters;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.gpsIgnoreDeviations(limitInMeters);
    }
}
