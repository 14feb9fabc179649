/*
 * Builds and runs route-point steps that call the native AmRoute and AmAddressSearch layer. Each
 * create method returns a BaseTask.ActionStep whose onStart does the native work and whose onEnd
 * reports a ContextMenuBehaviourAfterAddingRoadPoint choice to the caller's RoutePointListener.
 * Each run method hands that step to BaseTask.execute. The set actions keep the native result in a
 * per-step field written in onStart and read in onEnd, so onStart must run first for the reported
 * choice to reflect the outcome.
 */
package unnamed;

import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;

import pl.galnovex.common.jni.AmAddressSearch;
import pl.galnovex.common.jni.AmRoute;

public class RoutePointActions extends BaseTask {

    public static final String TAG = LogUtils2.tagFor(RoutePointActions.class);

    public static BaseTask.ActionStep createGoToAction(final RoutePointListener routePointsListener) {


        return new BaseTask.ActionStep() {
            @Override
            public void onStart() {
                // Route points are deleted first, so goTo runs with none left.
                AmRoute.deleteAllRoutePoints();
                AmAddressSearch.goTo();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // The go-to outcome is not checked: the listener always gets
                // CLOSE_DIALOG_AFTER_GO_TO_SELECTED, and then the GPS settings call follows with
                // false.
                routePointsListener.onRouteUpdated(ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AFTER_GO_TO_SELECTED);
                showGpsSettingsIfDisabledRunOnlyInNativeTask(false);

            }
        };
    }

    public static void runGoTo(final RoutePointListener routePointsListener) {

        BaseTask.execute(createGoToAction(routePointsListener));

        // Called as soon as execute returns; whether the step has finished by then depends on
        // BaseTask.execute.
        CallbackRegistry.getSharedInstance().notifyListeners();

    }

    public static BaseTask.ActionStep createSetByAreaAction(final RoutePointListener routePointsListener, final boolean copyMode, final boolean bidirect, final int position) {
        return new BaseTask.ActionStep() {
            // Stays false unless onStart stores the native result, so an onEnd without a prior
            // onStart reports as if the native call returned false.
            public boolean result = false;

            @Override
            public void onStart() {
                // Copy mode is switched off only when copyMode is false; when it is true the
                // native state is left as it is.
                if (!copyMode) {
                    AmAddressSearch.turnOffRoutePointsCopyMode();
                }
                // Integer.MIN_VALUE means no position: the no-argument setByArea is used and
                // bidirect is ignored. Any other value, negatives included, goes to
                // setByArea(bidirect, position).
                if (position == Integer.MIN_VALUE) {
                    result = AmAddressSearch.setByArea();
                }
                else {
                    result = AmAddressSearch.setByArea(bidirect, position);
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // With copyMode the copy target is always chosen and result is ignored; otherwise
                // forRoutePointsOrPlaces picks the target from result.
                ContextMenuBehaviourAfterAddingRoadPoint navigationTarget = copyMode ? ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY_WITH_COPY : ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrPlaces(result);
                routePointsListener.onRouteUpdated(navigationTarget);
            }
        };
    }

    public static BaseTask.ActionStep createSetByPointAction(final RoutePointListener routePointsListener, final boolean copyMode, final boolean bidirect, final int position) {
        return new BaseTask.ActionStep() {
            public boolean result = false;

            @Override
            public void onStart() {
                if (!copyMode) {
                    AmAddressSearch.turnOffRoutePointsCopyMode();
                }
                // Same sentinel rule as the area action: Integer.MIN_VALUE selects setByPoint()
                // and drops bidirect.
                if (position == Integer.MIN_VALUE) {
                    result = AmAddressSearch.setByPoint();
                }
                else {
                    result = AmAddressSearch.setByPoint(bidirect, position);
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                ContextMenuBehaviourAfterAddingRoadPoint navigationTarget = copyMode ? ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY_WITH_COPY : ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrPlaces(result);
                routePointsListener.onRouteUpdated(navigationTarget);
            }
        };
    }

    public static BaseTask.ActionStep createSetEndAction(final RoutePointListener routePointsListener) {
        return new BaseTask.ActionStep() {
            public boolean result = false;

            @Override
            public void onStart() {
                // Unlike the area and point actions, end and start always turn copy mode off, and
                // their onEnd always maps the result through forRoutePointsOrPlaces.
                AmAddressSearch.turnOffRoutePointsCopyMode();
                result = AmAddressSearch.setEnd();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                routePointsListener.onRouteUpdated(ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrPlaces(result));
            }
        };
    }

    public static ActionStep createSetStartAction(final RoutePointListener routePointsListener) {
        return new BaseTask.ActionStep() {
            public boolean result = false;

            @Override
            public void onStart() {
                AmAddressSearch.turnOffRoutePointsCopyMode();
                result = AmAddressSearch.setStart();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                routePointsListener.onRouteUpdated(ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrPlaces(result));
            }
        };
    }

    public static void runSetByArea(final RoutePointListener routePointsListener, boolean copyMode, boolean bidirect, int position) {
        BaseTask.execute(createSetByAreaAction(routePointsListener, copyMode, bidirect, position));
    }

    public static void runSetByPoint(final RoutePointListener routePointsListener, boolean copyMode, boolean bidirect, int position) {
        BaseTask.execute(createSetByPointAction(routePointsListener, copyMode, bidirect, position));
    }

    public static void runSetEnd(final RoutePointListener routePointsListener) {
        BaseTask.execute(createSetEndAction(routePointsListener));
    }

    public static void runSetStart(final RoutePointListener routePointsListener) {
        BaseTask.execute(createSetStartAction(routePointsListener));
    }

    public static void registerDefaultListener() {
        // Creates a new DefaultListener on every call and registers it with the default EventBus2.
        EventBus2.getDefault().register(new DefaultListener());
    }
}
