package unnamed;

import pl.galnovex.common.jni.RoadTypeDeny;
import pl.galnovex.common.jni.route.RoutePoints;
import pl.galnovex.common.route.routeselection.model.RouteDepartureWrapper;
import pl.galnovex.common.route.routeselection.model.RouteTypeWrapper;

/**
 * Receives the route state read after a route edit (see RouteTransaction).
 */
public interface RouteListCallbacks extends TaskCallbacks {
    void onRouteParametersChanged(RoutePoints points, RouteTypeWrapper routeType, RouteDepartureWrapper departure, boolean changed, RoadTypeDeny deny, boolean force);
}
