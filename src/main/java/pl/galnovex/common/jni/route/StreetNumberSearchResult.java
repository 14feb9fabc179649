package pl.galnovex.common.jni.route;

/**
 * The street number chosen so far in the engine's address search. EMPTY stands for none.
 */
public class StreetNumberSearchResult {

    public static final StreetNumberSearchResult EMPTY = new StreetNumberSearchResult("", false);

    private final String streetNumber;
    private final boolean validRoutePoint;

    public StreetNumberSearchResult(String streetNumber, boolean validRoutePoint) {
        this.streetNumber = streetNumber;
        this.validRoutePoint = validRoutePoint;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    /** The number gives a point a route can be set to. */
    public boolean isValidRoutePoint() {
        return validRoutePoint;
    }
}
