/*
 * Callback interface whose single method receives a RoutePoints object.
 */
package unnamed;

import pl.galnovex.common.jni.route.RoutePoints;

public interface RoutePointsListener {
    void onRoutePoints(RoutePoints routePoints);
}
