package unnamed;

import pl.galnovex.common.jni.AmSettings;

/**
 * Sends the time, in seconds, the route may grow to avoid a road.
 */
public class RoadLimitChangedEvent extends AbstractNativeTask {

    public final Integer timeSeconds;

    public RoadLimitChangedEvent(Integer timeSeconds) {
        this.timeSeconds = timeSeconds;
    }

    @Override
    public void runInNativeThread() {
        AmSettings.routeOverburdenToAvoidRoad(timeSeconds);
    }
}
