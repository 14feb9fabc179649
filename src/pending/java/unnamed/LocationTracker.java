/*
 * Tracks the device location through LocationManager and forwards each improving fix to a
 * listener. requestPermission first checks isGpsOrNetworkEnabled, then derives the update
 * interval, distance and priority from the criteria, picks a provider, starts the cache and
 * registers this object for updates on the main looper; hideLoading undoes the updating flag, the
 * cache and the registration. Every incoming fix passes through isBetterLocation against the last
 * accepted fix. showDialog answers once from the best last known fix across enabled providers, and
 * a disable or out-of-service event for the active provider stops updates and reports
 * locationServicesDisabled.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;

public class LocationTracker implements LocationPermissionHandler, LocationUpdateListener {
    public final LocationManager locationManager;
    public final LocationCriteria criteria;
    public final LocationCache locationCache;
    public Location lastLocation;
    public LocationCallback3 listener;
    public MapEventListener2 callback;
    public String providerName;
    public Context context;
    public boolean updating = false;

    public LocationTracker(Context context, LocationCriteria criteria) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.criteria = criteria;
        this.context = context;
        this.locationCache = new LocationCache(context, criteria);
    }

    @Override
    public void showDialog(LocationCallback3 listener, MapEventListener2 callback) {
        // Keeps the best cached fix across all enabled providers. The listener argument, not the
        // stored field, receives the result, which is null when no provider has a cached fix.
        List<String> providers = locationManager.getProviders(true);
        Location lastPosition = null;
        for (String provider : providers) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && isBetterLocation(location, lastPosition)) lastPosition = location;
        }
        listener.onLocation(lastPosition);
    }

    @Override
    public void setListener(ViewStateCallback viewStateCallback) {
        // Without a LocationManager, visibility is reported as false and isGpsOrNetworkEnabled is
        // not consulted.
        if (this.locationManager == null) {
            viewStateCallback.onVisibilityChanged(false);
        } else {
            viewStateCallback.onVisibilityChanged(isGpsOrNetworkEnabled(this.context));
        }

    }

    /**
     * Maps quality to the priority passed to setPriority: 100 for high, best and
     * bestForNavigation, 104 for low and lowest, and 102 for any other value.
     */
    public static int accuracyToPriority(MapQuality accuracy) {
        switch (accuracy) {
            default:
                return 102;
            case high:
            case best:
            case bestForNavigation:
                return 100;
            case low:
            case lowest:
                return 104;
        }
    }

    /**
     * Tries providers in a fixed order. Passive is returned for lowest quality whether or not it
     * is enabled. Otherwise the order is fused (only on Android S or later), then GPS, then
     * network, then the first other enabled provider, and null when none are enabled.
     */
    public static String bestProvider(LocationManager locationManager, MapQuality accuracy) {
        List<String> providers = locationManager.getProviders(true);
        //passive mode
        if(MapQuality.lowest == accuracy) {
            return LocationManager.PASSIVE_PROVIDER;
        } else if(providers.contains(LocationManager.FUSED_PROVIDER)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return LocationManager.FUSED_PROVIDER;
        } else if(providers.contains(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        } else if (!providers.isEmpty()){
            return providers.get(0);
        } else {
            return null;
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void requestPermission(Activity activity, LocationCallback3 listener, MapEventListener2 callback) {
        String provider;
        long minTime;
        float minDistance;
        int priority;
        // When services are off, the listener and callback are not stored, so later provider
        // events report nothing.
        if (!isGpsOrNetworkEnabled(this.context)) {
            callback.onEvent(MapControllerEvent.locationServicesDisabled);
        } else {
            this.listener = listener;
            this.callback = callback;
            MapQuality accuracy = MapQuality.best;
            if (this.criteria != null) {
                // The criteria's accuracy becomes the minimum distance between updates and its
                // interval the minimum time. Lowest quality uses Long.MAX_VALUE, so elapsed time
                // never triggers an update. Example: high quality, interval 1000 and accuracy 5
                // give minTime 1000, minDistance 5 and priority 100.
                minDistance = this.criteria.getAccuracy();
                accuracy = this.criteria.getQuality();
                if (accuracy == MapQuality.lowest) {
                    minTime = Long.MAX_VALUE;
                } else {
                    minTime = this.criteria.getInterval();
                }
                priority = LocationTracker.accuracyToPriority(accuracy);
            } else {
                // no default criteria -> no constraints ;)
                minTime = 0L;
                // Without criteria, accuracy stays at best, so provider choice still prefers
                // fused, GPS or network, but the priority is 102 rather than the 100 that best
                // would map to.
                minDistance = 0.0F;
                priority = 102;
            }
            provider = bestProvider(locationManager, accuracy);
            // Kept so onProviderDisabled can match events to the provider in use; it is null when
            // no provider was found.
            this.providerName = provider;
            if (provider == null) {
                callback.onEvent(MapControllerEvent.locationServicesDisabled);
                return;
            }
            UpdateRequest request = new UpdateRequest.Builder(minTime)
                    .setMinDistance(minDistance)
                    .setMinInterval(minTime)
                    .setPriority(priority)
                    .build();
            // onProviderDisabled reads this flag to decide whether updates still need removing.
            this.updating = true;
            this.locationCache.start();
            LocationUpdater.requestUpdates(locationManager, provider, request, this, Looper.getMainLooper());
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void hideLoading() {
        // lastLocation and listener are left in place, so after a restart new fixes are still
        // compared against the last fix accepted before.
        this.updating = false;
        this.locationCache.clear();
        this.locationManager.removeUpdates(this);
    }

    @Override
    public boolean isValidResult(int requestCode, int resultCode) {
        return false;
    }

    @Override
    public synchronized void onLocationChanged(Location location) {
        // lastLocation is replaced by any better fix even when no listener is set, but the fix is
        // cached and reported only while a listener exists.
        if (isBetterLocation(location, this.lastLocation)) {
            this.lastLocation = location;
            if (this.listener != null) {
                this.locationCache.store(location);
                this.listener.onLocation(this.lastLocation);
            }
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onProviderDisabled(String s) {
        // Events for other providers are ignored. Clearing providerName makes a repeated event for
        // the same provider a no-op.
        if (s.equals(this.providerName)) {
            if (this.updating) this.locationManager.removeUpdates(this);
            if (this.callback != null) {
                this.callback.onEvent(MapControllerEvent.locationServicesDisabled);
            }

            this.providerName = null;
        }
    }

    @Override
    @TargetApi(28)
    public void onStatusChanged(String s, int i, Bundle bundle) {
        // AVAILABLE goes to onProviderEnabled, which does nothing; TEMPORARILY_UNAVAILABLE matches
        // neither branch and is ignored.
        if (i == LocationProvider.AVAILABLE) {
            onProviderEnabled(s);
        } else if (i == LocationProvider.OUT_OF_SERVICE) {
            onProviderDisabled(s);
        }
    }

    @Override
    public void onProviderEnabled(String s) {
    }

    public static boolean isBetterLocation(final Location location, final Location currentBestLocation) {
        // With no current fix, any location wins.
        if (currentBestLocation == null) {
            return true;
        }

        final long timeDelta = location.getTime() - currentBestLocation.getTime();
        // Uses a two-minute window: a fix 150000 ms newer wins and one 150000 ms older loses,
        // whatever its accuracy.
        final boolean isSignificantlyNewer = timeDelta > 120000L;
        final boolean isSignificantlyOlder = timeDelta < -120000L;
        final boolean isNewer = timeDelta > 0;

        // If it's been more than two minutes since the current location, use the new location
        // because the user has likely moved.
        if (isSignificantlyNewer) {
            return true;
            // If the new location is more than two minutes older, it must be worse
        } else if (isSignificantlyOlder) {
            return false;
        }

        // Check whether the new location fix is more or less accurate
        final int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
        final boolean isLessAccurate = accuracyDelta > 0;
        final boolean isMoreAccurate = accuracyDelta < 0;
        final boolean isSignificantlyLessAccurate = accuracyDelta > 200;

        // Check if the old and new location are from the same provider
        final boolean isFromSameProvider = (location.getProvider() != null) ? location
                .getProvider().equals(currentBestLocation.getProvider()) : false;

        // Determine location quality using a combination of timeliness and accuracy
        if (isMoreAccurate) {
            // Inside the window, a more accurate fix wins even when it is older.
            return true;
        } else if (isNewer && !isLessAccurate) {
            // A newer fix wins when it is no less accurate.
            return true;
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            // A newer but less accurate fix wins only if it comes from the same provider and is at
            // most 200 m worse; a null provider on the new fix never matches. Example: 10 s newer
            // with accuracy 250 against 20 gives a delta of 230, so it loses.
            return true;
        }

        return false;
    }

}
