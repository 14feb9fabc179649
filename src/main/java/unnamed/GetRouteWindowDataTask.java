/*
 * Native task that snapshots the current route from AmRoute into public fields: route points,
 * route type, trip start time, road-type restrictions, the section-acceptance result and whether a
 * route is calculated or calculable. runInNativeThread optionally backs up the route points, reads
 * them and then calls loadRouteDetails, which runs the individual loaders in a fixed order. The
 * entry point and every loader first check isMapReady, and on failure fall back to defaults: QUICK
 * route, start time NOW, and both flags false. A skipped run is also logged to crash reporting,
 * and the task runs on the EXCLUSIVE executor.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.huawei.agconnect.crash.AGConnectCrash;

import java.util.Calendar;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.RoadTypeDeny;
import pl.galnovex.common.jni.RouteCalculationResult;
import pl.galnovex.common.jni.route.RoutePoints;
import pl.galnovex.common.route.routeselection.model.RouteTypeWrapper;

public class GetRouteWindowDataTask extends AbstractNativeTask {

    /**
     * Null until runInNativeThread reads the points, and set back to null whenever the map is not
     * ready.
     */
    public RoutePoints routePoints;

    public RouteTypeWrapper routeType;

    /**
     * Either a NOW holder or a TIME holder built from the native start-trip millis, see
     * buildTripStartTime.
     */
    public CalendarHolder tripStartTime;
    public RoadTypeDeny roadTypeDeny;

    /**
     * Not touched by resetRouteData, so a failed readiness check leaves the last result in place.
     */
    public RouteCalculationResult routeCalculationResult;

    /**
     * When true, runInNativeThread asks AmRoute to back up the route points before reading them.
     */
    public final boolean backupRoutePoints;

    public final boolean allowSkip;

    public boolean routeCalculated;

    public boolean routeCalculatePossible;

    public GetRouteWindowDataTask(boolean backupRoutePoints) {
        this(backupRoutePoints, false);
    }

    public GetRouteWindowDataTask(boolean backupRoutePoints, boolean allowSkip) {
        this.backupRoutePoints = backupRoutePoints;
        this.allowSkip = allowSkip;
    }

    /**
     * A native value of 0 means no start time is set and gives a NOW holder. Any other value is
     * put into a Calendar in the default time zone and wrapped in a TIME holder.
     */
    public static CalendarHolder buildTripStartTime() {
        long timeMillis = AmRoute.getRouteStartTripInMilis();
        if (timeMillis == 0) {
            return new CalendarHolder(CalendarHolder.TimeMode.NOW);
        }
        CalendarHolder holder = new CalendarHolder(CalendarHolder.TimeMode.TIME);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        holder.setTime(calendar);
        return holder;
    }

    /**
     * The message carries all three readiness inputs so the log shows which one failed. It always
     * goes to Crashlytics, and also to AGConnectCrash when AppBase.isHuaweiDevice() is true.
     */
    public final void logSkipped(String reason) {
        String message = "GetRouteWindowDataTask skipped: " + reason
                + " (nativeLibUsable=" + GpsStateAwareApplication.isNativeLibUsable()
                + ", mapLoaded=" + AppBase.mapLoadedAtomic.get()
                + ", exitInProgress=" + ExitHandler.isExiting() + ")";
        FirebaseCrashlytics.getInstance().log(message);
        if (AppBase.isHuaweiDevice()) {
            AGConnectCrash.getInstance().log(message);
        }
    }

    public RoutePoints getRoutePoints() {
        return routePoints;
    }

    public RouteCalculationResult getRouteCalculationResult() {
        return routeCalculationResult;
    }

    public RouteTypeWrapper getRouteType() {
        return routeType;
    }

    /**
     * Each loader re-checks readiness itself. If the map stops being ready partway through, only
     * the fields of the later loaders fall back to their defaults.
     */
    public void loadRouteDetails() {
        if (!isMapReady()) {
            resetRouteData();
            return;
        }
        loadRouteType();
        loadTripStartTime();
        loadRoadTypeDeny();
        loadRouteCalculationResult();
        loadRouteCalculationState();
    }

    /**
     * Always null, so loadTripStartTime always falls through to buildTripStartTime.
     */
    public final CalendarHolder customTripStartTime() {
        return null;
    }

    /**
     * Puts every field except routeCalculationResult back to its not-ready default.
     */
    public final void resetRouteData() {
        routePoints = null;
        routeType = RouteTypeWrapper.QUICK;
        tripStartTime = new CalendarHolder(CalendarHolder.TimeMode.NOW);
        roadTypeDeny = null;
        routeCalculated = false;
        routeCalculatePossible = false;
    }

    public boolean usesCustomTripStartTime() {
        return false;
    }

    public boolean isUpdateRequired() {
        return false;
    }

    @Override
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.EXCLUSIVE;
    }

    /**
     * Null when the map is not ready; otherwise the native application's current road-type
     * restrictions.
     */
    public void loadRoadTypeDeny() {
        if (!isMapReady()) {
            roadTypeDeny = null;
            return;
        }
        roadTypeDeny = GpsStateAwareApplication.getAutoMapa().getRoadTypeDeny();
    }

    public CalendarHolder getTripStartTime() {
        return tripStartTime;
    }

    public boolean isRouteCalculated() {
        return routeCalculated;
    }

    public void loadRouteCalculationResult() {
        if (!isMapReady()) {
            return;
        }
        routeCalculationResult = AmRoute.getRouteSectionAccept();
    }

    @Override
    public void runInNativeThread() {
        if (!isMapReady()) {
            logSkipped("map not loaded or exit in progress");
            resetRouteData();
            return;
        }

        // The backup, when requested, is made before the points are read.
        if (backupRoutePoints)
            AmRoute.makeBackupOfRoutePoints();

        // loadRouteDetails checks readiness again, so these points are replaced with null if the
        // map stopped being ready in between.
        routePoints = AmRoute.getRoutePoints();
        loadRouteDetails();
    }

    public RoadTypeDeny getRoadTypeDeny() {
        return roadTypeDeny;
    }

    public void loadRouteType() {
        if (!isMapReady()) {
            routeType = RouteTypeWrapper.QUICK;
            return;
        }
        // QUICK is the not-ready default and is also passed to fromRouteType together with the
        // native route type.
        routeType = RouteTypeWrapper.fromRouteType(AmRoute.getRouteType(), RouteTypeWrapper.QUICK);
    }

    public void loadTripStartTime() {
        if (!isMapReady()) {
            tripStartTime = new CalendarHolder(CalendarHolder.TimeMode.NOW);
            return;
        }
        // An override from customTripStartTime takes precedence over the native start time.
        CalendarHolder custom = customTripStartTime();
        if (custom != null) {
            tripStartTime = custom;
            return;
        }
        tripStartTime = buildTripStartTime();
    }

    public void loadRouteCalculationState() {
        if (!isMapReady()) {
            routeCalculated = false;
            routeCalculatePossible = false;
            return;
        }
        // Both flags are read together, so they always come from the same readiness check.
        routeCalculated = AmRoute.isRouteCalculated();
        routeCalculatePossible = AmRoute.isRouteCalculatePossible();
    }

    // Native data may only be read while the library is usable, the map is loaded and the app is not exiting
    public final boolean isMapReady() {
        return GpsStateAwareApplication.isNativeLibUsable() && AppBase.mapLoadedAtomic.get() && !ExitHandler.isExiting();
    }
}
