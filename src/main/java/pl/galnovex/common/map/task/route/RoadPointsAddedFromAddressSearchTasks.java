/*
 * Turns the current address-search result into a route change: a start, an end, a by-point, a
 * by-area or a plain go-to. Each schedule method wraps the matching create method and passes the
 * task to the shared native executor through executeRoadPointTask. In each task,
 * executeRoadPointAction calls the native address search and keeps its boolean result. onEnd then
 * maps that result, or the add-to-copy flag, to a ContextMenuBehaviourAfterAddingRoadPoint for the
 * RoadPointAddedAware listener. Only by-point and by-area can skip switching off route-points copy
 * mode.
 */
package pl.galnovex.common.map.task.route;

import pl.galnovex.common.jni.AmAddressSearch;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.map.task.NativeTaskExecutor;
import pl.galnovex.common.map.task.ShowOnMapTask;
import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;

import unnamed.MapRouteController;
import unnamed.RoadPointAddedAware;

/**
 * Tasks related to point added (adding points to route) from address search.
 */
public class RoadPointsAddedFromAddressSearchTasks extends RoadPointsRelatedTasks {

    /**
     * Submits a ShowOnMapTask straight to the shared executor. No listener is told when it
     * finishes.
     */
    public static void scheduleShowOnMap() {
        NativeTaskExecutor.getInstance().submit(new ShowOnMapTask());
    }

    /**
     * Adds the searched point as a by-point; a requested position of {@link Integer#MIN_VALUE} means the default position.
     *
     * @param shouldAddToCopy       if true, will add point to copy of route.
     */
    public static void scheduleSetByPoint(RoadPointAddedAware roadPointAddedAware, boolean shouldAddToCopy, boolean shouldOverrideByPoint, int index) {
        // The index argument becomes requestedPosition in the created task.
        executeRoadPointTask(createSetByPointTask(roadPointAddedAware, shouldAddToCopy, shouldOverrideByPoint, index));

    }

    /**
     * Adds the searched area as a by-point; a requested position of {@link Integer#MIN_VALUE} means the default position.
     *
     * @param shouldAddToCopy       if true, will add point to copy of route.
     */
    public static void scheduleSetByArea(RoadPointAddedAware roadPointAddedAware, boolean shouldAddToCopy, boolean shouldOverrideByPoint, int index) {
        executeRoadPointTask(createSetByAreaTask(roadPointAddedAware, shouldAddToCopy, shouldOverrideByPoint, index));
    }


    /**
     * The listener later gets a behaviour that forRoutePointsOrPlaces picks from the native
     * setStart result.
     */
    public static void scheduleSetStart(RoadPointAddedAware roadPointAddedAware) {
        executeRoadPointTask(createSetStartTask(roadPointAddedAware));
    }


    public static void scheduleSetEnd(RoadPointAddedAware roadPointAddedAware) {
        executeRoadPointTask(createSetEndTask(roadPointAddedAware));
    }

    /**
     * The refresh is called right after submit, not from the task's onEnd, so it is not tied to
     * the task finishing.
     */
    public static void scheduleGoTo(RoadPointAddedAware roadPointAddedAware) {
        executeRoadPointTask(createGoToTask(roadPointAddedAware));
        MapRouteController.getInstance().refresh();
    }

    /**
     * onEnd always reports CLOSE_DIALOG_AFTER_GO_TO_SELECTED, whatever the native calls did.
     */
    public static RoadPointRelatedTask createGoToTask(final RoadPointAddedAware listener) {
        return new RoadPointRelatedTask() {
            @Override
            public void executeRoadPointAction() {
                // Order matters here: all route points are cleared before goTo runs, so goTo works
                // on an empty route point list.
                AmRoute.deleteAllRoutePoints();
                AmAddressSearch.goTo();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                listener.onRoadPointAdded(ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AFTER_GO_TO_SELECTED);
            }
        };

    }

    /**
     * Set-end always switches off copy mode before setEnd, so the end is set on the live route
     * points.
     */
    public static RoadPointRelatedTask createSetEndTask(final RoadPointAddedAware roadPointAddedAware) {
        return new RoadPointRelatedTask() {
            // Written by executeRoadPointAction on the native thread and read later in onEnd. It
            // stays false if the action never ran.
            private boolean goToRoute = false;

            @Override
            public void executeRoadPointAction() {
                AmAddressSearch.turnOffRoutePointsCopyMode();
                goToRoute = AmAddressSearch.setEnd();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // A false native result still yields a behaviour, the one
                // forRoutePointsOrPlaces(false) returns.
                roadPointAddedAware.onRoadPointAdded(ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrPlaces(goToRoute));
            }
        };
    }

    /**
     * Same shape as the set-end task, but it calls setStart.
     */
    public static RoadPointRelatedTask createSetStartTask(final RoadPointAddedAware roadPointAddedAware) {
        return new RoadPointRelatedTask() {
            private boolean goToRoute = false;

            @Override
            public void executeRoadPointAction() {
                AmAddressSearch.turnOffRoutePointsCopyMode();
                goToRoute = AmAddressSearch.setStart();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                roadPointAddedAware.onRoadPointAdded(ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrPlaces(goToRoute));
            }
        };
    }

    /**
     * shouldAddToCopy decides two things: whether copy mode is switched off and which behaviour
     * onEnd reports.
     */
    public static RoadPointRelatedTask createSetByAreaTask(final RoadPointAddedAware roadPointAddedAware, final boolean shouldAddToCopy, final boolean shouldOverrideByPoint, final int requestedPosition) {

        return new RoadPointRelatedTask() {
            private boolean goToRoute = false;

            @Override
            public void executeRoadPointAction() {
                // When adding to a copy, copy mode is left as it is rather than being switched
                // off.
                if (!shouldAddToCopy) {
                    AmAddressSearch.turnOffRoutePointsCopyMode();
                }
                // Integer.MIN_VALUE means no position. For example, requestedPosition MIN_VALUE
                // calls setByArea(), while 2 calls setByArea(shouldOverrideByPoint, 2).
                // shouldOverrideByPoint is used only in the positioned call.
                if (requestedPosition == Integer.MIN_VALUE) {
                    goToRoute = AmAddressSearch.setByArea();
                } else {
                    goToRoute = AmAddressSearch.setByArea(shouldOverrideByPoint, requestedPosition);
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                ContextMenuBehaviourAfterAddingRoadPoint contextMenuBehaviourAfterAddingRoadPoint;
                // For a copy, the native result is not consulted and the fixed copy behaviour is
                // sent. Otherwise goToRoute picks the behaviour.
                if (shouldAddToCopy) {
                    contextMenuBehaviourAfterAddingRoadPoint = ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY_WITH_COPY;
                } else {
                    contextMenuBehaviourAfterAddingRoadPoint = ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrPlaces(goToRoute);

                }
                roadPointAddedAware.onRoadPointAdded(contextMenuBehaviourAfterAddingRoadPoint);
            }
        };
    }

    /**
     * Mirrors the by-area task but calls setByPoint, with the same copy-mode, sentinel and
     * behaviour rules.
     */
    public static RoadPointRelatedTask createSetByPointTask(final RoadPointAddedAware roadPointAddedAware, final boolean shouldAddToCopy, final boolean shouldOverrideByPoint, final int requestedPosition) {

        return new RoadPointRelatedTask() {
            private boolean goToRoute = false;

            @Override
            public void executeRoadPointAction() {
                if (!shouldAddToCopy) {
                    AmAddressSearch.turnOffRoutePointsCopyMode();
                }
                // As with by-area, the default call ignores shouldOverrideByPoint.
                if (requestedPosition == Integer.MIN_VALUE) {
                    goToRoute = AmAddressSearch.setByPoint();
                } else {
                    goToRoute = AmAddressSearch.setByPoint(shouldOverrideByPoint, requestedPosition);
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                ContextMenuBehaviourAfterAddingRoadPoint contextMenuBehaviourAfterAddingRoadPoint;
                if (shouldAddToCopy) {
                    contextMenuBehaviourAfterAddingRoadPoint = ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY_WITH_COPY;
                } else {
                    contextMenuBehaviourAfterAddingRoadPoint = ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrPlaces(goToRoute);

                }
                roadPointAddedAware.onRoadPointAdded(contextMenuBehaviourAfterAddingRoadPoint);
            }
        };
    }


}
