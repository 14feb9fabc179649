/*
 * Mutable holder pairing a Huawei HMS LocationSettingsStates with a Status; both public fields
 * start null and are read and replaced through plain getters and setters without checks.
 */
package unnamed;

import com.huawei.hms.location.LocationSettingsStates;
import com.huawei.hms.support.api.client.Status;

public final class LocationSettingsResult {
    public LocationSettingsStates locationSettingsStates;
    public Status status;

    public final Status getStatus() {
        return status;
    }


    public final void setStatus(Status status) {
        this.status = status;
    }

    public final LocationSettingsStates getLocationSettingsStates() {
        return locationSettingsStates;
    }


    public final void setLocationSettingsStates(LocationSettingsStates locationSettingsStates) {
        this.locationSettingsStates = locationSettingsStates;
    }
}
