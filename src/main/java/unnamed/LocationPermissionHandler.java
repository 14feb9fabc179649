/*
 * Contract for location access handling: requesting permission, showing a dialog, checking result
 * codes, setting a listener and releasing resources, with one default method that checks location
 * providers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

public interface LocationPermissionHandler {

    /**
     * Returns true when either the GPS or the network location provider is enabled; the string
     * keys are the platform's service and provider names.
     */
    default boolean isGpsOrNetworkEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService("location");
        boolean gps_enabled = lm.isProviderEnabled("gps");
        boolean network_enabled = lm.isProviderEnabled("network");
        return gps_enabled || network_enabled;
    }

    void release();

    boolean isValidResult(int i, int i2);

    void requestPermission(Activity activity, LocationCallback3 locationCallback3, MapEventListener2 mapEventListener2);

    void setListener(ViewStateCallback viewStateCallback);

    void showDialog(LocationCallback3 locationCallback3, MapEventListener2 mapEventListener2);
}
