package pl.galnovex.common.jni;

/**
 * What setNavigationPointAtScreenCoordinates hit, from its int result code (the codes
 * UpdateLocationTask reads): above 0 a map point, -1 a POI, -2 a via point, -3 an alternative
 * route. No code is known for POI_ALT, so fromValue never returns it.
 */
public enum NavigationPointType {
    MAP,
    POI,
    POI_ALT,
    ROUTE_POINT,
    ALT_ROUTE;

    /**
     * Null for 0 and for codes below -3: nothing was hit that calls for a reaction.
     */
    public static NavigationPointType fromValue(int value) {
        if (value > 0) {
            return MAP;
        }
        switch (value) {
            case -1:
                return POI;
            case -2:
                return ROUTE_POINT;
            case -3:
                return ALT_ROUTE;
            default:
                return null;
        }
    }
}
