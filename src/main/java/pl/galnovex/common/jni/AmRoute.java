/*
 * Static JNI facade that passes route planning, route-point editing, route calculation and route
 * queries to a native engine, mostly through thin public wrappers around private native
 * declarations. The calculation entry points and several getters first check
 * AppBase.mapLoadedAtomic and GpsStateAwareApplication.isNativeLibUsable, and skip the native call
 * when either check fails. Some getters also catch exceptions, report them to Crashlytics and
 * return an empty value instead. Point-editing wrappers hand back the RoutePoints or
 * InfoAfterAddingRoadPoint object the native side builds. Integer ACTION_* codes travel into
 * gpsCoordsAction, and isOnMap interprets its int result.
 */
package pl.galnovex.common.jni;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.route.GpsCoordsExtra;
import pl.galnovex.common.jni.route.InfoAfterAddingRoadPoint;
import pl.galnovex.common.jni.route.ManeuverInfo;
import pl.galnovex.common.jni.route.MultiRouteInfo;
import pl.galnovex.common.jni.route.RouteDestination;
import pl.galnovex.common.jni.route.RoutePoint;
import pl.galnovex.common.jni.route.RoutePoints;
import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.jni.route.SectionAccept;

import unnamed.LogUtils2;
import unnamed.EventBus2;
import unnamed.AssertUtils;

/**
 * All members are static, so there is no per-instance state; the only Java-side coordination
 * object is the stop lock below, and everything else about the route lives on the native side.
 */
public class AmRoute {
    /**
     * Passed to EngineJni.checkNotLoaded together with the method name, so a not-loaded diagnostic
     * says which class and call hit it.
     */
    private static final String LOG_TAG = LogUtils2.tagFor(AmRoute.class);


    /**
     * Monitor held by stopRouteCalculateAsync; native_stopRouteCalculateAsync is public, so a
     * direct call to it does not take this lock.
     */
    private static final Object stopRouteCalculateAsyncSyncObject = new Object();


    /**
     * Runs only when a map is loaded and the native library is usable; otherwise it returns
     * silently, so the caller cannot tell from this method whether a calculation was started. The
     * delay, section filter and drive-there flag are forwarded unchanged.
     */
    public static void calculateRoute(long delay, SectionAccept sectionAccept, boolean calculateDriveThere) {
        if (AppBase.mapLoadedAtomic.get() && GpsStateAwareApplication.isNativeLibUsable()) {
            native_calculateRoute(delay, sectionAccept, calculateDriveThere);
        }
    }

    private static native void native_calculateRoute(long delay, SectionAccept sectionAccept, boolean calculateDriveThere);

    /**
     * Holds the lock for the whole native call, so two threads asking for a stop through this
     * method run one after the other; the native int status is returned unchanged.
     */
    public static int stopRouteCalculateAsync() {
        synchronized (stopRouteCalculateAsyncSyncObject) {
            return native_stopRouteCalculateAsync();
        }
    }

    public static native int native_stopRouteCalculateAsync();

    private static native boolean native_isRouteCalculateInProgress();

    /**
     * Unlike calculateRoute, this does no map or library check before entering native code.
     */
    public static void setRouteParameters(SectionAccept sectionAccept, long tripTime) {
        native_setRouteParameters(sectionAccept, tripTime);
    }

    private static native void native_setRouteParameters(SectionAccept sectionAccept, long tripTime);

    public static native void restorePointsCopy();

    /**
     * Forwards the trip time as a string together with the stored route text and the
     * precalculation time; the boolean is the native success flag.
     */
    public static boolean roadLoadPoints(String tripTimeStr, String shortRoute, long precalc_time, boolean searchForClosestWay) {
        return native_roadLoadPoints(tripTimeStr, shortRoute, precalc_time, searchForClosestWay);
    }

    private static native boolean native_roadLoadPoints(String tripTimeStr, String shortRoute, long precalc_time, boolean searchForClosestWay);

    /**
     * Same load as roadLoadPoints but without trip time or precalculation time arguments.
     */
    public static boolean directRoadLoadPoints(String shortRoute, boolean searchForClosestWay) {
        return native_directRoadLoadPoints(shortRoute, searchForClosestWay);
    }

    private static native boolean native_directRoadLoadPoints(String shortRoute, boolean searchForClosestWay);

    public static boolean roadSave(String tripLabel, boolean calculate) {
        return native_roadSave(tripLabel, calculate);
    }

    private static native boolean native_roadSave(String tripLabel, boolean calculate);

    public static void clearRoadShowedInTracking() {
        native_clearRoadShowedInTracking();
    }

    private static native void native_clearRoadShowedInTracking();

    public static boolean isRoadShowedInTracking() {
        return native_isRoadShowedInTracking();
    }

    private static native boolean native_isRoadShowedInTracking();

    public static void addRouteToHistory() {
        native_addRouteToHistory();
    }

    public static native void native_addRouteToHistory();

    public static boolean allowModifyRoute() {
        return native_allowModifyRoute();
    }

    private static native boolean native_allowModifyRoute();

    /**
     * paramName is forwarded as is, and the native string comes back with no Java-side null
     * handling.
     */
    public static native String getRouteParams(String paramName);

    /**
     * Each change* wrapper returns the RoutePoints the native side gives back after the change,
     * with no Java-side guard or null replacement.
     */
    public static RoutePoints changeEndRoadPointToVia() {
        return native_changeEndRoadPointToVia();
    }

    private static native RoutePoints native_changeEndRoadPointToVia();

    public static RoutePoints changeFirstViaOrEndRoadPointToStart() {
        return native_changeFirstViaOrEndRoadPointToStart();
    }

    private static native RoutePoints native_changeFirstViaOrEndRoadPointToStart();

    public static RoutePoints changeLastViaRoadPointToEnd() {
        return native_changeLastViaRoadPointToEnd();
    }

    private static native RoutePoints native_changeLastViaRoadPointToEnd();

    public static native RoutePoints switchViaPointType(int viaIndex);

    public static native void centerNavigationPointOnMap();

    /**
     * Returns false when EngineJni reports the engine not loaded, when the library is unusable,
     * when no map is loaded, or when the native query throws (the exception is recorded to
     * Crashlytics). The native query is reached only after all three checks pass.
     */
    public static boolean routeCalculationIsPossible() {
        if (EngineJni.checkNotLoaded(LOG_TAG, "routeCalculationIsPossible"))
            return false;
        if (GpsStateAwareApplication.isNativeLibUsable()) {
            if (AppBase.mapLoadedAtomic.get()) {
                try {
                    return native_routeCalculationIsPossible();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
        return false;
    }

    public static void onDriveThereSelectedNoRouteDelete(double x, double y) {
        native_onDriveThereSelectedNoRouteDelete(x, y);
    }

    private static native void native_onDriveThereSelectedNoRouteDelete(double x, double y);

    /**
     * This wrapper and every InfoAfterAddingRoadPoint wrapper below pass poiName unchanged to the
     * matching native method and return its result; none of them checks map or library state
     * first.
     */
    public static InfoAfterAddingRoadPoint setDeliveryPointAsVia(StringValue poiName) {
        return native_setDeliveryPointAsVia(poiName);
    }

    public static InfoAfterAddingRoadPoint setDeliveryPointAsStart(StringValue poiName) {
        return native_setDeliveryPointAsStart(poiName);
    }

    public static InfoAfterAddingRoadPoint setDeliveryPointAsEnd(StringValue poiName) {
        return native_setDeliveryPointAsEnd(poiName);
    }

    public static InfoAfterAddingRoadPoint onRoadByAreaSelectionChanged(StringValue poiName) {
        return native_onRoadByAreaSelectionChanged(poiName);
    }

    private static native InfoAfterAddingRoadPoint native_onRoadByAreaSelectionChanged(StringValue poiName);

    public static InfoAfterAddingRoadPoint onRoadByPointSelectionChanged(StringValue poiName) {
        return native_onRoadByPointSelectionChanged(poiName);
    }

    private static native InfoAfterAddingRoadPoint native_onRoadByPointSelectionChanged(StringValue poiName);

    public static InfoAfterAddingRoadPoint onRoadEndSelectionChanged(StringValue poiName) {
        return native_onRoadEndSelectionChanged(poiName);
    }

    private static native InfoAfterAddingRoadPoint native_onRoadEndSelectionChanged(StringValue poiName);

    public static InfoAfterAddingRoadPoint addNavigationPointAsDestinationWithViaPointsRemoval(StringValue poiName) {
        return native_addNavigationPointAsDestinationWithViaPointsRemoval(poiName);
    }

    public static native InfoAfterAddingRoadPoint native_addNavigationPointAsDestinationWithViaPointsRemoval(StringValue poiName);

    public static InfoAfterAddingRoadPoint addNavigationPointAsDestinationWithoutViaPointsRemoval(StringValue poiName) {
        return native_addNavigationPointAsDestinationWithoutViaPointsRemoval(poiName);
    }

    public static native InfoAfterAddingRoadPoint native_addNavigationPointAsDestinationWithoutViaPointsRemoval(StringValue poiName);

    public static InfoAfterAddingRoadPoint addNavigationPointAsDestinationWithoutResettingStartPoint(StringValue poiName) {
        return native_addNavigationPointAsDestinationWithoutResettingStartPoint(poiName);
    }

    public static native InfoAfterAddingRoadPoint native_addNavigationPointAsDestinationWithoutResettingStartPoint(StringValue poiName);

    public static InfoAfterAddingRoadPoint onRoadStartSelectionChanged(StringValue poiName) {
        return native_onRoadStartSelectionChanged(poiName);
    }

    private static native InfoAfterAddingRoadPoint native_onRoadStartSelectionChanged(StringValue poiName);

    public static native InfoAfterAddingRoadPoint native_setDeliveryPointAsVia(StringValue poiName);

    public static native InfoAfterAddingRoadPoint native_setDeliveryPointAsStart(StringValue poiName);

    public static native InfoAfterAddingRoadPoint native_setDeliveryPointAsEnd(StringValue poiName);

    /**
     * Returns the updated RoutePoints, while setViaPointAsVisited below returns nothing, so only
     * this variant gives the caller the new list.
     */
    public static RoutePoints setDeliveryPointAsVisited(int index) {
        return native_setDeliveryPointAsVisited(index);
    }

    private static native RoutePoints native_setDeliveryPointAsVisited(int index);

    public static void setViaPointAsVisited(int index) {
        native_setViaPointAsVisited(index);
    }

    private static native void native_setViaPointAsVisited(int index);

    public static native boolean setViaPointExpectedVisitTime(int index, int timeInSec);

    /**
     * Takes both the source and the target index, while moveRoadPointUp and moveRoadPointDown take
     * only the index of the point to shift.
     */
    public static RoutePoints moveRoadPoint(int indexFrom, int indexTo) {
        return native_moveRoadPoint(indexFrom, indexTo);
    }

    private static native RoutePoints native_moveRoadPoint(int indexFrom, int indexTo);

    public static RoutePoints moveRoadPointUp(int i) {
        return native_moveRoadPointUp(i);
    }

    private static native RoutePoints native_moveRoadPointUp(int i);

    public static RoutePoints moveRoadPointDown(int i) {
        return native_moveRoadPointDown(i);
    }

    private static native RoutePoints native_moveRoadPointDown(int i);

    public static String getRoutePoiList() {
        return native_getRoutePoiList();
    }

    public static native String native_getRoutePoiList();

    public static boolean canMoveStartPointToFirstVia() {
        return native_canMoveStartPointToFirstVia();
    }

    private static native boolean native_canMoveStartPointToFirstVia();

    /**
     * The index is forwarded unchecked; what happens with an out-of-range index is decided
     * natively.
     */
    public static RoutePoints removeRoutePoint(int i) {
        return native_removeRoutePoint(i);
    }

    private static native RoutePoints native_removeRoutePoint(int i);

    public static RoutePoints reverseRoutePoints() {
        return native_reverseRoutePoints();
    }

    private static native RoutePoints native_reverseRoutePoints();

    public static native double[] getRouteShapeAsMeterSpacedPoints(int stepMeters, int lineShapeType);

    public static native boolean isRouteVisible();

    public static native boolean switchRouteVisible();

    public static native float getCourse();


    private static native MultiRouteInfo[] native_getMultiRouteInfoList();

    /**
     * No guard and no exception handling, unlike routeCalculationIsPossible; a native failure
     * reaches the caller.
     */
    public static RouteCalculationResult getLastRouteCalculationResult() {
        return native_getLastRouteCalculationResult();
    }

    private static native RouteCalculationResult native_getLastRouteCalculationResult();

    private static native boolean native_isRouteCalculated();

    private static native boolean native_isRouteCalculatePossible();

    private static native void native_onAfterRoadCalculateEndTask(boolean success, int route_type);

    private static native void native_startAsGpsPending(boolean stopAllPending);

    private static native void native_setRouteType(RouteType type);

    private static native int native_getDistanceFromStartForVia(int index);

    private static native int native_calculateDistanceFromStartAlongRouteToNavigationPoint();

    private static native RouteType native_getRouteType();

    private static native void native_roadCalculate(boolean calculateDriveThere);

    private static native void native_roadCalculateFromTraffic(int origin);

    private static native void native_roadCalculateOnly(boolean calculateDriveThere);

    /**
     * The coordinates go to the native side as doubles; the int distance is returned unchanged.
     */
    public static int getRouteDistanceToPoint(double poiX, double poiY) {
        return native_getRouteDistanceToPoint(poiX, poiY);
    }

    public static native int native_getRouteDistanceToPoint(double poiX, double poiY);

    public static RoutePoint getViaRoutePoint(int index) {
        return native_getViaRoutePoint(index);
    }

    public static native RoutePoint native_getViaRoutePoint(int index);

    private static native RoutePoints native_getRoutePoints();

    private static native RoutePoints native_getOrgRoutePoints();

    private static native void native_makeBackupOfRoutePoints();

    private static native void native_confirmTempRoutePointsList();

    private static native long native_getRouteStartTripInSec();

    private static native boolean native_routeCalculationIsPossible();

    private static native int native_gpsCoordsAction(double x, double y, int doRealAction, GpsCoordsExtra extra);

    private static native void native_removeFocusedRoadPoint();

    private static native void native_deleteAllRoutePoints();

    private static native String[] native_getRouteSummary();

    private static native ManeuverInfo[] native_getManeuversList();

    private static native RouteDestination native_getRouteDestination();


    private static native boolean native_isMapReloadInProgress();

    /**
     * Mirrors removeRoutePoint but goes through a separate native entry for visited via points.
     */
    public static RoutePoints removeVisitedVia(int i) {
        return native_removeVisitedVia(i);
    }

    private static native RoutePoints native_removeVisitedVia(int i);

    private static native boolean native_isMapDataAvailableForLocation(double x, double y);

    private static native void native_stopCalculateIfNotFixed();

    private static native void native_onRoadStartAsGpsFromGPSThread();

    private static native void native_updatePilotWithConstructNavigationInfo();

    private static native void native_moveStartPointToFirstVia();

    private static native void native_selectMultiRoute(int index, boolean testOrg);

    private static native boolean native_selectMultiRouteByType(int routeType);

    private static native void native_setMapReloadNotInProgress();

    private static native void native_setMapReloadInProgress();

    private static native void native_setRouteCalculationErrorConfirmed();


    /**
     * Forwards both indices and the delivery flag; the JSON string is built natively and returned
     * without parsing.
     */
    public static String getDeliveryDescriptionJSON(int index, int arrayIndex, boolean checkForDelivery) {
        return native_getDeliveryDescriptionJSON(index, arrayIndex, checkForDelivery);
    }

    public static native String native_getDeliveryDescriptionJSON(int index, int arrayIndex, boolean checkForDelivery);


    public static native boolean isOnSearchCountry(double x, double y);


    /**
     * Same guard as calculateRoute: with no map or an unusable library the call is dropped without
     * notice.
     */
    public static void roadCalculate(boolean calculateDriveThere) {
        if (AppBase.mapLoadedAtomic.get() && GpsStateAwareApplication.isNativeLibUsable()) {
            native_roadCalculate(calculateDriveThere);
        }
    }


    /**
     * speedOverride is passed on as the native origin argument, unchanged; the same silent guard
     * applies.
     */
    public static void roadCalculateFromTraffic(int speedOverride) {
        if (AppBase.mapLoadedAtomic.get() && GpsStateAwareApplication.isNativeLibUsable()) {
            native_roadCalculateFromTraffic(speedOverride);
        }
    }


    /**
     * Guarded like roadCalculate; it differs only in which native entry it calls.
     */
    public static void roadCalculateOnly(boolean calculateDriveThere) {
        if (AppBase.mapLoadedAtomic.get() && GpsStateAwareApplication.isNativeLibUsable()) {
            native_roadCalculateOnly(calculateDriveThere);
        }
    }


    public static RouteType getRouteType() {
        return native_getRouteType();
    }


    public static void setRouteType(RouteType type) {
        native_setRouteType(type);
    }


    public static int getDistanceFromStartForVia(int index) {
        return native_getDistanceFromStartForVia(index);
    }


    public static void confirmTempRoutePointsList() {
        native_confirmTempRoutePointsList();
    }


    /**
     * Converts the native seconds value to milliseconds in long arithmetic, e.g. 3600 s becomes
     * 3600000 ms; the native value is already a long, so the product is not limited to int range.
     */
    public static long getRouteStartTripInMilis() {
        return native_getRouteStartTripInSec() * 1000;
    }


    /**
     * Never returns null: a failed map or library check, a null native result, or an exception
     * (recorded to Crashlytics) all produce a new zero-length array, so callers can iterate
     * straight away.
     */
    public static ManeuverInfo[] getManeuversList() {
        if (AppBase.mapLoadedAtomic.get() && GpsStateAwareApplication.isNativeLibUsable()) {
            try {
                ManeuverInfo[] list = native_getManeuversList();
                return list != null ? list : new ManeuverInfo[0];
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        return new ManeuverInfo[0];
    }


    /**
     * Same never-null contract as getManeuversList, applied to the list of alternative routes.
     */
    public static MultiRouteInfo[] getMultiRouteInfoList() {
        if (AppBase.mapLoadedAtomic.get() && GpsStateAwareApplication.isNativeLibUsable()) {
            try {
                MultiRouteInfo[] list = native_getMultiRouteInfoList();
                return list != null ? list : new MultiRouteInfo[0];
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        return new MultiRouteInfo[0];
    }


    /**
     * The success flag and route type code go to native unchanged, with no map or library check.
     */
    public static void onAfterRoadCalculateEndTask(boolean success, int route_type) {
        native_onAfterRoadCalculateEndTask(success, route_type);
    }


    /**
     * Same never-null pattern: every failure path yields an empty String array, not null.
     */
    public static String[] getRouteSummary() {
        if (AppBase.mapLoadedAtomic.get() && GpsStateAwareApplication.isNativeLibUsable()) {
            try {
                String[] as = native_getRouteSummary();
                return as != null ? as : new String[0];
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        return new String[0];
    }


    public static boolean isMapDataAvailableForLocation(double x, double y) {
        return native_isMapDataAvailableForLocation(x, y);
    }


    public static void setRouteCalculationErrorConfirmed() {
        native_setRouteCalculationErrorConfirmed();
    }


    public static void stopCalculateIfNotFixed() {
        native_stopCalculateIfNotFixed();
    }


    /**
     * Checks only that a map is loaded, not isNativeLibUsable, unlike the calculation entry
     * points.
     */
    public static void onRoadStartAsGpsFromGPSThread() {
        if (AppBase.mapLoadedAtomic.get()) native_onRoadStartAsGpsFromGPSThread();
    }


    public static void updatePilotWithConstructNavigationInfo() {
        native_updatePilotWithConstructNavigationInfo();
    }


    public static void moveStartPointToFirstVia() {
        native_moveStartPointToFirstVia();
    }


    /**
     * Forwards the index and the original-route flag; selectMultiRouteByType below also returns
     * the native success flag.
     */
    public static void selectMultiRoute(int index, boolean testOrgRoute) {
        native_selectMultiRoute(index, testOrgRoute);
    }


    public static boolean selectMultiRouteByType(int routeType) {
        return native_selectMultiRouteByType(routeType);
    }


    /**
     * Leaves a Crashlytics breadcrumb before changing native state, so a later crash report shows
     * this transition.
     */
    public static void setMapReloadNotInProgress() {
        FirebaseCrashlytics.getInstance().log("setMapReloadNotInProgress");
        native_setMapReloadNotInProgress();
    }


    /**
     * Logs the breadcrumb first for the same reason, then marks the reload as started natively.
     */
    public static void setMapReloadInProgress() {
        FirebaseCrashlytics.getInstance().log("setMapReloadInProgress");
        native_setMapReloadInProgress();
    }


    /**
     * Every failure path (no map, unusable library, null native result, or an exception recorded
     * to Crashlytics) returns RouteDestination.Companion.empty(), so the result is never null.
     */
    public static RouteDestination getRouteDestination() {
        if (!AppBase.mapLoadedAtomic.get()) return RouteDestination.Companion.empty();
        if (!GpsStateAwareApplication.isNativeLibUsable()) return RouteDestination.Companion.empty();
        try {
            RouteDestination destination = native_getRouteDestination();
            return destination != null ? destination : RouteDestination.Companion.empty();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return RouteDestination.Companion.empty();
    }


    /**
     * Does not check mapLoadedAtomic, so it can be asked while no map is loaded; it reports false
     * only when the library is unusable.
     */
    public static boolean isMapReloadInProgress() {
        if (!GpsStateAwareApplication.isNativeLibUsable()) return false;
        return native_isMapReloadInProgress();
    }


    /**
     * Checks engine load first and library usability second, and returns false if either fails;
     * nothing is caught, so a native exception reaches the caller.
     */
    public static boolean isRouteCalculateInProgress() {
        if (EngineJni.checkNotLoaded(LOG_TAG, "isRouteCalculateInProgress"))
            return false;
        if (!GpsStateAwareApplication.isNativeLibUsable()) return false;
        return native_isRouteCalculateInProgress();
    }


    /**
     * Same two checks and the same lack of exception handling as isRouteCalculateInProgress.
     */
    public static boolean isRouteCalculated() {
        if (EngineJni.checkNotLoaded(LOG_TAG, "isRouteCalculated")) return false;
        if (!GpsStateAwareApplication.isNativeLibUsable()) return false;
        return native_isRouteCalculated();
    }


    /**
     * Requires a loaded map and a usable library, and turns any exception into a Crashlytics
     * record and false.
     */
    public static boolean isRouteCalculatePossible() {
        if (AppBase.mapLoadedAtomic.get() && GpsStateAwareApplication.isNativeLibUsable()) {
            try {
                return native_isRouteCalculatePossible();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        return false;
    }


    public static void startAsGpsPending(boolean clearAllRoadPoints) {
        native_startAsGpsPending(clearAllRoadPoints);
    }


    public static void makeBackupOfRoutePoints() {
        native_makeBackupOfRoutePoints();
    }


    /**
     * Unlike getRoutePoints, this has no guard and no exception handling.
     */
    public static RoutePoints getOrgRoutePoints() {
        return native_getOrgRoutePoints();
    }


    public static native RouteCalculationResult getRouteSectionAccept();


    public static void deleteAllRoutePoints() {
        native_deleteAllRoutePoints();
    }


    /**
     * Unlike the other guarded getters, this one returns null on every failure path (no map,
     * unusable library, exception), so callers must check for null before use.
     */
    public static RoutePoints getRoutePoints() {
        if (!AppBase.mapLoadedAtomic.get()) return null;
        if (!GpsStateAwareApplication.isNativeLibUsable()) return null;
        try {
            return native_getRoutePoints();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }


    public static void removeFocusedRoadPoint() {
        native_removeFocusedRoadPoint();
    }


    /**
     * Passes a null extra; the four-argument overload below accepts a real GpsCoordsExtra.
     */
    public static int gpsCoordsAction(double lon, double lat, int doRealAction) {
        return native_gpsCoordsAction(lon, lat, doRealAction, null);
    }


    /**
     * Probes with doRealAction 0 and reads the result: 0 means on the map and -1 means off it. Any
     * other value throws a RuntimeException that carries the number; for example -2 gives
     * "Unexpected result = -2".
     */
    public static boolean isOnMap(double x, double y) {
        int result = gpsCoordsAction(x, y, 0);
        switch (result) {
            case 0:
                return true;
            // -1 equals ACTION_RESULT_NOT_ON_MAP, and the 0 case above equals ACTION_RESULT_OK.
            case -1:
                return false;
            // Also reached by ACTION_RESULT_UNKNOWN_ACTION (-2), so that result reaches callers of
            // isOnMap as an exception rather than false.
            default:
                throw new RuntimeException("Unexpected result = " + result);
        }
    }


    /**
     * Returns the native int unchanged, with no guard.
     */
    public static int calculateDistanceFromStartAlongRouteToNavigationPoint() {

        return (native_calculateDistanceFromStartAlongRouteToNavigationPoint());
    }


    /**
     * The action codes below use every value from 0 to 18 exactly once, declared out of numeric
     * order; the result codes are -2, -1 and 0.
     */
    public static final int ACTION_SHOW_ON_MAP = 1;
    public static final int ACTION_MAKE_WORK = 9;
    /**
     * Result codes are what gpsCoordsAction returns, so ACTION_RESULT_OK and ACTION_DO_NOTHING
     * both being 0 is not a clash: one is an input value, the other an output.
     */
    public static final int ACTION_RESULT_UNKNOWN_ACTION = -2;
    public static final int ACTION_RESULT_NOT_ON_MAP = -1;
    public static final int ACTION_RESULT_OK = 0;
    public static final int ACTION_SET_AS_BY = 4;
    public static final int ACTION_SET_AS_START_IN_ROUTE_DIALOG = 12;
    public static final int ACTION_SET_AS_START = 2;
    /**
     * isOnMap passes this value as doRealAction when it only wants to know whether the point is on
     * the map.
     */
    public static final int ACTION_DO_NOTHING = 0;
    public static final int ACTION_SET_AS_BY_AREA = 5;
    public static final int ACTION_SET_AS_END = 3;
    public static final int ACTION_NAVIGATE_TO_WITHOUT_VIA_POINTS_REMOVAL = 11;
    public static final int ACTION_SET_AS_END_IN_ROUTE_DIALOG = 13;
    public static final int ACTION_OVERRIDE_BY_IN_ROUTE_DIALOG = 14;
    public static final int ACTION_OVERRIDE_BY_AREA_IN_ROUTE_DIALOG = 15;
    public static final int ACTION_INSERT_BY_IN_ROUTE_DIALOG = 16;
    public static final int ACTION_INSERT_BY_AREA_IN_ROUTE_DIALOG = 17;
    public static final int ACTION_SET_AS_START_IN_ROUTE_DIALOG_WITHOUT_ADDING_TO_RECENT_LOCATIONS = 18;
    public static final int ACTION_ADD_TO_FAVORITES = 7;
    public static final int ACTION_ADD_TO_POI = 6;
    public static final int ACTION_MAKE_HOME = 8;
    /**
     * Still holds code 10, so that number stays taken among the action codes.
     */
    @Deprecated
    public static final int ACTION_NAVIGATE_TO_WITH_VIA_POINTS_REMOVAL = 10;


    /**
     * The two route event codes are 1 and 0.
     */
    public static final int ROUTE_EVENT_DIST_FROM_START_REACHED_EV_1 = 1;

    public static final int ROUTE_EVENT_ETA_DROPPED_EV_1 = 0;


    /**
     * Maps the expected executor type to a thread name and compares it with the current thread's
     * name. A thread named GUI$EXCLUSIVE passes for every type. A null type makes the enum switch
     * throw a NullPointerException.
     */
    private static void verifyThread(EventBus2.ExecutorType thread_executor_type) {
        String threadName = Thread.currentThread().getName();
        String theirs = "";
        switch (thread_executor_type) {
            case GUI:
                theirs = "GUI";
                break;
            case MAP:
                theirs = "MAP";
                break;
            case EXCLUSIVE:
                theirs = "GUI$EXCLUSIVE";
                break;
        }
        // The comparison ignores case, so "gui$exclusive" passes too. Expecting MAP on a thread
        // named "GUI" fails and falls through to the check below.
        if (threadName.equalsIgnoreCase("GUI$EXCLUSIVE") || threadName.equalsIgnoreCase(theirs)) {
            return;
        }
        // Reports the mismatch through AssertUtils with both the expected name and the actual name
        // in the message.
        AssertUtils.check(false, "Non " + theirs + " thread_executor! :" + threadName);
    }


    /**
     * Forwards extra unchanged; the three-argument overload shows that null is an accepted value
     * here.
     */
    public static int gpsCoordsAction(double lon, double lat, int doRealAction, GpsCoordsExtra extra) {
        return native_gpsCoordsAction(lon, lat, doRealAction, extra);
    }

    // Natives the route tasks call through AutoMapaWrapper.

    public static native int getCurrentViaIndex();

    /**
     * Takes int coordinates, unlike the double-based map queries earlier in the class.
     */
    public static native boolean isOnRoute(int x, int y);

    public static native void prepareRouteRefresh();

    public static native int findRoutePoint(int x, int y);

    public static native boolean isPointValid(int x, int y);

    /**
     * The three flags go to native unchanged; their meaning is defined there.
     */
    public static native void refreshRoute(boolean b1, boolean b2, boolean b3);

    public static native void restartRouteCalculation();

    public static native void prepareRouteRecalculation();

    public static native void recalculateRoute();

    public static native void onReroute();

    public static native void onNewRoute(boolean b);

    /**
     * Each setter from here to setErrorDialogAllowed forwards a single boolean to native with no
     * Java-side guard.
     */
    public static native void setRouteLoaded(boolean loaded);

    public static native void setRouteVisible(boolean visible);

    public static native void clearRoute();

    public static native void setRouteEditMode(boolean editing);

    public static native void setErrorDialogAllowed(boolean allowed);

    // Natives the Flutter map channel calls (pin inserted at the front of the route).
    public static native void addJsonPointToRouteFront(String json, int index, boolean b, boolean allowReplace);

    /**
     * Direct native getter with no Java-side check, so it is called even when no map is loaded.
     */
    public static native boolean getAllowRoutePointReplace();

}
