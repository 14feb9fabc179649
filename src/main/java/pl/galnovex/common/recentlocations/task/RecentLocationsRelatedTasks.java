/*
 * Builds and runs tasks that act on one entry of the recent-locations list, chosen by its index,
 * by calling RecentLocations and AmAddressSearch and then reporting back to a listener. Each
 * create method returns a RoadPointRelatedTask. Its executeRoadPointAction makes the change, and
 * its onEnd, where overridden, notifies the caller. The short static wrappers only pass a freshly
 * built task to the inherited executeRoadPointTask. Tasks that place a point on the route store
 * the native call's result in a per-task field during executeRoadPointAction and read it in onEnd,
 * so the action must run before onEnd for the right dialog behaviour to be chosen.
 */
package pl.galnovex.common.recentlocations.task;

import pl.galnovex.common.jni.AmAddressSearch;
import pl.galnovex.common.jni.RecentLocations;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.map.task.route.RoadPointsRelatedTasks;
import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;

import unnamed.MapRouteController;
import unnamed.RoadPointAddedAware;
import unnamed.RoadPointFragment;

/**
 * Holds no state of its own: every member is static and builds a new task instance, so one task
 * object is never shared between calls.
 */
public class RecentLocationsRelatedTasks extends RoadPointsRelatedTasks {

    /**
     * Runs the task from createDestinationWithoutViaTask, then asks the map route controller to
     * refresh; the refresh is issued right after the task is handed to executeRoadPointTask, and
     * nothing here waits for its onEnd.
     */
    public static void setDestinationAndRefresh(final RoadPointAddedAware listener, final int pointIndex) {
        executeRoadPointTask(createDestinationWithoutViaTask(listener, pointIndex));
        MapRouteController.getInstance().refresh();
    }

    public static void showOnMap(final int pointIndex) {
        executeRoadPointTask(createShowOnMapTask(pointIndex));
    }

    public static void setAsFinish(final RoadPointAddedAware listener, final int pointIndex) {
        executeRoadPointTask(createFinishTask(listener, pointIndex));
    }

    /**
     * The name is passed straight through to the native call; with no onEnd override, completion
     * is left to the inherited onEnd.
     */
    public static RoadPointRelatedTask createAddFavoriteTask(final int pointIndex, final StringValue name) {
        return new RoadPointRelatedTask() {
            @Override public void executeRoadPointAction() {
                RecentLocations.addRecentLocationAtGivenIndexAsFavorite(pointIndex, name);
            }
        };
    }

    public static RoadPointRelatedTask createAddWorkTask(final int pointIndex) {
        return new RoadPointRelatedTask() {
            @Override public void executeRoadPointAction() {
                RecentLocations.addRecentLocationAtGivenIndexAsWork(pointIndex);
            }
        };
    }

    /**
     * shouldRearrangePoints, pointsListIndex and positionOnRoute are forwarded unchanged to
     * setRecentLocationAtGivenIndexAsByPoint, whose boolean result later picks the dialog
     * behaviour.
     */
    public static RoadPointRelatedTask createSetByPointTask(final RoadPointAddedAware listener,
                                                            final boolean addToCopy,
                                                            final boolean shouldRearrangePoints,
                                                            final int pointsListIndex,
                                                            final int positionOnRoute) {
        return new RoadPointRelatedTask() {
            // Written in executeRoadPointAction from the native result and read in onEnd; it stays
            // false if onEnd somehow runs without the action.
            private boolean shouldShowRouteSettings;

            @Override
            public void executeRoadPointAction() {
                // Copy mode is switched off only when the point should not go into the copy; with
                // addToCopy true, the mode is left as it is.
                if (!addToCopy) {
                    AmAddressSearch.turnOffRoutePointsCopyMode();
                }

                shouldShowRouteSettings = RecentLocations.setRecentLocationAtGivenIndexAsByPoint(shouldRearrangePoints,
                                                                                                 pointsListIndex,
                                                                                                 positionOnRoute);
            }

            @Override
            public void onEnd() {
                // super.onEnd runs before the listener is told; the start and finish tasks do not
                // call it.
                super.onEnd();
                // With addToCopy true, the dialog closes into the route-points view with copy
                // whatever the native flag says; otherwise the flag decides, so addToCopy false
                // with a native true gives forRoutePointsOrPlaces(true).
                final ContextMenuBehaviourAfterAddingRoadPoint behaviour = addToCopy ? ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY_WITH_COPY
                        : ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrPlaces(shouldShowRouteSettings);
                listener.onRoadPointAdded(behaviour);
            }
        };
    }

    public static void removeAll(final RoadPointFragment fragment) {
        executeRoadPointTask(createRemoveAllTask(fragment));
    }

    /**
     * Unlike createRemoveAllTask, this onEnd calls the listener without a null check, so listener
     * must not be null.
     */
    public static RoadPointRelatedTask createRemoveAndRefreshTask(final RoadPointFragment listener, final int pointIndex) {
        return new RoadPointRelatedTask() {
            @Override public void executeRoadPointAction() {
                RecentLocations.removeRecentLocationAtGivenIndex(pointIndex);
            }

            @Override public void onEnd() {
                listener.onRecentLocationsRemoved();
            }
        };
    }

    public static RoadPointRelatedTask createShowOnMapTask(final int pointIndex) {
        return new RoadPointRelatedTask() {
            @Override public void executeRoadPointAction() {
                RecentLocations.showRecentLocationAtGivenIndexOnMap(pointIndex);
            }

            // The empty override replaces the inherited onEnd, so nothing runs after the location
            // is shown.
            @Override public void onEnd() {
            }
        };
    }

    public static RoadPointRelatedTask createRemoveTask(final int pointIndex) {
        return new RoadPointRelatedTask() {
            @Override public void executeRoadPointAction() {
                RecentLocations.removeRecentLocationAtGivenIndex(pointIndex);
            }

            // The empty override replaces the inherited onEnd, so the removal reports to nobody.
            @Override public void onEnd() {
            }
        };
    }

    /**
     * Removes without any callback; removeAtAndRefresh is the variant that tells a fragment
     * afterwards.
     */
    public static void removeAt(final int position) {
        executeRoadPointTask(createRemoveTask(position));
    }

    /**
     * Same flow as createSetByPointTask, including the copy-mode rule and the choice of behaviour,
     * but the native call is setRecentLocationAtGivenIndexAsByArea.
     */
    public static RoadPointRelatedTask createSetByAreaTask(final RoadPointAddedAware listener,
                                                           final boolean addToCopy,
                                                           final boolean shouldRearrangePoints,
                                                           final int pointsListIndex,
                                                           final int positionOnRoute) {
        return new RoadPointRelatedTask() {
            private boolean shouldShowRouteSettings;

            @Override
            public void executeRoadPointAction() {
                if (!addToCopy) {
                    AmAddressSearch.turnOffRoutePointsCopyMode();
                }

                shouldShowRouteSettings = RecentLocations.setRecentLocationAtGivenIndexAsByArea(shouldRearrangePoints,
                                                                                                pointsListIndex,
                                                                                                positionOnRoute);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                final ContextMenuBehaviourAfterAddingRoadPoint behaviour = addToCopy ? ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AND_GO_TO_ROUTE_POINTS_ACTIVITY_WITH_COPY
                        : ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrPlaces(shouldShowRouteSettings);
                listener.onRoadPointAdded(behaviour);
            }
        };
    }

    /**
     * post is the list index, passed on as the task's pointIndex.
     */
    public static void addAsWork(final int post) {
        executeRoadPointTask(createAddWorkTask(post));
    }

    /**
     * Always turns copy mode off first, with no addToCopy option, and its onEnd does not call
     * super.onEnd.
     */
    public static RoadPointRelatedTask createFinishTask(final RoadPointAddedAware listener, final int pointIndex) {
        return new RoadPointRelatedTask() {
            private boolean shouldShowRouteSettings;

            @Override
            public void executeRoadPointAction() {
                AmAddressSearch.turnOffRoutePointsCopyMode();
                shouldShowRouteSettings = RecentLocations.setRecentLocationAtGivenIndexAsFinish(pointIndex);
            }

            @Override
            public void onEnd() {
                // The native call's boolean result selects which behaviour forRoutePointsOrPlaces
                // returns.
                listener.onRoadPointAdded(ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrPlaces(shouldShowRouteSettings));
            }
        };
    }

    public static void setByPoint(final RoadPointAddedAware listener,
                                  final boolean addToCopy,
                                  final boolean shouldRearrangePoints,
                                  final int pointIndex,
                                  final int positionOnRoute) {
        executeRoadPointTask(createSetByPointTask(listener, addToCopy, shouldRearrangePoints, pointIndex, positionOnRoute));
    }

    public static void removeAtAndRefresh(final RoadPointFragment fragment, final int position) {
        executeRoadPointTask(createRemoveAndRefreshTask(fragment, position));
    }

    /**
     * A null listener is allowed: the whole list is still cleared, and onEnd then does nothing.
     */
    public static RoadPointRelatedTask createRemoveAllTask(final RoadPointFragment listener) {
        return new RoadPointRelatedTask() {
            @Override public void executeRoadPointAction() {
                RecentLocations.removeAllRecentLocations();
            }

            @Override public void onEnd() {
                if (listener != null) {
                    listener.onRecentLocationsRemoved();
                }
            }
        };
    }

    /**
     * Same sequence as setDestinationAndRefresh, but it uses the task from
     * createDestinationWithViaTask; the refresh is again issued right after the hand-off.
     */
    public static void setAsDestinationWithViaPointsAndRefresh(final RoadPointAddedAware listener, final int pointIndex) {
        executeRoadPointTask(createDestinationWithViaTask(listener, pointIndex));
        MapRouteController.getInstance().refresh();
    }

    /**
     * The native call's result is not kept, so onEnd always closes the dialog with
     * CLOSE_DIALOG_AFTER_GO_TO_SELECTED.
     */
    public static RoadPointRelatedTask createDestinationWithViaTask(final RoadPointAddedAware listener, final int pointIndex) {
        return new RoadPointRelatedTask() {
            @Override
            public void executeRoadPointAction() {
                AmAddressSearch.turnOffRoutePointsCopyMode();
                RecentLocations.addRecentLocationAtGivenIndexAsDestinationWithViaPointsRemoval(pointIndex);
            }

            @Override
            public void onEnd() {
                listener.onRoadPointAdded(ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AFTER_GO_TO_SELECTED);
            }
        };
    }

    public static void setByArea(final RoadPointAddedAware listener, final boolean addToCopy, final boolean shouldRearrangePoints, final int pointIndex, final int positionOnRoute) {
        executeRoadPointTask(createSetByAreaTask(listener, addToCopy, shouldRearrangePoints, pointIndex, positionOnRoute));
    }

    public static void addHome(final int post) {
        executeRoadPointTask(createAddHomeTask(post));
    }

    public static void setAsStart(final RoadPointAddedAware listener, final int pointIndex) {
        executeRoadPointTask(createStartTask(listener, pointIndex));
    }

    /**
     * Mirrors createFinishTask: copy mode is turned off unconditionally, and the native result
     * picks the behaviour given to the listener.
     */
    public static RoadPointRelatedTask createStartTask(final RoadPointAddedAware listener, final int pointIndex) {
        return new RoadPointRelatedTask() {
            private boolean shouldShowRouteSettings;

            @Override
            public void executeRoadPointAction() {

                AmAddressSearch.turnOffRoutePointsCopyMode();
                shouldShowRouteSettings = RecentLocations.setRecentLocationAtGivenIndexAsStart(pointIndex);
            }

            @Override
            public void onEnd() {
                listener.onRoadPointAdded(ContextMenuBehaviourAfterAddingRoadPoint.forRoutePointsOrPlaces(shouldShowRouteSettings));
            }
        };
    }

    /**
     * Like createAddWorkTask, this has no onEnd override, so only the inherited completion step
     * runs.
     */
    public static RoadPointRelatedTask createAddHomeTask(final int pointIndex) {
        return new RoadPointRelatedTask() {
            @Override public void executeRoadPointAction() {
                RecentLocations.addRecentLocationAtGivenIndexAsHome(pointIndex);
            }
        };
    }

    /**
     * Differs from createDestinationWithViaTask only in the native call; the copy-mode step and
     * the fixed dialog behaviour are the same.
     */
    public static RoadPointRelatedTask createDestinationWithoutViaTask(final RoadPointAddedAware listener, final int pointIndex) {
        return new RoadPointRelatedTask() {
            @Override
            public void executeRoadPointAction() {
                AmAddressSearch.turnOffRoutePointsCopyMode();
                RecentLocations.addRecentLocationAtGivenIndexAsDestinationWithoutViaPointsRemoval(pointIndex);
            }

            @Override
            public void onEnd() {
                listener.onRoadPointAdded(ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AFTER_GO_TO_SELECTED);
            }
        };
    }

    public static void addFavorite(final int pointIndex, final StringValue name) {
        executeRoadPointTask(createAddFavoriteTask(pointIndex, name));
    }
}
