/*
 * Native task that backs up the route points, confirms the temporary list and then schedules a
 * road by point selection that reports back to the listener.
 */
package pl.galnovex.common.map.ui.mvvm.pointoptionsbar.model.usecase.task;

import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;
import pl.galnovex.common.map.task.route.RoadPointsAddedFromMapTasks;

import kotlin.jvm.internal.Intrinsics;
import unnamed.RoadPointAddedAware;
import unnamed.TtlBound;
import unnamed.TtlCalculator;

public final class AddNavigationPointAsLastViaTask extends DirtyNativeTask implements TtlBound {
    private final RoadPointAddedAware listener;
    private final RouteType routeType;
    private int ttl;

    public AddNavigationPointAsLastViaTask(RoadPointAddedAware listener, RouteType routeType) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.routeType = routeType;
        // number of ticks that fit into 10 seconds
        this.ttl = (int) (10000L / calculateTtl());
    }

    @Override
    public int nextTtl() {
        // Returns the current count and then lowers it, so with ttl 20 the calls give 20, 19, 18
        // and so on.
        return this.ttl--;
    }

    @Override
    public int calculateTtl() {
        // Runs in the constructor, where a result of 500 gives a ttl of 20. A result of zero would
        // make that division throw.
        return TtlCalculator.calculate(this);
    }

    @Override
    public void runInNativeThread() {
        AmRoute.makeBackupOfRoutePoints();
        AmRoute.confirmTempRoutePointsList();
        RoadPointsAddedFromMapTasks.scheduleRoadByPointSelection(this.listener, this.routeType);
    }
}
