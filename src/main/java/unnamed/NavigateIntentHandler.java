/*
 * Turns an Intent flagged NAVIGATE_TO into a route to the coordinates it carries. handleIntent
 * clears the flag, navigateToPoint parses the latitude and longitude text with
 * CoordinateFormatter.parseDms, and scheduleNavigation posts a RouteNavigationTask to EventBus2.
 * The task's deferrable function first looks up road-segment info for the point; runInNativeThread
 * then posts a map check back to the main loop, replaces all route points with the destination and
 * starts route calculation. Both the handler and the task hold the activity only through
 * WeakReferences, so a finished activity simply gets no toast or navigation.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.ref.WeakReference;

import pl.galnovex.automapa.R;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.MapVersion;
import pl.galnovex.common.jni.SegmentRoadPointInfo;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.route.GpsCoordsExtra;
import pl.galnovex.common.util.lambda.Function;

/**
 * Handles intent passed to an activity and navigates to the location passed inside {@link android.content.Intent}.
 */
public class NavigateIntentHandler {
    public static final String TAG = LogUtils2.tagFor(FirebaseCrashlytics.class);

    public final WeakReference<Activity> activityRef;

    public NavigateIntentHandler(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * @return true when intent passed to activity is telling this activity to navigate to some given location, false otherwise.
     */
    public final boolean hasNavigateExtra(Intent intent) {
        return (intent != null) && intent.getBooleanExtra("NAVIGATE_TO", false);
    }

    public void handleIntent(Intent intent) {
        if (hasNavigateExtra(intent)) {
            // The flag is cleared on the intent itself, so handling the same intent again does not
            // start a second navigation.
            intent.putExtra("NAVIGATE_TO", false);

            navigateToPoint(intent.getStringExtra("NAVIGATE_TO_FAVOURITE_LATITUDE"),
                            intent.getStringExtra("NAVIGATE_TO_FAVOURITE_LONGTITUDE"),
                            intent.getStringExtra("NAVIGATE_TO_POINT_NAME"));
        }
    }

    /**
     * Navigates to the point given as parameter.
     *
     * @param latitudeAsText point latitude as text
     * @param longitudeAsText point longtitude as text
     * @param pointTitle name of the point, will be used as point name inside route.
     */
    public final void navigateToPoint(String latitudeAsText, String longitudeAsText, String pointTitle) {
        // A missing coordinate is logged to Crashlytics as a non-fatal exception and nothing is
        // navigated; empty strings are not caught here.
        if (latitudeAsText == null || longitudeAsText == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("navigate has empty value " +
                    "latitudeAsText: [" + latitudeAsText + "] " +
                    "longitudeAsText: [" + longitudeAsText + "]"));
            return;
        }
        Activity boundActivity = activityRef.get();
        double latitudeDec = CoordinateFormatter.parseDms(latitudeAsText);
        double longtitudeDec = CoordinateFormatter.parseDms(longitudeAsText);

        // If the activity is gone or finishing, the parsed point is dropped without any message.
        if(boundActivity != null && !boundActivity.isFinishing()) {
            scheduleNavigation(boundActivity, latitudeDec, longtitudeDec, pointTitle);
        }
    }

    /**
     * Sends a navigation task inside event queue, to be executed inside native mainloop thread.
     *
     * @param pointTitle name of the point, will be used as point name inside route.
     */
    public final void scheduleNavigation(Activity activity, double latitude, double longtitude, String pointTitle) {
        EventBus2 tasksRunner = EventBus2.getRunner();
        RouteNavigationTask navigationTask = new RouteNavigationTask(activity, latitude, longtitude, pointTitle);

        tasksRunner.post(navigationTask);
    }

    /**
     * Native-thread task that routes to a single point and warns, via toasts on the activity, when
     * the map cannot serve it.
     */
    public static class RouteNavigationTask extends AbstractNativeTask {

        public final double latitude;
        public final double longitude;
        public final String pointName;
        /**
         * Filled by loadRouteSegment and read by showMapError; it stays null until the deferrable
         * function has run.
         */
        public SegmentRoadPointInfo segmentInfo;

        public final WeakReference<Activity> activityRef;

        public RouteNavigationTask(Activity activity, double latitude, double longitude, String pointName) {
            this.activityRef = new WeakReference<Activity>(activity);
            this.latitude = latitude;
            this.longitude = longitude;
            this.pointName = pointName;
        }

        @Override
        public void runInNativeThread() {
            // The map version is read here on the native thread, while showMapError is posted to
            // GpsStateAwareApplication.mainloopHandler because it shows Toasts.
            final MapVersion mapVersion = GpsStateAwareApplication.getAutoMapa().getMapVersion();
            GpsStateAwareApplication.mainloopHandler.post(new Runnable() {
                @Override
                public void run() {
                    showMapError(mapVersion);
                }
            });

            // All existing route points are removed first, so the result is a route with this one
            // destination; a null pointName uses the overload without a name extra.
            AmRoute.deleteAllRoutePoints();
            if (pointName != null) {
                AmRoute.gpsCoordsAction(latitude, longitude, 11, new GpsCoordsExtra(new StringValue(pointName)));
            } else {
                AmRoute.gpsCoordsAction(latitude, longitude, 11);
            }
            AmRoute.roadCalculate(false);
        }

        public final void showMapError(MapVersion mapVersion) {
            Context activity = activityRef.get();
            if (activity == null) {
                // With the activity collected there is no context for a toast, so only the
                // assertion hook runs.
                AssertUtils.assertFailed(false);
                return;
            }

            // A missing map version or region type gives the generic unknown-error toast and skips
            // the region check.
            if (mapVersion == null || StringUtils3.isNullOrEmpty(mapVersion.getMapRegionType())) {
                Toast.makeText(activity, activity.getString(R.string.s_dlg_orange_err_unknown), Toast.LENGTH_LONG).show();
                return;
            }

            // Only on a "PL" region map, and only when segment info was loaded with a country
            // other than 31 or 0, is the not-on-map toast shown.
            if (mapVersion.getMapRegionType().equals("PL") && segmentInfo != null && segmentInfo.getCountry() != 31 && segmentInfo.getCountry() != 0) {
                Toast.makeText(activity, activity.getString(R.string.s_dlg_my_routes_not_on_map_err), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public Function<Integer, Boolean> getDefferableTask() {
            // The Integer arguments are ignored; the function only triggers loadRouteSegment on
            // this task.
            final RouteNavigationTask task = this;
            return new Function<Integer, Boolean>() {
                @Override
                public Boolean apply(Integer[] integers) {
                    return task.loadRouteSegment(integers);
                }
            };
        }

        private Boolean loadRouteSegment(Integer[] integers) {
            segmentInfo = GpsStateAwareApplication.getAutoMapa().getSegmentRoadPointInfoForGpsCoords(latitude, longitude);

            // Returns isDataAccessDeferred() of the looked-up segment, which the caller treats as
            // the need to wait for data.
            boolean shouldWaitUntilDataIsLoaded = segmentInfo.isDataAccessDeferred();
            return shouldWaitUntilDataIsLoaded;
        }
    }
}
