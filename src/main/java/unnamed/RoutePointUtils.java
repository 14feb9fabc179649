package unnamed;

import pl.galnovex.common.jni.route.RoutePoint;

/**
 * Comparisons of route points.
 */
public final class RoutePointUtils {

    /**
     * True when both points are given and lie at the same place.
     */
    public static boolean isSameLocation(RoutePoint first, RoutePoint second) {
        return first != null && second != null && first.equalsGeo(second);
    }
}
