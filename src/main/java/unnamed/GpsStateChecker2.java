/*
 * Instance wrapper over the static GPS-state check on GpsStateAwareApplication.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

public final class GpsStateChecker2 {
    public final boolean isGpsDeviceTurnedOn() {
        return GpsStateAwareApplication.isGpsDeviceTurnedOn();
    }
}
