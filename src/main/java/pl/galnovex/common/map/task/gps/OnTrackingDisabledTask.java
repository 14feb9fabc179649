/*
 * Task that switches GPS tracking off in the map engine, but only while tracking is on and, if
 * requested, only when the GPS device is reported off.
 */
package pl.galnovex.common.map.task.gps;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.component.map.TrackingState;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

public class OnTrackingDisabledTask extends DirtyNativeTask {

    public boolean proceedOnlyOnGpsOff;


    public OnTrackingDisabledTask(boolean proceedOnlyOnGpsOff) {
        super();
        this.proceedOnlyOnGpsOff = proceedOnlyOnGpsOff;
    }

    /**
     * Leaves proceedOnlyOnGpsOff false, so tracking is disabled whenever it is enabled.
     */
    public OnTrackingDisabledTask() {
        super();
    }

    @Override
    public void runInNativeThread() {
        if(shouldDisableTracking()) {
            disableTracking();
        }
    }

    public final void disableTracking() {
        GpsStateAwareApplication.getAutoMapa().onTrackingDisabled();
    }

    /**
     * The flag is public and not final, so its value at run time decides.
     */
    public final boolean shouldDisableTracking() {
        if (proceedOnlyOnGpsOff &&
                GpsStateAwareApplication.getAutoMapa().getGpsState().getTrackingState() != TrackingState.GPS_DEVICE_TURNED_OFF) {
            return false;
        }
        return GpsStateAwareApplication.getAutoMapa().isTrackingEnabled();
    }
}
