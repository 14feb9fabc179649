/*
 * Wraps point-of-interest context-menu operations, each addressed by subClass, typeOfIdPoi and
 * idPoi, as ActionStep objects that a caller passes to the inherited run method. Each make, show,
 * add or create method returns an anonymous step whose executeRoadPointAction makes the
 * POIContextMenuInterface call. Most route-point steps also keep that call's boolean result in a
 * field, and onEnd turns it into a ContextMenuBehaviourAfterAddingRoadPoint for the
 * RoutePointListener. The start methods build the matching step and run it. Route-point steps
 * share the AmAddressSearch copy mode: start and end steps always switch it off, and the by and
 * by-area steps switch it off only when copy is false.
 */
package unnamed;

import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;

import pl.galnovex.common.jni.AmAddressSearch;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.poi.POIContextMenuInterface;

public class PoiActions extends BaseTask {

/**
* Make POI with given id home
**/

public static ActionStep makePoiHome(final int subClass, final int typeOfIdPoi, final long idPoi) {
        // This step has no onEnd and does not touch copy mode, so no listener hears about the
        // outcome; the three ids go to the native call unchanged.
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                POIContextMenuInterface.makePOIWithGivenIdAsHome(subClass, typeOfIdPoi, idPoi);
            }
};
}

/**
 * Builds the step with makePoiHome and hands it to run from BaseTask; no value comes back to say
 * whether the POI was set.
 */
public static void startMakePoiHome(int subClass, int typeOfIdPoi, long idPoi) {
    run(makePoiHome(subClass, typeOfIdPoi, idPoi));
}

/**
* Show Poi On Map
**/

public static ActionStep showPoiOnMap(final int subClass, final int typeOfIdPoi, final long idPoi) {
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                POIContextMenuInterface.showGivenPOIOnMap(subClass, typeOfIdPoi, idPoi);
            }
};
}

public static void startShowPoi(int subClass, int typeOfIdPoi, long idPoi) {
    run(showPoiOnMap(subClass, typeOfIdPoi, idPoi));
}

/**
* Make Poi Work
**/
public static ActionStep makePoiWork(final int subClass, final int typeOfIdPoi, final long idPoi) {
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                POIContextMenuInterface.makePOIWithGivenIdAsWork(subClass, typeOfIdPoi, idPoi);
            }
};
}

public static void startPoiWork(int subClass, int typeOfIdPoi, long idPoi) {
    run(makePoiWork(subClass, typeOfIdPoi, idPoi));
}

/**
* Set Poi By Area
**/

public static void startPoiByAreaNoCopy(final RoutePointListener listener, int subClass, int typeOfIdPoi, long idPoi) {
        // Fixed defaults: copy false, so copy mode is switched off and onEnd maps the native
        // result; integer -1, so the three-argument by-area call is made and areaRouteIsVisible is
        // ignored.
        run(createPoiByAreaAction(listener, false, false, subClass, typeOfIdPoi, idPoi, -1));
    }

public static void startPoiByAreaWithCopy(final RoutePointListener listener, boolean copy, boolean areaRouteIsVisible,
                                          int subClass, int typeOfIdPoi, long idPoi, int integer) {
        run(createPoiByAreaAction(listener, copy, areaRouteIsVisible, subClass, typeOfIdPoi, idPoi, integer));
    }

/**
 * integer works as a selector: -1 picks the three-argument overload, and any other value picks the
 * five-argument overload, which also receives areaRouteIsVisible and integer. Example:
 * startPoiByAreaWithCopy(l, true, true, s, t, id, 3) leaves copy mode as it was, calls the
 * five-argument overload with true and 3, and onEnd reports the WITH_COPY behaviour whatever the
 * call returned.
 */
public static ActionStep createPoiByAreaAction(final RoutePointListener listener, final boolean copy, final boolean areaRouteIsVisible,
                                               final int subClass, final int typeOfIdPoi, final long idPoi, final int integer) {
        return new ActionStep() {
            // Written by executeRoadPointAction and read by onEnd; it stays false, the Java
            // default, if onEnd runs before the native call has stored a value.
            public boolean result;

            @Override
            public void executeRoadPointAction() {
                // Copy mode is only switched off here, never on, so with copy true AmAddressSearch
                // keeps whatever mode it already had.
                if (!copy) {
                    AmAddressSearch.turnOffRoutePointsCopyMode();
                }
                if (integer == -1) {
                    result = POIContextMenuInterface.setPOIWithGivenIdAsByArea(subClass, typeOfIdPoi, idPoi);
                } else {
                    result = POIContextMenuInterface.setPOIWithGivenIdAsByArea(subClass, typeOfIdPoi, idPoi, areaRouteIsVisible, integer);
                }
            }

            @Override
            public void onEnd() {
                // When copying, the result is ignored and the behaviour is always the route-points
                // screen with copy; otherwise forRoutePointsOrPlaces maps the boolean. listener
                // must be non-null, since it is dereferenced here.
                ContextMenuBehaviourAfterAddingRoadPoint target = (copy) ? ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY_WITH_COPY : ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrPlaces(result);
                listener.onRouteUpdated(target);
            }
};
}

/**
* Set Poi By Default
**/

public static void startPoiByDefault(final RoutePointListener listener, int subClass, int typeOfIdPoi, long idPoi) {
        // Same defaults as startPoiByAreaNoCopy: copy mode is switched off and the three-argument
        // setPOIWithGivenIdAsBy call is made.
        run(createPoiAction(listener, false, false, subClass, typeOfIdPoi, idPoi, -1));
    }

public static void startPoiWithArea(final RoutePointListener listener, boolean copy, boolean areaRouteIsVisible,
                                    int subClass, int typeOfIdPoi, long idPoi, int integer) {
        run(createPoiAction(listener, copy, areaRouteIsVisible, subClass, typeOfIdPoi, idPoi, integer));
    }

/**
 * Same flow as createPoiByAreaAction, but it calls the setPOIWithGivenIdAsBy overloads; -1 again
 * picks the three-argument form.
 */
public static ActionStep createPoiAction(final RoutePointListener listener, final boolean copy, final boolean areaRouteIsVisible,
                                         final int subClass, final int typeOfIdPoi, final long idPoi, final int integer) {
        return new ActionStep() {
            public boolean result;

            @Override
            public void executeRoadPointAction() {
                if (!copy) {
                    AmAddressSearch.turnOffRoutePointsCopyMode();
                }
                if (integer == -1) {
                    result = POIContextMenuInterface.setPOIWithGivenIdAsBy(subClass, typeOfIdPoi, idPoi);
                } else {
                    result = POIContextMenuInterface.setPOIWithGivenIdAsBy(subClass, typeOfIdPoi, idPoi, areaRouteIsVisible, integer);
                }
            }

            @Override
            public void onEnd() {
                ContextMenuBehaviourAfterAddingRoadPoint target = (copy) ? ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY_WITH_COPY : ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrPlaces(result);
                listener.onRouteUpdated(target);
            }
};
}

/**
* Start POI
**/

public static ActionStep createPoiStartAction(final RoutePointListener listener, final int subClass, final int typeOfIdPoi, final long idPoi) {
        // Takes no copy flag: copy mode is switched off before the start call, and onEnd always
        // maps the result through forRoutePointsOrPlaces.
        return new ActionStep() {
        public boolean result;

@Override
public void executeRoadPointAction() {
        AmAddressSearch.turnOffRoutePointsCopyMode();
        result = POIContextMenuInterface.setPOIWithGivenIdAsStart(subClass, typeOfIdPoi, idPoi);
}

@Override
public void onEnd() {
        ContextMenuBehaviourAfterAddingRoadPoint target = ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrPlaces(result);
        listener.onRouteUpdated(target);
}
};
}

public static void startPoiStart(RoutePointListener listener, int subClass, int typeOfIdPoi, long idPoi) {
    run(createPoiStartAction(listener, subClass, typeOfIdPoi, idPoi));
}

public static void startPoiEndWithRemoval(RoutePointListener listener, int subClass, int typeOfIdPoi, long idPoi) {
    run(createPoiEndWithRemoval(listener, subClass, typeOfIdPoi, idPoi));
    // Listeners of the shared CallbackRegistry are notified right after run returns, from this
    // method rather than from the step itself.
    CallbackRegistry.getSharedInstance().notifyListeners();
}

/**
 * The native end call's outcome is not stored, so onEnd always reports
 * CLOSE_DIALOG_AFTER_GO_TO_SELECTED and then calls
 * showGpsSettingsIfDisabledRunOnlyInNativeTask(false).
 */
public static ActionStep createPoiEndWithRemoval(final RoutePointListener listener, final int subClass, final int typeOfIdPoi, final long idPoi) {
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                AmAddressSearch.turnOffRoutePointsCopyMode();
                POIContextMenuInterface.setPOIWithGivenIDAsEndWithViaPointsRemoval(subClass, typeOfIdPoi, idPoi);
            }

            @Override
            public void onEnd() {
                listener.onRouteUpdated(ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AFTER_GO_TO_SELECTED);
                showGpsSettingsIfDisabledRunOnlyInNativeTask(false);
                }
};
}


public static void startPoiEnd(RoutePointListener listener, int subClass, int typeOfIdPoi, long idPoi) {
    run(createPoiEndAction(listener, subClass, typeOfIdPoi, idPoi));
}

/**
 * Counterpart of createPoiStartAction for the end point, without via-point removal; its boolean
 * result drives onEnd through forRoutePointsOrPlaces.
 */
public static ActionStep createPoiEndAction(final RoutePointListener listener, final int subClass, final int typeOfIdPoi, final long idPoi) {
        return new ActionStep() {

    public boolean result;

@Override
public void executeRoadPointAction() {
        AmAddressSearch.turnOffRoutePointsCopyMode();
        result = POIContextMenuInterface.setPOIWithGivenIdAsEnd(subClass, typeOfIdPoi, idPoi);
}

@Override
public void onEnd() {
        ContextMenuBehaviourAfterAddingRoadPoint target = ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrPlaces(result);
        listener.onRouteUpdated(target);
}
};
}

/**
* Add POI To Favorites
**/

public static ActionStep addPoiToFavorites(final int subClass, final int typeOfIdPoi, final long idPoi, final StringValue favName) {
        // favName goes to the native call as given; the step has no onEnd, so no listener is
        // notified when it finishes.
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                POIContextMenuInterface.addPOIWithGivenIdToFavorites(subClass, typeOfIdPoi, idPoi, favName);
            }
};
}
public static void startAddPoiToFavorites(int subClass, int typeOfIdPoi, long idPoi, StringValue favName) {
    run(addPoiToFavorites(subClass, typeOfIdPoi, idPoi, favName));
}
}
