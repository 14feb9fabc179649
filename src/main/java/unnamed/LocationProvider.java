/*
 * Wraps the fused location client so a caller can read a last-known fix, verify device location
 * settings and then receive continuous updates. A call to checkLocationSettings builds the
 * high-accuracy request, stores it in locationRequest and asks the settings client to check it.
 * Success, optionally after an asynchronous MoveStartPointTask, leads to startLocationUpdates.
 * Failure can open a resolution screen or the system settings, or forward the status code to the
 * error consumer. Both paths are throttled to once per 3 seconds. Context and consumers are held
 * only weakly, and startLocationUpdates depends on the request that checkLocationSettings stores.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;

import pl.galnovex.automapa.R;
import pl.galnovex.common.location.services.CurrentLocationService;
import pl.galnovex.common.map.ui.dialog.SecurityResolutionHiddenDialog;
import pl.galnovex.common.util.lambda.Consumer;

public class LocationProvider {
    /**
     * Weak, so this provider does not keep the context alive; each entry point returns early once
     * it has been cleared.
     */
    public final WeakReference<Context> contextRef;
    /**
     * Stays null when no location consumer was supplied. Both settings paths then skip
     * startLocationUpdates.
     */
    public WeakReference<Consumer<LocationResult>> locationConsumerRef;
    public WeakReference<Consumer<Integer>> errorConsumerRef;
    public FusedLocationProviderClient fusedLocationClient;
    public LocationRequest locationRequest;
    public LocationCallback locationCallback;
    /**
     * True only between a successful requestLocationUpdates and a stop or failure.
     */
    public boolean active = false; // Initially not active
    /**
     * Starts at 0, so the first success always passes the 3000 ms check in onSettingsSatisfied.
     */
    public long lastSettingsCheckTime = 0;
    /**
     * Starts at 0, so the first settings failure is always handled.
     */
    public long lastErrorTime = 0;
    public String tag = LogUtils2.tagFor(LocationProvider.class);
    /**
     * When false, a RESOLUTION_REQUIRED failure opens no screen, but updates are still started.
     */
    public boolean resolutionDialogEnabled = true;

    public LocationProvider(Context context) {
        this(context, null, null);
    }

    /**
     * Consumers are wrapped in WeakReferences, so the caller must keep its own strong reference to
     * each one. Otherwise an inline lambda may be collected and its callbacks silently dropped.
     */
    public LocationProvider(Context context, Consumer<LocationResult> locationConsumer, Consumer<Integer> errorConsumer) {
        contextRef = new WeakReference<>(context);

        if (locationConsumer != null) {
            locationConsumerRef = new WeakReference<>(locationConsumer);
        }

        if (errorConsumer != null) {
            errorConsumerRef = new WeakReference<>(errorConsumer);
        }
    }

    /**
     * Reports null instead of throwing when the context is gone, when fine location permission is
     * missing, when the task fails or when client creation throws. On success the delivered
     * location itself may also be null.
     */
    public void getLastLocation(Consumer<Location> consumer) {
        Context context = contextRef.get();
        if (context == null) {
            consumer.accept(null); // Notify consumer with null location
            return;
        }
        if (!PermissionManager.getInstance().hasFineLocationPermission(context)) {
            consumer.accept(null); // Notify consumer with null location if permission is missing
            return;
        }

        try {
            // The client is created lazily and cached; checkLocationSettings and
            // startLocationUpdates reuse the same instance.
            if (fusedLocationClient == null) {
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
            }

            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(location -> {
                        consumer.accept(location);
                    })
                    .addOnFailureListener(e -> {
                        consumer.accept(null); // Notify consumer with null location on failure
                    });
        } catch (Exception e) {
            consumer.accept(null); // Notify consumer with null location in case of exception
        }
    }

    /**
     * forceResolution bypasses the 3-second error throttle. running is written to
     * CurrentLocationService only on the failure path. resolutionMessage travels as an intent
     * extra to the resolution screen.
     */
    public void checkLocationSettings(boolean resolutionMessage, boolean running, boolean forceResolution) {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        if (fusedLocationClient == null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        }

        // Create the location request
        LocationRequest.Builder builder = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 1000); // 1 second interval
        // Interval 1000 ms at high accuracy. A maximum delay of 500 ms, below the interval, rules
        // out batching, and a minimum distance of 0 delivers fixes even when the device is not
        // moving.
        builder.setMaxUpdateDelayMillis(500);
        builder.setMinUpdateDistanceMeters(0);
        // Saved in the field because startLocationUpdates reads it; this method must run first, or
        // updates are requested with a null request.
        locationRequest = builder.build();

        // Create the settings request
        SettingsClient settingsClient = LocationServices.getSettingsClient(context);
        LocationSettingsRequest.Builder requestBuilder = new LocationSettingsRequest.Builder();
        requestBuilder.addLocationRequest(locationRequest);
        LocationSettingsRequest locationSettingsRequest = requestBuilder.build();

        // Check location settings
        Task<LocationSettingsResponse> task = null;
        // Any throwable from the check is swallowed; task then stays null and neither callback
        // runs.
        try {
            task = settingsClient.checkLocationSettings(locationSettingsRequest);
        } catch (Throwable ignored) {
        }

        if (task != null) {
            task.addOnSuccessListener(this::onLocationSettingsSuccess)
                    .addOnFailureListener(exception -> onSettingsCheckFailed(running, forceResolution, context, resolutionMessage, exception));
        }
    }

    /**
     * If the service is flagged as running, the flag is cleared and MoveStartPointTask runs
     * asynchronously first. Only its completion continues to onSettingsSatisfied.
     */
    public final void onLocationSettingsSuccess(LocationSettingsResponse success) {
        if (CurrentLocationService.isRunning()) {
            CurrentLocationService.setRunning(false);

            MoveStartPointTask task = new MoveStartPointTask();
            EventBus2.getBus().runAsync(task, result -> onResolutionSettled(success, result));
        } else {
            // Settings are satisfied
            onSettingsSatisfied(success);
        }
    }

    /**
     * Adapter for the async callback; the task result is ignored.
     */
    public final void onResolutionSettled(LocationSettingsResponse success, MoveStartPointTask unused) {
        onSettingsSatisfied(success);
    }

    /**
     * Example: a success at t=10000 ms after one at t=8500 ms gives 1500 < 3000 and is ignored.
     * lastSettingsCheckTime is updated only when the check passes.
     */
    public final void onSettingsSatisfied(LocationSettingsResponse success) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastSettingsCheckTime >= 3000) {
            lastSettingsCheckTime = currentTime;
            // Now that we know settings are satisfied, start location updates
            if (locationConsumerRef != null) {
                startLocationUpdates();
            }
        }
    }

    /**
     * The running flag is written before the throttle check, so it changes even when the failure
     * itself is then skipped.
     */
    public final void onSettingsCheckFailed(boolean running, boolean forceResolution, Context context, boolean resolutionMessage, Exception exception) {
        boolean isResolvable = exception instanceof ResolvableApiException;
        CurrentLocationService.setRunning(running);

        long currentTime = System.currentTimeMillis();
        long timeSinceLastError = currentTime - lastErrorTime;

        // If the last error was handled less than 3 seconds ago, don't handle it again
        if (!forceResolution && timeSinceLastError < 3000) {
            return;
        }

        // Updated only for failures that get handled. With forceResolution false, failures at 0
        // ms, 2000 ms and 3500 ms handle the first and third.
        lastErrorTime = currentTime;
        // Assumes the failure is an ApiException; ResolvableApiException is a subclass, so the
        // resolvable case also passes this cast.
        int statusCode = ((ApiException) exception).getStatusCode();
        switch (statusCode) {
            case CommonStatusCodes.RESOLUTION_REQUIRED:
                if (resolutionDialogEnabled) {
                    if (isResolvable) {
                        ResolvableApiException resolvable = (ResolvableApiException) exception;

                        PendingIntent resolution = resolvable.getResolution();
                        // FLAG_ACTIVITY_NEW_TASK allows starting the activity from a non-activity
                        // context. The hidden dialog receives the PendingIntent to launch the
                        // system resolution.
                        Intent intent =
                            new Intent(context, SecurityResolutionHiddenDialog.class).putExtra("enableTrackingWhenLocationTurnedOn", resolutionMessage)
                                .putExtra("resolution", resolution)
                                .addFlags(
                                    Intent.FLAG_ACTIVITY_NO_ANIMATION |
                                        Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        // Without a resolvable intent, the user is told and sent to the system
                        // location settings screen.
                        Toast.makeText(context, R.string.s_play_services_gps_on_off_change_unavailable, Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
                // Updates are requested whether or not the user has fixed the settings yet.
                if (locationConsumerRef != null) {
                    startLocationUpdates();
                }
                break;
            // Only this code reaches the error consumer; any other status code is ignored after
            // lastErrorTime is updated.
            case CommonStatusCodes.API_NOT_CONNECTED:
                if (errorConsumerRef != null) {
                    Consumer<Integer> consumer = errorConsumerRef.get();
                    if (consumer != null) {
                        consumer.accept(statusCode);
                    }
                }
                break;
        }
    }

    /**
     * Does nothing without fine location permission. Each call replaces locationCallback, and
     * stopLocationUpdates removes only the callback currently stored.
     */
    public final void startLocationUpdates() {
        Context context = contextRef.get();
        if (context == null) return;

        if (PermissionManager.getInstance().hasFineLocationPermission(context)) {
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (locationResult != null) {
                        // Assumes locationConsumerRef was set, which the settings paths check
                        // before calling this method.
                        Consumer<LocationResult> consumer = locationConsumerRef.get();
                        if (consumer != null) {
                            consumer.accept(locationResult);
                        }
                    }
                }

                @Override
                public void onLocationAvailability(LocationAvailability locationAvailability) {
                }
            };

            if (fusedLocationClient == null) {
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
            }
            // Looper.myLooper() is the calling thread's looper, so results are delivered on that
            // thread.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
                .addOnSuccessListener(this::onLocationUpdatesStarted)
                .addOnFailureListener(this::onLocationUpdateFailure);
        }
    }

    public final void onLocationUpdatesStarted(Void aVoid) {
        active = true; // Set active to true when location updates start successfully
    }

    /**
     * Marks the provider inactive even if no client or callback existed.
     */
    public void stopLocationUpdates() {
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        active = false; // Set active to false when location updates are stopped
    }

    public final void onLocationUpdateFailure(Exception unused) {
        active = false; // Set active to false in case of failure
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public LocationProvider setResolutionDialogEnabled(boolean resolutionDialogEnabled) {
        this.resolutionDialogEnabled = resolutionDialogEnabled;
        return this;
    }
}
