/*
 * Starts route point operations. Each public entry point builds a BaseTask.RoutePointTask whose
 * computePoint calls one AmRoute routine with the given route and returns its
 * InfoAfterAddingRoadPoint, then hands the task to BaseTask.execute. The two add-destination tasks
 * override onEnd to report back to the listener on the main thread: either a route update that
 * closes the dialog, or the failure info. Centering uses a plain ActionStep passed to
 * BaseTask.run.
 */
package unnamed;

import pl.galnovex.common.map.ui.dialog.ContextMenuBehaviourAfterAddingRoadPoint;

import android.os.Handler;
import android.os.Looper;

import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.StringValue;
import pl.galnovex.common.jni.route.InfoAfterAddingRoadPoint;
import pl.galnovex.common.jni.route.RouteType;

public class RoutePointSelection extends BaseTask {
    /**
     * Sets the road start from the given route; completion is left to the default onEnd of
     * RoutePointTask.
     */
    public static void selectStartPoint(RoutePointListener routePointListener, RouteType routeType, StringValue route) {
        BaseTask.execute(createStartSelectionTask(routePointListener, routeType, route));
    }

    /**
     * The step centers the navigation point on the map. Its onEnd keeps the base behaviour and
     * then, on the main thread, tells the listener to close the dialog.
     */
    public static BaseTask.ActionStep createCenterPointTask(final RoutePointListener listener) {
        return new BaseTask.ActionStep() {
            @Override
            public void executeRoadPointAction() {
                AmRoute.centerNavigationPointOnMap();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                RoutePointSelection.runOnMainThread(() -> listener.onRouteUpdated(ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG));
            }
        };
    }

    /**
     * The shared registry listeners are notified right after the task is handed to execute, not
     * from the task's onEnd.
     */
    public static void addDestinationKeepingStart(RoutePointListener routePointListener, RouteType routeType, StringValue route) {
        BaseTask.execute(createAddDestinationKeepingStartTask(routePointListener, routeType, route));
        CallbackRegistry.getSharedInstance().notifyListeners();
    }

    public static void selectRoadByArea(RoutePointListener routePointListener, RouteType routeType, StringValue route) {
        BaseTask.execute(createSelectRoadByAreaTask(routePointListener, routeType, route));
    }

    public static void selectRoadByPoint(RoutePointListener routePointListener, RouteType routeType, StringValue route) {
        BaseTask.execute(createSelectRoadByPointTask(routePointListener, routeType, route));
    }

    /**
     * Follows the same order as addDestinationKeepingStart: execute the task, then notify the
     * shared registry.
     */
    public static void addDestination(RoutePointListener routePointListener, RouteType routeType, StringValue route) {
        BaseTask.execute(createAddDestinationTask(routePointListener, routeType, route));
        CallbackRegistry.getSharedInstance().notifyListeners();
    }

    /**
     * An anonymous task with no onEnd override, so completion is handled entirely by
     * RoutePointTask.
     */
    public static BaseTask.RoutePointTask createStartSelectionTask(RoutePointListener listener,
                                                             RouteType routeType, final StringValue route) {
        return new BaseTask.RoutePointTask(listener, routeType) {
            @Override
            public InfoAfterAddingRoadPoint computePoint() {
                return AmRoute.onRoadStartSelectionChanged(route);
            }
        };
    }

    /**
     * Hands the ActionStep to BaseTask.run, while the route point tasks in this class go through
     * BaseTask.execute.
     */
    public static void centerOnPoint(RoutePointListener routePointListener) {
        BaseTask.run(createCenterPointTask(routePointListener));
    }

    public static BaseTask.RoutePointTask createAddDestinationTask(final RoutePointListener listener,
                                                             RouteType routeType, final StringValue route) {
        return new BaseTask.RoutePointTask(listener, routeType) {
            @Override
            public void onEnd() {
                // this.result holds the task's InfoAfterAddingRoadPoint. On success, the listener
                // is told to close the dialog after going to the selected point, and the GPS
                // settings check runs with false. Otherwise the listener receives the result
                // describing why adding failed.
                if (this.result.roadPointAddedWithSuccess()) {
                    RoutePointSelection.runOnMainThread(() -> listener.onRouteUpdated(ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AFTER_GO_TO_SELECTED));
                    // Called directly in onEnd, outside the main-thread post above, and before
                    // returning so the failure branch is skipped.
                    showGpsSettingsIfDisabledRunOnlyInNativeTask(false);
                    return;
                }
                // reportFailure reads this.result when the posted runnable runs on the main
                // thread.
                RoutePointSelection.runOnMainThread(() -> {
                    reportFailure(listener);
                });
            }

            @Override
            public InfoAfterAddingRoadPoint computePoint() {
                // Adds the point as destination through the AmRoute variant that also removes via
                // points.
                return AmRoute.addNavigationPointAsDestinationWithViaPointsRemoval(route);
            }

            public final void reportFailure(RoutePointListener listener) {
                listener.onRoadPointInfo(this.result);
            }
        };
    }

    public static BaseTask.RoutePointTask createAddDestinationKeepingStartTask(final RoutePointListener listener,
                                                                         RouteType routeType, final StringValue route) {
        return new BaseTask.RoutePointTask(listener, routeType) {
            @Override
            public void onEnd() {
                // Uses the same success and failure split as the plain add-destination task; only
                // computePoint differs.
                if (this.result.roadPointAddedWithSuccess()) {
                    RoutePointSelection.runOnMainThread(() -> listener.onRouteUpdated(ContextMenuBehaviourAfterAddingRoadPoint.CLOSE_DIALOG_AFTER_GO_TO_SELECTED));
                    showGpsSettingsIfDisabledRunOnlyInNativeTask(false);
                    return;
                }
                RoutePointSelection.runOnMainThread(() -> {
                    reportFailure(listener);
                });
            }

            private void reportFailure(RoutePointListener listener) {
                listener.onRoadPointInfo(this.result);
            }

            @Override
            public InfoAfterAddingRoadPoint computePoint() {
                // Route points are backed up first; only then is the point added as destination
                // while the start point is kept.
                AmRoute.makeBackupOfRoutePoints();
                return AmRoute.addNavigationPointAsDestinationWithoutResettingStartPoint(route);
            }
        };
    }

    public static void runOnMainThread(Runnable runnable){
        runOnUiThread(runnable);
    }

    /**
     * On the main looper, the runnable runs synchronously before this returns; otherwise it is
     * queued to the main looper and runs later. Looper.myLooper is null on a thread without a
     * looper, which also takes the post branch.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static BaseTask.RoutePointTask createSelectRoadByAreaTask(final RoutePointListener listener,
                                                               RouteType routeType, final StringValue route) {
        return new BaseTask.RoutePointTask(listener, routeType) {
            @Override
            public InfoAfterAddingRoadPoint computePoint() {
                // Selection by area with no recalculation, unlike the by-point task below.
                return AmRoute.onRoadByAreaSelectionChanged(route);
            }
        };
    }

    public static BaseTask.RoutePointTask createSelectRoadEndTask(RoutePointListener listener,
                                                            RouteType routeType, final StringValue route) {
        return new BaseTask.RoutePointTask(listener, routeType) {
            @Override
            public InfoAfterAddingRoadPoint computePoint() {
                // Selects the road end from the given route; completion uses the default
                // RoutePointTask onEnd.
                return AmRoute.onRoadEndSelectionChanged(route);
            }
        };
    }

    public static BaseTask.RoutePointTask createSelectRoadByPointTask(RoutePointListener listener,
                                                                RouteType routeType, final StringValue route) {
        return new BaseTask.RoutePointTask(listener, routeType) {
            @Override
            public InfoAfterAddingRoadPoint computePoint() {
                // The road is recalculated right after the by-point selection. The method returns
                // the selection result, not anything from the calculation.
                InfoAfterAddingRoadPoint result = AmRoute.onRoadByPointSelectionChanged(route);
                AmRoute.roadCalculate(false);
                return result;
            }
        };
    }

    public static void selectRoadEnd(RoutePointListener routePointListener, RouteType routeType, StringValue route) {
        BaseTask.execute(createSelectRoadEndTask(routePointListener, routeType, route));
    }
}
