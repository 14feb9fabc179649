package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

/**
 * Service status for the permissions plugin: whether the service behind a permission (location,
 * phone) is switched on. Answers: 0 disabled, 1 enabled, 2 not applicable.
 */
public final class PermissionServiceFactory {
  public int checkServiceStatus(int permission, Context context) {
    switch (permission) {
      case PluginPermissionManager.LOCATION:
      case PluginPermissionManager.LOCATION_ALWAYS:
      case PluginPermissionManager.LOCATION_WHEN_IN_USE:
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager) ? 1 : 0;
      case PluginPermissionManager.PHONE:
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY) ? 1 : 0;
      default:
        return 2;
    }
  }
}
