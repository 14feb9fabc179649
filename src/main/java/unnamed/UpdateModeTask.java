package unnamed;

import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.traffic.TrafficRange;

/**
 * Gives the engine the range around the vehicle within which traffic data is received.
 */
public class UpdateModeTask implements Runnable {

    private final TrafficRange range;

    public UpdateModeTask(TrafficRange range) {
        this.range = range;
    }

    @Override
    public void run() {
        Automapa.updateTrafficRange(range.getRangeMeters());
    }
}
