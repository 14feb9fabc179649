package pl.galnovex.common.jni;

import java.io.Serializable;

/**
 * Distances in metres the route would have if the chosen point were added to it, set as its end
 * or navigated to directly, and whether the GPS position or the route start lies outside the map.
 * The no-argument form is the empty result: nothing calculated yet.
 */
public class RouteDistancesBasingOnNewRoutePoint implements Serializable {
    private final double addToRouteDistance;
    private final double addStartDistance;
    private final double targetDistance;
    private final double navigateDistance;
    private final boolean gpsLocationIsOutsideMap;
    private final boolean startLocationIsOutsideMap;

    public RouteDistancesBasingOnNewRoutePoint() {
        this(0.0, 0.0, 0.0, 0.0, false, false);
    }

    public RouteDistancesBasingOnNewRoutePoint(double addToRouteDistance, double addStartDistance, double targetDistance,
            double navigateDistance, boolean gpsLocationIsOutsideMap, boolean startLocationIsOutsideMap) {
        this.addToRouteDistance = addToRouteDistance;
        this.addStartDistance = addStartDistance;
        this.targetDistance = targetDistance;
        this.navigateDistance = navigateDistance;
        this.gpsLocationIsOutsideMap = gpsLocationIsOutsideMap;
        this.startLocationIsOutsideMap = startLocationIsOutsideMap;
    }

    public double getAddToRouteDistance() {
        return addToRouteDistance;
    }

    public double getAddStartDistance() {
        return addStartDistance;
    }

    public double getTargetDistance() {
        return targetDistance;
    }

    public double getNavigateDistance() {
        return navigateDistance;
    }

    public boolean isGpsLocationIsOutsideMap() {
        return gpsLocationIsOutsideMap;
    }

    public boolean isStartLocationIsOutsideMap() {
        return startLocationIsOutsideMap;
    }

    /**
     * True while no distance is known.
     */
    public boolean isEmpty() {
        return addToRouteDistance == 0.0 && addStartDistance == 0.0 && targetDistance == 0.0 && navigateDistance == 0.0;
    }
}
