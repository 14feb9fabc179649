/*
 * Picks a location client and forwards Flutter activity results to registered location permission
 * handlers. selectClient chooses PlayServicesLocationClient when Google Play services report
 * success, and LocationTracker when it is forced or when they do not. register adds a handler
 * before asking it to request permission, and onActivityResult offers each result to the
 * registered handlers in order until one accepts it; unregister removes the handler and hides its
 * loading state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GoogleApiAvailability;

import io.flutter.plugin.common.PluginRegistry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GmsActivityResultRouter implements PluginRegistry.ActivityResultListener {
    public static GmsActivityResultRouter instance;
    /**
     * Copy-on-write, so handlers can be added or removed while onActivityResult iterates, without
     * a ConcurrentModificationException.
     */
    public final List<LocationPermissionHandler> listeners = new CopyOnWriteArrayList<>();

    public static synchronized GmsActivityResultRouter getInstance() {
        if (instance == null) {
            instance = new GmsActivityResultRouter();
        }
        return instance;
    }

    public void register(LocationPermissionHandler locationPermissionHandler, Activity activity, LocationCallback3 locationCallback3, MapEventListener2 mapEventListener2) {
        this.listeners.add(locationPermissionHandler);
        locationPermissionHandler.requestPermission(activity, locationCallback3, mapEventListener2);
    }

    public final boolean isPlayServicesAvailable(Context context) {
        boolean z;
        try {
            z = true;
            // Any status other than 0, the library's success code, counts as unavailable.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != 0) {
                z = false;
            }
        } catch (NoClassDefFoundError unused) {
            // Play Services library not on the classpath
            z = false;
        }
        return z;
    }

    public LocationPermissionHandler selectClient(Context context, boolean z, LocationClientOptions options) {
        if (z) {
            return new LocationTracker(context, options);
        }
        return isPlayServicesAvailable(context) ? new PlayServicesLocationClient(context, options) : new LocationTracker(context, options);
    }

    public void requestLocation(Context context, ViewStateCallback viewStateCallback) {
        // Without a context no client is built, and the callback is told that location services
        // are disabled.
        if (context == null) {
            viewStateCallback.setStateSource(MapControllerEvent.locationServicesDisabled);
            return;
        }
        // The client built here is not added to listeners, so it takes no part in onActivityResult
        // routing.
        LocationPermissionHandler selectClient = selectClient(context, false, null);
        selectClient.setListener(viewStateCallback);
    }

    public void startConnection(Context context, boolean z, LocationCallback3 locationCallback3, MapEventListener2 mapEventListener2) {
        selectClient(context, z, null).showDialog(locationCallback3, mapEventListener2);
    }

    @Override
    public boolean onActivityResult(int i, int i2, Intent intent) {
        for (LocationPermissionHandler locationPermissionHandler : this.listeners) {
            if (locationPermissionHandler.isValidResult(i, i2)) {
                // Returning true tells the Flutter registry that the result was consumed, so the
                // handlers after this one are not asked.
                return true;
            }
        }
        return false;
    }

    public void unregister(LocationPermissionHandler locationPermissionHandler) {
        this.listeners.remove(locationPermissionHandler);
        locationPermissionHandler.hideLoading();
    }
}
