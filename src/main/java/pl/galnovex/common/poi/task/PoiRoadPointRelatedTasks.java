/*
 * Static entry points for acting on a POI chosen by its list index. Each public method builds a
 * RoadPointRelatedTask and hands it to the inherited executeRoadPointTask. Every task does its
 * native work in executeRoadPointAction; tasks built with a listener report in onEnd how the
 * context menu should behave next. Where a task computes shouldShowRouteSettings, it stores the
 * value in an instance field during executeRoadPointAction and reads it in onEnd, so onEnd depends
 * on the action having run first on the same instance. Start, end and end-with-via-removal always
 * leave route-points copy mode; by-point and by-area leave it only when not adding to a copy.
 */
package pl.galnovex.common.poi.task;

import pl.galnovex.common.jni.AmAddressSearch;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.poi.POIContextMenuInterface;
import pl.galnovex.common.map.task.route.RoadPointsRelatedTasks;
import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;

import unnamed.RoadPointAddedAware;
import unnamed.MapRouteController;

public class PoiRoadPointRelatedTasks extends RoadPointsRelatedTasks {
    /**
     * Default insertion with no copy and no override. Position -1 makes the task call the native
     * overload that takes no position.
     */
    public static void addPoiAsBy(final RoadPointAddedAware listener, final int poiIndex) {
        executeRoadPointTask(createPoiByPointTask(listener, false, false, poiIndex, -1));
    }

    public static void addPoiAsEnd(final RoadPointAddedAware listener, final int poiIndex) {
        executeRoadPointTask(createPoiAsEndTask(listener, poiIndex));
    }

    /**
     * The home, work, favorites and show-on-map tasks take no listener and override only
     * executeRoadPointAction.
     */
    public static void addPoiAsHome(final int poiIndex) {
        executeRoadPointTask(createHomePoiTask(poiIndex));
    }

    public static void addPoiAsWork(final int poiIndex) {
        executeRoadPointTask(makePoiAsWorkTask(poiIndex));
    }

    public static void addPoiAsStart(final RoadPointAddedAware listener, final int poiIndex) {
        executeRoadPointTask(createPoiAsStartTask(listener, poiIndex));
    }

    public static void addPoiAsArea(RoadPointAddedAware listener, int poiIndex) {
        executeRoadPointTask(createPoiByAreaTask(listener, false, false, poiIndex, -1));
    }


    public static void addPoiToFavorites(final int poiIndex, final StringValue favoritesName) {
        executeRoadPointTask(createAddPoiToFavoritesTask(poiIndex, favoritesName));
    }

    public static void showPoiOnMap(final int poiIndex) {
        executeRoadPointTask(createShowPoiOnMapTask(poiIndex));
    }

    /**
     * refresh runs as soon as executeRoadPointTask returns, not from the task's onEnd. Whether the
     * new end point is already set at that moment depends on how executeRoadPointTask runs the
     * task.
     */
    public static void setPoiAsEndAndRefresh(final RoadPointAddedAware listener, final int poiIndex) {
        executeRoadPointTask(createPoiAsEndWithViaRemovalTask(listener, poiIndex));

        MapRouteController.getInstance().refresh();
    }

    /**
     * Full-control form of addPoiAsBy. A byPointIndex of -1 picks the overload without a position;
     * any other value is passed on together with shouldOverrideByPoint.
     */
    public static void addPoiByPointWithFlags(final RoadPointAddedAware dialog,
                                              final boolean shouldAddToCopy,
                                              final boolean shouldOverrideByPoint,
                                              final int poiIndex,
                                              int byPointIndex) {
        executeRoadPointTask(createPoiByPointTask(dialog, shouldAddToCopy, shouldOverrideByPoint, poiIndex, byPointIndex));
    }

    public static void addPoiByAreaWithFlags(final RoadPointAddedAware dialog,
                                              final boolean shouldAddToCopy,
                                              final boolean shouldOverrideByPoint,
                                              final int poiIndex,
                                              int byPointIndex) {
        executeRoadPointTask(createPoiByAreaTask(dialog, shouldAddToCopy, shouldOverrideByPoint, poiIndex, byPointIndex));
    }

    public static RoadPointsRelatedTasks.RoadPointRelatedTask createPoiAsStartTask(final RoadPointAddedAware listener, final int index) {
        return new RoadPointRelatedTask() {
            // Starts false and is set from the native call's result in executeRoadPointAction.
            // forRoutePointsOrClose turns it into either the route-points behaviour or closing the
            // dialog.
            private boolean shouldShowRouteSettings;

            @Override
            public void executeRoadPointAction() {
                // Copy mode is switched off before the start point is set, whatever state it was
                // in.
                AmAddressSearch.turnOffRoutePointsCopyMode();
                this.shouldShowRouteSettings = POIContextMenuInterface.setPOIAtGivenIndexAsStart(index);
            }

            @Override
            public void onEnd() {
                ContextMenuBehaviourAfterAddingRoadPoint behaviourAfterAddingRoadPoint = ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrClose(shouldShowRouteSettings);
                listener.onRoadPointAdded(behaviourAfterAddingRoadPoint);
            }
        };
    }

    /**
     * Same shape as the start task, but it calls the native end setter.
     */
    public static RoadPointsRelatedTasks.RoadPointRelatedTask createPoiAsEndTask(final RoadPointAddedAware listener, final int index) {
        return new RoadPointRelatedTask() {
            private boolean shouldShowRouteSettings;

            @Override
            public void executeRoadPointAction() {
                AmAddressSearch.turnOffRoutePointsCopyMode();
                this.shouldShowRouteSettings = POIContextMenuInterface.setPOIAtGivenIndexAsEnd(index);
            }

            @Override
            public void onEnd() {
                ContextMenuBehaviourAfterAddingRoadPoint behaviourAfterAddingRoadPoint = ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrClose(shouldShowRouteSettings);
                listener.onRoadPointAdded(behaviourAfterAddingRoadPoint);
            }
        };
    }

    /**
     * Unlike the plain end task, this one ignores the native call's result, and its listener
     * always receives CLOSE_DIALOG_AFTER_GO_TO_SELECTED.
     */
    public static RoadPointRelatedTask createPoiAsEndWithViaRemovalTask(final RoadPointAddedAware listener, final int index) {
        return new RoadPointRelatedTask() {
            @Override
            public void executeRoadPointAction() {
                AmAddressSearch.turnOffRoutePointsCopyMode();
                POIContextMenuInterface.setPOIAtGivenIndexAsEndWithViaPointsRemoval(index);
            }

            @Override
            public void onEnd() {
                listener.onRoadPointAdded(ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AFTER_GO_TO_SELECTED);
            }
        };
    }

    public static RoadPointRelatedTask createShowPoiOnMapTask(final int index) {
        return new RoadPointRelatedTask() {
            @Override
            public void executeRoadPointAction() {
                POIContextMenuInterface.showGivenPOIOnMap(index);
            }
        };
    }

    public static RoadPointRelatedTask createAddPoiToFavoritesTask(final int index, final StringValue name) {
        return new RoadPointRelatedTask() {
            @Override
            public void executeRoadPointAction() {
                POIContextMenuInterface.addPOIAtGivenIndexToFavorites(index, name);
            }
        };
    }

    public static RoadPointRelatedTask createHomePoiTask(final int index) {
        return new RoadPointRelatedTask() {
            @Override
            public void executeRoadPointAction() {
                POIContextMenuInterface.makePOIAtGivenIndexAsHome(index);
            }
        };
    }

    public static RoadPointRelatedTask makePoiAsWorkTask(final int index) {
        return new RoadPointRelatedTask() {
            @Override
            public void executeRoadPointAction() {
                POIContextMenuInterface.makePOIAtGivenIndexAsWork(index);
            }
        };
    }

    public static RoadPointsRelatedTasks.RoadPointRelatedTask createPoiByPointTask(final RoadPointAddedAware listener, final boolean shouldAddToCopy,
                                                                 final boolean shouldOverrideByPoint, final int index, final int requestedPosition) {
        return new RoadPointRelatedTask() {
            private boolean shouldShowRouteSettings;

            @Override
            public void executeRoadPointAction() {
                // When adding to a copy, copy mode is left as it is; otherwise it is switched off
                // before the point is added.
                if (!shouldAddToCopy) {
                    AmAddressSearch.turnOffRoutePointsCopyMode();
                }
                // Example: addPoiAsBy(listener, 5) gives shouldAddToCopy false and position -1.
                // Copy mode is turned off, then setPOIAtGivenIndexAsBy(5) runs. With position 2
                // instead, setPOIAtGivenIndexAsBy(5, shouldOverrideByPoint, 2) runs.
                if (requestedPosition == -1) {
                    this.shouldShowRouteSettings = POIContextMenuInterface.setPOIAtGivenIndexAsBy(index);
                } else {
                    this.shouldShowRouteSettings = POIContextMenuInterface.setPOIAtGivenIndexAsBy(index,
                            shouldOverrideByPoint, requestedPosition);
                }
            }

            @Override
            public void onEnd() {
                // When adding to a copy, the returned flag is ignored and the listener always gets
                // CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY_WITH_COPY. Otherwise the flag
                // decides between route points and closing.
                ContextMenuBehaviourAfterAddingRoadPoint behaviourAfterAddingRoadPoint = shouldAddToCopy ?
                        ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY_WITH_COPY :
                        ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrClose(shouldShowRouteSettings);
                listener.onRoadPointAdded(behaviourAfterAddingRoadPoint);
            }
        };
    }

    /**
     * Mirrors createPoiByPointTask step for step, including the -1 position rule and the copy-mode
     * handling, but calls the by-area native setters.
     */
    public static RoadPointsRelatedTasks.RoadPointRelatedTask createPoiByAreaTask(final RoadPointAddedAware listener, final boolean shouldAddToCopy,
                                                                 final boolean shouldOverrideByPoint, final int index, final int requestedPosition) {
        return new RoadPointRelatedTask() {
            private boolean shouldShowRouteSettings;

            @Override
            public void executeRoadPointAction() {
                if (!shouldAddToCopy) {
                    AmAddressSearch.turnOffRoutePointsCopyMode();
                }
                if (requestedPosition == -1) {
                    this.shouldShowRouteSettings = POIContextMenuInterface.setPOIAtGivenIndexAsByArea(index);
                } else {
                    this.shouldShowRouteSettings = POIContextMenuInterface.setPOIAtGivenIndexAsByArea(index,
                            shouldOverrideByPoint, requestedPosition);
                }
            }

            @Override
            public void onEnd() {
                // The same rule as the by-point task: adding to a copy forces the copy
                // route-points behaviour regardless of shouldShowRouteSettings.
                ContextMenuBehaviourAfterAddingRoadPoint behaviourAfterAddingRoadPoint = shouldAddToCopy ?
                        ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY_WITH_COPY :
                        ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrClose(shouldShowRouteSettings);
                listener.onRoadPointAdded(behaviourAfterAddingRoadPoint);
            }
        };
    }
}
