/*
 * Holds the street part of the engine's address search: the street text and two flags the engine
 * sets. EMPTY is one shared instance with an empty street and both flags false.
 */
package pl.galnovex.common.jni.route;

/**
 * The street chosen so far in the engine's address search. EMPTY stands for no street.
 */
public class StreetSearchResult {

    public static final StreetSearchResult EMPTY = new StreetSearchResult("", false, false);

    private final String street;
    private final boolean canBeDisplayedInSearchResults;
    private final boolean notValidRoutePoint;

    public StreetSearchResult(String street, boolean canBeDisplayedInSearchResults, boolean notValidRoutePoint) {
        this.street = street;
        this.canBeDisplayedInSearchResults = canBeDisplayedInSearchResults;
        this.notValidRoutePoint = notValidRoutePoint;
    }

    public String firstLine() {
        return street;
    }

    public boolean canBeDisplayedInSearchResults() {
        return canBeDisplayedInSearchResults;
    }

    /**
     * A negative flag: true means this street alone does not give a point a route can be set to.
     * EMPTY has it false.
     */
    public boolean isNotValidRoutePoint() {
        return notValidRoutePoint;
    }
}
