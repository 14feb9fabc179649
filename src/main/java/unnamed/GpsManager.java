package unnamed;

import android.app.Activity;

import pl.galnovex.common.AppBase;

/**
 * Gives up the app's GPS updates. While the map is shown it keeps the location service and only
 * stops following the position; otherwise the location service itself stops.
 */
public final class GpsManager {

    public void releaseUpdates(Activity activity, boolean mapVisible) {
        if (mapVisible) {
            EventBus2.getInstance().stopTracking();
        } else {
            AppBase.stopLocationService();
        }
    }
}
