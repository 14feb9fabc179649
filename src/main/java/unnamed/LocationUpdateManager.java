/*
 * Wraps the HMS fused location client so a screen can check location settings, start high-accuracy
 * updates and read the last known location. checkLocationSettings builds the shared
 * locationRequest, then on success either passes control through the event bus or calls
 * requestLocationUpdates directly, and on failure may open a hidden dialog activity carrying the
 * settings resolution. Updates go to a weakly held consumer, and locationAvailable tracks whether
 * the latest registration succeeded. locationRequest is only built in checkLocationSettings, so in
 * the paths shown that call runs before requestLocationUpdates, and stopLocationUpdates undoes the
 * last registration.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.ResolvableApiException;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationAvailability;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationResult;
import com.huawei.hms.location.LocationServices;
import com.huawei.hms.location.LocationSettingsRequest;
import com.huawei.hms.location.LocationSettingsResponse;
import com.huawei.hms.location.SettingsClient;

import java.lang.ref.WeakReference;

import pl.galnovex.common.location.services.CurrentLocationService;
import pl.galnovex.common.map.ui.dialog.SecurityResolutionHiddenDialog;
import pl.galnovex.common.util.lambda.Consumer;

public class LocationUpdateManager
{
    /**
     * Held weakly so the manager does not keep the context alive; each entry point reads it first
     * and returns quietly once it has been cleared.
     */
    public final WeakReference<Context> weakContext;
    public String logTag = LogUtils2.tagFor(LocationUpdateManager.class);
    public FusedLocationProviderClient locationClient;
    /**
     * Stays null when built with the one-argument constructor; the settings callbacks treat a
     * non-null reference as the signal to start updates.
     */
    public WeakReference<Consumer<LocationResult>> consumerRef;
    /**
     * Null until checkLocationSettings creates and configures it.
     */
    public LocationRequest locationRequest;
    public LocationCallback locationCallback;
    /**
     * When false, a resolvable settings failure opens no dialog, but updates may still be
     * requested.
     */
    public boolean resolutionDialogEnabled = true;
    public LocationUpdateManager(Context context) {
        this(context, null);
    }
    public LocationUpdateManager(Context context, Consumer<LocationResult> consumer) {
        this.weakContext = new WeakReference<>(context);
        if(consumer !=null){
            consumerRef = new WeakReference<>(consumer);
        }
    }
    public final void deliverLocation(Consumer<Location> consumer, Location location) {
        consumer.accept(location);
    }
    public final void requestLocationUpdates() {
        final Context context = weakContext.get();
        // Without a context or fine-location permission nothing is registered and locationCallback
        // keeps its previous value.
        if (context == null || !PermissionManager.getInstance().hasFineLocationPermission(context)) {
            return;
        }
        // A new callback replaces the field on each call, so stopLocationUpdates can remove only
        // the most recently registered one.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult != null) {
                    // The consumer is read for each result; once it has been collected, results
                    // are dropped without any error.
                    final Consumer<LocationResult> consumerInstance = consumerRef.get();
                    if (consumerInstance != null) {
                        consumerInstance.accept(locationResult);
                    }
                }
            }

            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                // no-op
            }
        };

        if (locationClient == null) {
            locationClient = LocationServices.getFusedLocationProviderClient(context);
        }

        // Looper.myLooper() delivers results on the calling thread's looper; the success and
        // failure listeners only report whether registration worked, setting locationAvailable.
        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
                .addOnSuccessListener(this::onRequestSuccess)
                .addOnFailureListener(this::onRequestFailure);
    }

    /**
     * Means the last update registration succeeded, not that a location fix has arrived.
     */
    public boolean locationAvailable = false;
    public void stopLocationUpdates() {
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }

        // Cleared even when nothing was registered and so nothing was removed.
        locationAvailable = false;
    }

    // Delivers the last known location, or null when it cannot be read
    public void requestLastLocation(final Consumer<Location> callback) {
        final Context context = weakContext.get();
        if (context == null) {
            callback.accept(null);
            return;
        }
        if (!PermissionManager.getInstance().hasFineLocationPermission(context)) {
            callback.accept(null);
            return;
        }
        // Both a synchronous exception and a failed task end in callback receiving null, so each
        // path makes exactly one call to callback.
        try {
            if (locationClient == null) {
                locationClient = LocationServices.getFusedLocationProviderClient(context);
            }
            locationClient.getLastLocation()
                    .addOnSuccessListener(location -> deliverLocation(callback, location))
                    .addOnFailureListener(exception -> notifyNullLocation(callback, exception));
        } catch (Exception exception) {
            callback.accept(null);
        }
    }
    /**
     * The exception is dropped; callers only see a null location.
     */
    public final void notifyNullLocation(Consumer<Location> callback, Exception exception)
    {
        callback.accept(null);
    }
    public final void onRequestSuccess(Void aVoid)
    {
        locationAvailable = true;
    }
    public final void onRequestFailure(Exception e)
    {
        locationAvailable = false;
    }

    public boolean isLocationAvailable()
    {
        return locationAvailable;
    }

    /**
     * Returns this so the setting can be chained onto the constructor.
     */
    public LocationUpdateManager setResolutionDialogEnabled(boolean resolutionDialogEnabled)
    {
        this.resolutionDialogEnabled = resolutionDialogEnabled;
        return this;
    }

    public void checkLocationSettings(boolean enableTracking, boolean wasRunning, boolean enableTrackingWhenLocationTurnedOn)
    {
        Context context = weakContext.get();
        if (context == null)
        {
            return;
        }
        if (locationClient == null)
        {
            locationClient = LocationServices.getFusedLocationProviderClient(context);
        }
        // Each call replaces the request: high accuracy, a 1000 ms interval, a 500 ms fastest
        // interval and zero smallest displacement, so any movement qualifies.
        locationRequest = LocationRequest.create();
        final SettingsClient settingsClient = LocationServices.getSettingsClient(context);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(500);
        locationRequest.setSmallestDisplacement(0F);
        final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();
        Task<LocationSettingsResponse> task = null;
        // If the settings check throws, no task exists and neither outcome handler runs, so no
        // updates start from this call.
        try
        {
            task = settingsClient.checkLocationSettings(locationSettingsRequest);
        } catch (Throwable ignored)
        {
        }
        if (task != null)
        {
            // The failure lambda keeps a strong reference to context until the task completes.
            task.addOnSuccessListener(this::onSettingsResponse)
                    .addOnFailureListener(e -> handleSettingsFailure(wasRunning, enableTrackingWhenLocationTurnedOn, context, enableTracking, e));
        }
    }

    /**
     * If the location service is marked running, it is marked stopped and a MoveStartPointTask is
     * posted; updates then start only in onDialogResult. Otherwise updates start at once when a
     * consumer exists.
     */
    public final void onSettingsResponse(LocationSettingsResponse e) {
        if (CurrentLocationService.isRunning()) {
            CurrentLocationService.setRunning(false);

            final EventBus2 eventBus = EventBus2.getInstance();
            final MoveStartPointTask moveStartPointTask = new MoveStartPointTask();
            eventBus.postWithCallback(moveStartPointTask, result -> onDialogResult(result));
        } else if (consumerRef != null) {
            requestLocationUpdates();
        }
    }

    public final void onDialogResult(MoveStartPointTask task) {
        if (consumerRef != null) {
            requestLocationUpdates();
        }
    }

    public final void handleSettingsFailure(boolean wasRunning, boolean enableTracking, Context context, boolean enableTrackingWhenLocationTurnedOn, Exception e) {
        // Puts back the running flag the caller passed, undoing any change made earlier.
        CurrentLocationService.setRunning(wasRunning);

        // Only status code 6 leads on; the exception is then cast to a resolvable one, and any
        // other failure does nothing further.
        if (((ApiException) e).getStatusCode() == 6) {
            if (resolutionDialogEnabled) {
                // A hidden dialog activity starts the resolution for the user.
                PendingIntent resolution = ((ResolvableApiException) e).getResolution();

                // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-Activity context; the
                // fourth parameter is forwarded under the extra key along with the resolution
                // PendingIntent.
                context.startActivity(new Intent(context, SecurityResolutionHiddenDialog.class)
                        .putExtra("enableTrackingWhenLocationTurnedOn", enableTrackingWhenLocationTurnedOn)
                        .putExtra("resolution", resolution)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION));
            }

            // Updates are requested right away, without waiting for the user's answer in the
            // dialog.
            if (consumerRef != null) {
                requestLocationUpdates();
            }
        }
    }
}
