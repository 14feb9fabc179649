/*
 * Gets the engine's route distances in runInNativeThread, keeps them in a field and hands that
 * field to the callback in onEnd. The field carries the value from one step to the next, so onEnd
 * passes null if runInNativeThread has not run.
 */
package pl.galnovex.common.map.ui.mvvm.pointoptionsbar.viewmodel.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint;
import pl.galnovex.common.map.task.generic.DirtyNativeTask;

/**
 * Hands onEnd the route distances the engine gives for the navigation point as a new route point.
 */
public final class GetRouteDistancesTask extends DirtyNativeTask {
    private final Function1<RouteDistancesBasingOnNewRoutePoint, Unit> onEnd;
    private RouteDistancesBasingOnNewRoutePoint distances;

    public GetRouteDistancesTask(Function1<? super RouteDistancesBasingOnNewRoutePoint, Unit> onEnd) {
        // The cast narrows the wildcard type so that invoke takes a
        // RouteDistancesBasingOnNewRoutePoint. The callback only ever receives that value.
        this.onEnd = (Function1<RouteDistancesBasingOnNewRoutePoint, Unit>) onEnd;
    }

    @Override
    public void onEnd() {
        super.onEnd();
        onEnd.invoke(distances);
    }

    @Override
    public void runInNativeThread() {
        distances = GpsStateAwareApplication.getAutoMapa().getRouteDistancesBasingOnNavigationPoint();
    }
}
