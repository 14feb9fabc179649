/*
 * Task that turns GPS tracking back on in the map engine, passing the GPS device state along with
 * flags for user action, GPS start and navigation; the static helpers submit it to the native
 * executor with a 20 second delay.
 */
package pl.galnovex.common.map.task.gps;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.map.task.NativeTaskExecutor;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.AbstractNativeTask;

public class MapTrackingOnTask extends DirtyNativeTask {
    private final boolean isGpsEnabled;
    private final boolean userAction;
    private final boolean withOnGpsStarted;
    private final boolean navigation;

    public MapTrackingOnTask() {
        super();
        // Captured at construction, so a delayed task reports the GPS state from when it was
        // scheduled, not from when it runs.
        isGpsEnabled = GpsStateAwareApplication.isGpsDeviceTurnedOn();
        userAction = false;
        withOnGpsStarted = false;
        navigation = false;
    }

    public MapTrackingOnTask(boolean userAction, boolean withOnGpsStarted, boolean navigation) {
        super();
        isGpsEnabled = GpsStateAwareApplication.isGpsDeviceTurnedOn();
        this.userAction = userAction;
        this.withOnGpsStarted = withOnGpsStarted;
        this.navigation = navigation;
    }

    /**
     * These helpers offer no immediate scheduling; this one also waits 20 seconds.
     */
    public static void scheduleTrackingOn() {
        scheduleDelayedTrackingOn();
    }

    public static void scheduleDelayedTrackingOn() {
        final AbstractNativeTask trackingOnTask = new MapTrackingOnTask();
        trackingOnTask.setDelayBeforeExecutionInMillis(20 * 1000);
        NativeTaskExecutor.getInstance().submit(trackingOnTask);
    }

    public static void trackWhenGpsAvailable(boolean gpsAvailable) {
        if (gpsAvailable) {
            // With GPS available, an extra task first checks on the native thread that the map is
            // loaded and only then schedules the delayed task; if the map is not loaded, nothing
            // is scheduled.
            NativeTaskExecutor.getInstance().submit(new DirtyNativeTask() {
                @Override
                public void runInNativeThread() {
                    if (GpsStateAwareApplication.getAutoMapa().isMapLoaded()) {
                        scheduleTrackingOn();
                    }
                }
            });
        } else {
            scheduleDelayedTrackingOn();
        }
    }

    @Override
    public void runInNativeThread() {
        GpsStateAwareApplication.getAutoMapa().onTrackingEnabled(isGpsEnabled, userAction, withOnGpsStarted, navigation);
    }
}
