package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;

/**
 * The device's location switch, as the car session reads it before asking for the location
 * permission.
 */
public class LocationServicesState {

    public boolean isEnabled() {
        return GpsStateAwareApplication.isGpsDeviceTurnedOn();
    }
}
