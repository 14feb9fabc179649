/*
 * Task that tells the map engine GPS tracking is temporarily off and then centers the map on the
 * GPS position.
 */
package pl.galnovex.common.map.task.gps;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

public final class MapTempTrackingOffTask extends DirtyNativeTask {
    private final boolean isGpsDeviceTurnedOn;

    public MapTempTrackingOffTask() {
        super();

        // The GPS device state is read when the task is built, not when it runs on the native
        // thread.
        isGpsDeviceTurnedOn = GpsStateAwareApplication.isGpsDeviceTurnedOn();
    }

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().onTrackingTemporaryDisabled(isGpsDeviceTurnedOn);
        GpsStateAwareApplication.getAutoMapa().mapCenterOnGps();
    }
}
