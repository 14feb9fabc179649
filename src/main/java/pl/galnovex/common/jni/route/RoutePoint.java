/*
 * Describes one route point as the engine reports it; it is built once in the constructor and read
 * through getters. The position is kept as two doubles plus the geoPointNull flag, and
 * getGeoPoint, isValidRoutePoint and equalsGeo all read that flag. viaOrder is the only value that
 * can change after construction, set by whoever numbers the via points. The point is Serializable,
 * but routePointDescription is transient and is left out.
 */
package pl.galnovex.common.jni.route;

import java.io.Serializable;

import pl.galnovex.common.jni.GeoPoint;
import unnamed.RoutePointDescription;

/**
 * One point of the route (start, via or end) as the engine reports it: its place and address, its
 * position (none when the point is not set), how it was set, whether it was visited, the time to
 * reach it and, for delivery routes, its description.
 */
public class RoutePoint implements Serializable {

    private final String placeName;
    private final String address;
    private final String description;
    private final String placeDataExtra;
    /**
     * True when the point has no position; getGeoPoint then ignores latitude and longitude.
     */
    private final boolean geoPointNull;
    private final double latitude;
    private final double longitude;
    private final boolean setByArea;
    private final boolean setFromCurrentLocation;
    private final boolean visited;
    private final boolean removedAndVisitedVia;
    private final int secondsToPoint;
    private final int expectedVisitTime;
    private final double distanceToCurrentLocation;
    /**
     * Transient, so a copy made through Java serialization has this field null and hasDescription
     * returns false on it.
     */
    private final transient RoutePointDescription routePointDescription;
    /** The number the route list shows on a via point; a lone via is number 1. */
    private int viaOrder = 1;

    public RoutePoint(String placeName, String address, String description, String placeDataExtra, boolean geoPointNull,
                      double latitude, double longitude, boolean setByArea, boolean setFromCurrentLocation, boolean visited,
                      boolean removedAndVisitedVia, int secondsToPoint, int expectedVisitTime, double distanceToCurrentLocation,
                      RoutePointDescription routePointDescription) {
        this.placeName = placeName;
        this.address = address;
        this.description = description;
        this.placeDataExtra = placeDataExtra;
        this.geoPointNull = geoPointNull;
        this.latitude = latitude;
        this.longitude = longitude;
        this.setByArea = setByArea;
        this.setFromCurrentLocation = setFromCurrentLocation;
        this.visited = visited;
        this.removedAndVisitedVia = removedAndVisitedVia;
        this.secondsToPoint = secondsToPoint;
        this.expectedVisitTime = expectedVisitTime;
        this.distanceToCurrentLocation = distanceToCurrentLocation;
        this.routePointDescription = routePointDescription;
    }

    public int getViaOrder() {
        return viaOrder;
    }

    public void setViaOrder(int viaOrder) {
        this.viaOrder = viaOrder;
    }

    /**
     * A null place name, address or description comes back as an empty string, so callers can use
     * them without a null check; placeDataExtra is returned as stored.
     */
    public String getPlaceName() {
        return placeName == null ? "" : placeName;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getPlaceDataExtra() {
        return placeDataExtra;
    }

    public boolean isGeoPointNull() {
        return geoPointNull;
    }

    public GeoPoint getGeoPoint() {
        // Returns GeoPoint.nullObject() when the point has no position; otherwise builds a new
        // GeoPoint from the stored coordinates on each call.
        return geoPointNull ? GeoPoint.nullObject() : new GeoPoint(latitude, longitude);
    }

    /** A point is valid once it has a position. */
    public boolean isValidRoutePoint() {
        return !geoPointNull;
    }

    public boolean equalsGeo(RoutePoint other) {
        // Compares coordinates with exact double equality, so points that differ only by rounding
        // are not equal. Two points without a position are equal only when their stored
        // coordinates also match.
        return other != null && geoPointNull == other.geoPointNull && latitude == other.latitude && longitude == other.longitude;
    }

    public boolean isSetByArea() {
        return setByArea;
    }

    public boolean isSetFromCurrentLocation() {
        return setFromCurrentLocation;
    }

    public boolean isVisited() {
        return visited;
    }

    public boolean isRemovedAndVisitedVia() {
        return removedAndVisitedVia;
    }

    public int getSecondsToPoint() {
        return secondsToPoint;
    }

    public int getExpectedVisitTime() {
        return expectedVisitTime;
    }

    public double getDistanceToCurrentLocation() {
        return distanceToCurrentLocation;
    }

    /**
     * Checks only the description object, not the string that getDescription returns.
     */
    public boolean hasDescription() {
        return routePointDescription != null;
    }

    public RoutePointDescription getRoutePointDescription() {
        return routePointDescription;
    }
}
