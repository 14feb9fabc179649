/*
 * Bound function reference passed to RouteDistanceTask. Calling it forwards the distances to
 * CarSearchViewModel.handleRouteDistances, which posts them to the main thread.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import pl.galnovex.common.jni.RouteDistancesBasingOnNewRoutePoint;
import kotlin.Unit;

public final class RouteDistancesFunction extends FunctionReferenceImpl implements Transformer4 {
    public RouteDistancesFunction(Object obj) {
        // Arity 1, the name and the signature strings are only reference metadata; the actual call
        // is written directly in invoke.
        super(1, obj, CarSearchViewModel.class, "onGotRouteDistancesBasingOnNewRoutePoint", "onGotRouteDistancesBasingOnNewRoutePoint(Lpl/galnovex/common/jni/RouteDistancesBasingOnNewRoutePoint;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((RouteDistancesBasingOnNewRoutePoint) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(RouteDistancesBasingOnNewRoutePoint p1) {
        CarSearchViewModel.handleRouteDistances((CarSearchViewModel) this.receiver, p1);
    }
}
