/*
 * A native task that reads the route distances for the navigation point in runInNativeThread and
 * hands them to a caller-supplied callback in onEnd. The routeDistances field carries the result
 * between those two methods. The task asks for the EXCLUSIVE executor type.
 */
package unnamed;

import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RouteDistanceTask extends AbstractNativeTask {
    public final Transformer4<RouteDistancesBasingOnNewRoutePoint, Unit> onEnd;
    public RouteDistancesBasingOnNewRoutePoint routeDistances;

    public RouteDistanceTask(Transformer4<? super RouteDistancesBasingOnNewRoutePoint, Unit> onEnd) {
        super();
        Intrinsics.checkNotNullParameter(onEnd, "onEnd");
        this.onEnd = (Transformer4<RouteDistancesBasingOnNewRoutePoint, Unit>) onEnd;
    }

    @Override
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.EXCLUSIVE;
    }

    @Override
    public void runInNativeThread() {
        this.routeDistances = GpsStateAwareApplication.getAutoMapa().getRouteDistancesBasingOnNavigationPoint();

        // A null result is replaced with a newly constructed RouteDistancesBasingOnNewRoutePoint,
        // so the callback does not receive null from this path.
        if (this.routeDistances == null) {
            this.routeDistances = new RouteDistancesBasingOnNewRoutePoint();
        }

    }

    @Override
    public void onEnd() {
        super.onEnd();
        this.onEnd.invoke(this.routeDistances);
    }
}
