/*
 * Forwards location requests to an NlpLocationManager and removes them again. requestLocation only
 * logs when the entry has no LocationRequest. removeLocation unregisters the callback from the
 * manager and the request from LocationRequestTracker, each only when that part is non-null.
 */
package unnamed;

public final class NlpLocationProvider {
    public NlpLocationManager locationManager = new NlpLocationManager();

    public final void requestLocation(LocationRequestEntry locationData) {
        if (locationData.getLocationRequest() == null) {
            Logger.logDebug("NLPProvider", "locationRequest is invalid");
            return;
        }
        Logger.logDebug("NLPProvider", "requestLocation, LocationRequest is " + locationData.getRequestInfo().toString());
        this.locationManager.request(locationData.getLocationRequest(), locationData.getCallback());
    }

    public final void removeLocation(LocationRequestEntry locationData) {
        if (locationData.getCallback() != null) {
            this.locationManager.remove(locationData.getCallback());
        }
        if (locationData.getLocationRequest() != null) {
            LocationRequestTracker.getInstance().remove(locationData.getLocationRequest());
        }
    }
}
