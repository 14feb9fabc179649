/*
 * Task that reports to the map engine that tracking was turned off permanently, then centers the
 * map on the GPS position.
 */
package pl.galnovex.common.map.task.gps;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

public class OnDisabledTrackingPermanentlyTask extends DirtyNativeTask {

    public OnDisabledTrackingPermanentlyTask() {
        super();
    }

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().onDisabledTrackingPermanently();
        GpsStateAwareApplication.getAutoMapa().mapCenterOnGps();
    }
}
