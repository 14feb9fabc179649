/*
 * Reports location permission state through a lazily created shared checker, either as a plain yes
 * or no, or as a precision level that also notifies a listener when both permissions are missing.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;

public class LocationPermissionChecker {

    public static LocationPermissionChecker instance;
    /**
     * Synchronized so that two threads making the first call together do not each create an
     * instance.
     */
    public  static synchronized LocationPermissionChecker getInstance() {
        if (instance == null) {
            instance = new LocationPermissionChecker();
        }
        return instance;
    }

    /**
     * Whether fine or coarse location is granted, without reporting anything.
     */
    public boolean hasLocationPermission(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Fine permission wins over coarse, so with both granted the result is precise. With neither,
     * the listener receives permissionDenied and null is returned, so callers must handle null;
     * the listener is touched only on that path.
     */
    public  Precision checkLocationPermission (Context context, MapEventListener2 mapEventListener) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            return Precision.precise;
        }
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            return Precision.reduced;
        }
        mapEventListener.onEvent(MapControllerEvent.permissionDenied);
        return null;
    }
}
