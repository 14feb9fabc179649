/*
 * Builds and submits tasks that act on the navigation point picked on the map. Centering uses a
 * plain RoadPointRelatedTask and always reports CLOSE_DIALOG. The other tasks are
 * ExtendedRoadPointRelatedTasks: each calls one native AmRoute selection or destination function
 * with a fresh empty StringValue and keeps the returned InfoAfterAddingRoadPoint. The base onEnd
 * passes that result to the listener's onRoadPointResult. The two destination tasks replace onEnd
 * so that success is reported as a behaviour instead. Each schedule method pairs with one create
 * method, and the destination ones also refresh the route controller.
 */
package pl.galnovex.common.map.task.route;

import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.route.InfoAfterAddingRoadPoint;
import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;

import unnamed.MapRouteController;
import unnamed.RoadPointAddedAware;

/**
 * Tasks related to point added (adding points to route) from map.
 *
 */
public class RoadPointsAddedFromMapTasks extends RoadPointsRelatedTasks {


    /**
     * Centering yields no InfoAfterAddingRoadPoint, so it goes through executeRoadPointTask rather
     * than executeExtendedTask.
     */
    public static void scheduleCenterOnMap(RoadPointAddedAware listener) {
        executeRoadPointTask(createCenterOnMapTask(listener));
    }


    /**
     * Extended tasks report their full native result through the base onEnd, not a fixed
     * behaviour.
     */
    public static void scheduleRoadByArea(RoadPointAddedAware listener, RouteType routeType) {
        executeExtendedTask(createRoadByAreaSelectionTask(listener, routeType));
    }

    public static void scheduleRoadByPointSelection(RoadPointAddedAware listener, RouteType routeType) {
        executeExtendedTask(createRoadByPointSelectionTask(listener, routeType));
    }


    public static void scheduleRoadStartSelection(RoadPointAddedAware listener, RouteType routeType) {
        executeExtendedTask(createRoadStartSelectionTask(listener, routeType));
    }

    public static void scheduleRoadEndSelection(RoadPointAddedAware listener, RouteType routeType) {
        executeExtendedTask(createRoadEndSelectionTask(listener, routeType));
    }

    public static void scheduleAddDestinationWithoutStart(RoadPointAddedAware listener, RouteType routeType) {
        executeExtendedTask(createAddDestinationWithoutStartTask(listener, routeType));
        // The refresh is called right after submit rather than from the task's onEnd, so it is not
        // tied to the task finishing.
        MapRouteController.getInstance().refresh();
    }

    public static void scheduleAddDestinationWithViaPointsRemoval(RoadPointAddedAware listener, RouteType routeType) {
        executeExtendedTask(createAddDestinationWithViaPointsRemovalTask(listener, routeType));
        // The refresh is likewise called on the caller's side, right after submit.
        MapRouteController.getInstance().refresh();
    }

    public static RoadPointRelatedTask createCenterOnMapTask(final RoadPointAddedAware listener) {
        return new RoadPointRelatedTask() {
            @Override
            public void executeRoadPointAction() {
                AmRoute.centerNavigationPointOnMap();
            }


            @Override
            public void onEnd() {
                super.onEnd();
                // Reports CLOSE_DIALOG whatever the native centering did.
                listener.onRoadPointAdded(ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG);
            }
        };

    }

    public static ExtendedRoadPointRelatedTask createRoadByPointSelectionTask(RoadPointAddedAware listener, RouteType routeType) {
        return new ExtendedRoadPointRelatedTask(listener, routeType) {
            @Override
            public InfoAfterAddingRoadPoint computeInfoAfterAddingRoadPoint() {
                // A new empty StringValue is passed on every call, and nothing here reads it
                // afterwards.
                return AmRoute.onRoadByPointSelectionChanged(new StringValue(""));
            }
        };
    }

    public static ExtendedRoadPointRelatedTask createRoadByAreaSelectionTask(RoadPointAddedAware listener, RouteType routeType) {
        return new ExtendedRoadPointRelatedTask(listener, routeType) {
            @Override
            public InfoAfterAddingRoadPoint computeInfoAfterAddingRoadPoint() {
                return AmRoute.onRoadByAreaSelectionChanged(new StringValue(""));
            }
        };
    }

    public static ExtendedRoadPointRelatedTask createRoadStartSelectionTask(RoadPointAddedAware listener, RouteType routeType) {
        return new ExtendedRoadPointRelatedTask(listener, routeType) {
            @Override
            public InfoAfterAddingRoadPoint computeInfoAfterAddingRoadPoint() {
                return AmRoute.onRoadStartSelectionChanged(new StringValue(""));
            }
        };
    }

    public static ExtendedRoadPointRelatedTask createRoadEndSelectionTask(RoadPointAddedAware listener, RouteType routeType) {
        return new ExtendedRoadPointRelatedTask(listener, routeType) {
            @Override
            public InfoAfterAddingRoadPoint computeInfoAfterAddingRoadPoint() {
                return AmRoute.onRoadEndSelectionChanged(new StringValue(""));
            }
        };
    }

    public static ExtendedRoadPointRelatedTask createAddDestinationWithoutStartTask(final RoadPointAddedAware listener, RouteType routeType) {
        return new ExtendedRoadPointRelatedTask(listener, routeType) {
            @Override
            public InfoAfterAddingRoadPoint computeInfoAfterAddingRoadPoint() {
                // The backup is taken before the add, so it holds the route points as they were
                // before this destination was added.
                AmRoute.makeBackupOfRoutePoints();
                return AmRoute.addNavigationPointAsDestinationWithoutResettingStartPoint(new StringValue(""));
            }


            @Override
            public void onEnd() {
                // Replaces the base onEnd and does not call super.onEnd(). On success the listener
                // gets CLOSE_DIALOG_AFTER_GO_TO_SELECTED; otherwise it gets the whole result
                // through onRoadPointResult. Either way the listener receives one call.
                if (infoAfterAddingRoadPoint.roadPointAddedWithSuccess()) {
                    listener.onRoadPointAdded(ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AFTER_GO_TO_SELECTED);
                } else {
                    listener.onRoadPointResult(infoAfterAddingRoadPoint);
                }
            }

        };
    }

    public static ExtendedRoadPointRelatedTask createAddDestinationWithViaPointsRemovalTask(final RoadPointAddedAware listener, RouteType routeType) {
        return new ExtendedRoadPointRelatedTask(listener, routeType) {
            @Override
            public InfoAfterAddingRoadPoint computeInfoAfterAddingRoadPoint() {
                // Unlike the without-start variant, no backup of route points is made before this
                // add.
                return AmRoute.addNavigationPointAsDestinationWithViaPointsRemoval(new StringValue(""));
            }


            @Override
            public void onEnd() {
                if (infoAfterAddingRoadPoint.roadPointAddedWithSuccess()) {
                    // Success and failure are reported as in the without-start task.
                    listener.onRoadPointAdded(ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AFTER_GO_TO_SELECTED);
                } else {
                    listener.onRoadPointResult(infoAfterAddingRoadPoint);
                }
            }

        };
    }
}
