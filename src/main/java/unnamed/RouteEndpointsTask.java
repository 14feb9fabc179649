/*
 * A native task that reads the route points on the native thread and, when it ends, tells a Kotlin
 * callback whether a start and an end position exist. runInNativeThread stores its result in
 * routePoints and onEnd reads that field later, so onEnd relies on the native step having run;
 * while routePoints is still null, both flags come out false.
 */
package unnamed;

import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.jni.route.RoutePoint;
import pl.galnovex.common.jni.route.RoutePoints;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RouteEndpointsTask extends AbstractNativeTask {

    public RoutePoints routePoints;
    public final Function2<Boolean, Boolean, Unit> onEndCallback;

    public RouteEndpointsTask(Function2<? super Boolean, ? super Boolean, Unit> onEnd) {
        super();
        Intrinsics.checkNotNull(onEnd, "onEnd");
        // The wildcard-typed callback is kept under its exact type, since it is only ever invoked
        // with Boolean arguments.
        this.onEndCallback = (Function2<Boolean, Boolean, Unit>) onEnd;
    }

    @Override
    public EventBus2.ExecutorType getExecutorType() {
        return EventBus2.ExecutorType.EXCLUSIVE;
    }

    @Override
    public void onEnd() {
        super.onEnd();
        RoutePoints points = this.routePoints;
        RoutePoint start = points != null ? points.getStart() : null;
        GeoPoint startPos = start != null ? start.getGeoPoint() : null;
        RoutePoints points2 = this.routePoints;
        // An endpoint counts as present only when the route points, the point and its GeoPoint are
        // all non-null.
        boolean hasStart = startPos != null;
        RoutePoint end = points2 != null ? points2.getEnd() : null;
        GeoPoint endPos = end != null ? end.getGeoPoint() : null;
        boolean hasEnd = endPos != null;
        // The parent's onEnd runs first, and the callback then gets the start flag first and the
        // end flag second.
        onEndCallback.invoke(Boolean.valueOf(hasStart), Boolean.valueOf(hasEnd));
    }

    @Override
    public void runInNativeThread() {
        this.routePoints = AmRoute.getOrgRoutePoints();
    }
}
