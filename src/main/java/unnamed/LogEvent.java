package unnamed;

import pl.galnovex.common.jni.AmRoute;
import pl.galnovex.common.jni.route.RouteType;
import pl.galnovex.common.jni.route.SectionAccept;

/**
 * A route-settings change to act on: the route type, the section acceptances and the route id (or
 * start time) it applies to. execute() carries it out: with a route calculated, dispatch() asks for the
 * route again with these settings; without one, onComplete() runs instead.
 */
public abstract class LogEvent implements Action2 {
    public final RouteType type;
    public final SectionAccept accept;
    public final long routeId;

    public LogEvent(RouteType type, SectionAccept accept, long routeId) {
        this.type = type;
        this.accept = accept;
        this.routeId = routeId;
    }

    public abstract void dispatch();

    public abstract void onComplete();

    @Override
    public void execute() {
        if (AmRoute.isRouteCalculated()) {
            dispatch();
        } else {
            onComplete();
        }
    }
}
