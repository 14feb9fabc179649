/*
 * Starts route calculation toward a GeoPoint by building BaseTask action steps that configure
 * AmRoute and then running them. One step broadcasts when its work finishes. The other calculates
 * with the GPS-pending start and then marks the route active in RouteStateController. A separate
 * entry point posts a route-points task to EventBus2 and passes the result to a listener.
 */
package unnamed;

import android.content.Intent;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.map.task.route.StartAsGpsPending;
import pl.galnovex.common.util.PrefKeys;

public class RouteLauncher extends BaseTask {

    public static void navigateTo(GeoPoint destination, long routeParameters, boolean calculateOnly) {
        run(createRouteTask(destination, routeParameters, calculateOnly));
    }

    public static void runWithResult(final RoutePointsListener listener) {
        // The listener receives only the route points taken from the task's result.
        EventBus2.getInstance().runTask(new RoutePointsTask2(), result -> listener.onRoutePoints(result.getRoutePoints()));
    }

    /**
     * The returned step does nothing until it is run. navigateTo hands it straight to run.
     */
    public static BaseTask.ActionStep createRouteTask(final GeoPoint destination, final long routeParameters, final boolean calculateOnly) {
        return new ActionStep() {
            @Override
            public void executeRoadPointAction() {
                double latitude = destination.getLatitude();
                // AmRoute takes longitude first and latitude second.
                AmRoute.onDriveThereSelectedNoRouteDelete(destination.getLongitude(), latitude);
                AmRoute.setRouteParameters(null, routeParameters);
                AmRoute.roadCalculateOnly(calculateOnly);
                // Calculation finishing is signalled by the calculationFinishedAction broadcast
                // from this native task; AppBase decides when the task runs.
                AppBase.scheduleTaskInOnRouteCalculatedBroadcastReceiver(new AbstractNativeTask() {
                    @Override
                    public void runInNativeThread() {
                        AppBase.getAppCtx().sendBroadcast(new Intent(PrefKeys.IntentActions.calculationFinishedAction));
                    }
                });
            }
        };
    }

    public static void navigateWithGpsPending(GeoPoint destination, long routeParameters, boolean calculateOnly) {
        // StartAsGpsPending(false) is posted on the event bus before the step runs, and it is also
        // run directly inside the step.
        EventBus2.getInstance().post(new StartAsGpsPending(false));
        run(createRouteWithAutoMap(destination, routeParameters, calculateOnly));
    }

    public static BaseTask.ActionStep createRouteWithAutoMap(final GeoPoint destination, final long routeParameters, final boolean calculateOnly) {
        return new ActionStep() {
            // Written by executeRoadPointAction and read by onEnd. It stays false if the action
            // never ran, so onEnd then changes no route state.
            public boolean routeCalculated = false;
            @Override
            public void executeRoadPointAction() {
                double latitude = destination.getLatitude();
                AmRoute.onDriveThereSelectedNoRouteDelete(destination.getLongitude(), latitude);
                AmRoute.setRouteParameters(null, routeParameters);
                AmRoute.roadCalculateOnly(calculateOnly);
                new StartAsGpsPending(false).runInNativeThread();
                // Records whether AmRoute holds a calculated route straight after the pending
                // start has run.
                routeCalculated = AmRoute.isRouteCalculated();
            }

            @Override
            public void onEnd() {
                // Only a calculated route is marked both calculated and active; super.onEnd runs
                // in either case.
                if(routeCalculated) {
                    RouteStateController.setRouteCalculated(true);
                    RouteStateController.setRouteActive(true);
                }
                super.onEnd();
            }
        };
    }
}
