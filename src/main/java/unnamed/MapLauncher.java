/*
 * Implements ActivityCallbacks by sending each activity event to a MapActivity restart or close
 * helper. setListener decides whether to relaunch the splash screen, using MapAvailability and the
 * passed Gate. It logs both inputs when a logger is set. onStart closes the app, onDestroy
 * schedules a delayed restart, and onMessage restarts while deleting the given directory.
 * restartToSplash starts the splash activity with a MAP_STARTUP extra and then finishes the
 * caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.map.ui.MapActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MapLauncher implements ActivityCallbacks {
    public static final Logger4 logger = null;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);


    @Override
    public void setListener(Activity currentActivity, Gate restartable) {
        Intrinsics.checkNotNullParameter(currentActivity, "currentActivity");
        Intrinsics.checkNotNullParameter(restartable, "restartable");
        // Both conditions are read once, up front, so the logged values are the same ones the
        // restart decision at the end uses.
        boolean isAvailable = MapAvailability.INSTANCE.isAvailable();
        boolean isOpen = restartable.isOpen();
        Logger4 logger2 = logger;
        // Each log call is guarded separately, so with a null logger the method still reaches the
        // restart check.
        if (logger2 != null) {
            logger2.info("App restarted by system: %b (isNativeLibUsable=%b, isMapLoaded=%b)", isAvailable,
                    GpsStateAwareApplication.isNativeLibUsable(),
                    GpsStateAwareApplication.isNativeLibUsable() && GpsStateAwareApplication.getAutoMapa().isMapLoaded());
        }
        // route is used only for logging; any activity that is not an AMFlutterFragmentActivity
        // logs an empty route.
        String route = currentActivity instanceof AMFlutterFragmentActivity ? ((AMFlutterFragmentActivity) currentActivity).getRoute() : "";
        if (logger2 != null) {
            logger2.info("Class '%s' (route=%s) is restartable: %b", restartable.getClass().getName(), route, isOpen);
        }
        // Restart happens only when the map is available and the gate is open; in every other case
        // the method only logs.
        if (isAvailable && isOpen) {
            restartToSplash(currentActivity);
        }
    }

    @Override
    public void onStart(Activity currentActivity) {
        Intrinsics.checkNotNullParameter(currentActivity, "currentActivity");
        MapActivity.closeApp(currentActivity);
    }

    @Override
    public void onDestroy(Activity currentActivity) {
        Intrinsics.checkNotNullParameter(currentActivity, "currentActivity");
        MapActivity.restartAfterDelay(currentActivity);
    }

    @Override
    public void onMessage(Activity currentActivity, String directoryPath) {
        Intrinsics.checkNotNullParameter(currentActivity, "currentActivity");
        Intrinsics.checkNotNullParameter(directoryPath, "directoryPath");
        // The single path is wrapped in a one-element list because the helper takes a list of
        // paths.
        MapActivity.restartAndDeleteFiles(currentActivity, CollectionsKt.listOf(directoryPath));
    }

    public final void restartToSplash(Activity activity) {
        ActivityRouter.Target openable = null;
        Intent intent = new Intent(activity, ActivityRouter.classOf(openable.AppSplashScreenActivity));
        intent.addFlags(268468224);
        // The MAP_STARTUP extra is set to true so the splash activity can tell it was started from
        // this path.
        intent.putExtra("MAP_STARTUP", true);
        activity.startActivity(intent);
        // finish is called after startActivity, so the current activity closes only once the
        // splash launch has been requested.
        activity.finish();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
