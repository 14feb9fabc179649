/*
 * Deletes all route points on the native thread and records whether a route is still calculated
 * afterwards; onEnd then clears the calculated flag if none is left and broadcasts a routeDeleted
 * intent.
 */
package pl.galnovex.common.map.task.route;

import android.content.Intent;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

import unnamed.BroadcastActions;
import unnamed.RouteStateController;

public class RouteDeleteTask extends DirtyNativeTask
{
    /**
     * Written in runInNativeThread and read in onEnd, so it holds its default false until the
     * native step has run.
     */
    private boolean isRouteNotCalculated;

    @Override
    public void onEnd()
    {
        super.onEnd();
        if (isRouteNotCalculated)
        {
            // Only ever cleared here, never set to true.
            RouteStateController.setRouteCalculated(false);
        }
        Intent intent = new Intent(BroadcastActions.RouteActions.routeDeleted);
        AppBase.getAppCtx().sendBroadcast(intent);
    }

    @Override
    public void runInNativeThread()
    {
        AmRoute.deleteAllRoutePoints();
        // Checked after deletion, so it reflects the state with no route points left.
        isRouteNotCalculated = !AmRoute.isRouteCalculated();
    }

}
