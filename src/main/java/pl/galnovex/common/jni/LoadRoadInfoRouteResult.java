package pl.galnovex.common.jni;

import java.io.Serializable;

import pl.galnovex.common.jni.route.RouteType;

/**
 * What the engine reads from a saved route file: whether it failed (error 1: the file could not be
 * processed, 2: the route lies outside the map), and the route's departure (seconds, 0 for "now"),
 * route type and avoided road kinds. The engine fills the fields.
 */
public class LoadRoadInfoRouteResult implements Serializable {

    private boolean wasError;
    private int error;
    private long departure;
    private RouteType routeType;
    private boolean avoidHighways;
    private boolean avoidTolls;
    private boolean avoidFerries;

    public boolean getWasError() {
        return wasError;
    }

    public int getError() {
        return error;
    }

    public long getDeparture() {
        return departure;
    }

    public RouteType getRouteType() {
        return routeType;
    }

    public boolean getAvoidHighways() {
        return avoidHighways;
    }

    public boolean getAvoidTolls() {
        return avoidTolls;
    }

    public boolean getAvoidFerries() {
        return avoidFerries;
    }
}
