package pl.galnovex.common.jni;

import java.io.Serializable;

/**
 * What the engine knows about a road point at a place (a map point, favourite, recent location,
 * POI...): its coordinates as text and in degrees, its country, its role on the current route and
 * the warnings to give before setting it as a route point. An empty one (no-argument constructor)
 * stands for an unknown place.
 */
public class SegmentRoadPointInfo implements Serializable {

    private final String latitude;
    private final String longtitude;
    private final double latitudeDec;
    private final double longtitudeDec;
    private final int country;
    private final String countryCode;
    private final boolean roadStart;
    private final boolean roadBy;
    private final boolean roadEnd;
    private final boolean replaceStartWithByPoint;
    private final boolean replaceEndWithByPoint;
    private final boolean replaceStartAndEndWithByPoint;
    private final boolean walkRoadSegment;
    private final boolean blockedRoadSegment;
    private final boolean streetWithDifferentName;
    private final boolean dataAccessDeferred;

    public SegmentRoadPointInfo() {
        this("", "", 0.0, 0.0, 0, "", false, false, false, false, false, false, false, false, false, false);
    }

    public SegmentRoadPointInfo(String latitude, String longtitude, double latitudeDec, double longtitudeDec, int country,
            String countryCode, boolean roadStart, boolean roadBy, boolean roadEnd, boolean replaceStartWithByPoint,
            boolean replaceEndWithByPoint, boolean replaceStartAndEndWithByPoint, boolean walkRoadSegment,
            boolean blockedRoadSegment, boolean streetWithDifferentName, boolean dataAccessDeferred) {
        this.latitude = latitude;
        this.longtitude = longtitude;
        this.latitudeDec = latitudeDec;
        this.longtitudeDec = longtitudeDec;
        this.country = country;
        this.countryCode = countryCode;
        this.roadStart = roadStart;
        this.roadBy = roadBy;
        this.roadEnd = roadEnd;
        this.replaceStartWithByPoint = replaceStartWithByPoint;
        this.replaceEndWithByPoint = replaceEndWithByPoint;
        this.replaceStartAndEndWithByPoint = replaceStartAndEndWithByPoint;
        this.walkRoadSegment = walkRoadSegment;
        this.blockedRoadSegment = blockedRoadSegment;
        this.streetWithDifferentName = streetWithDifferentName;
        this.dataAccessDeferred = dataAccessDeferred;
    }

    /** Latitude as the engine formats it for display. */
    public String getLatitude() {
        return latitude;
    }

    /** Longitude as the engine formats it for display. */
    public String getLongtitude() {
        return longtitude;
    }

    public double getLatitudeDec() {
        return latitudeDec;
    }

    public double getLongtitudeDec() {
        return longtitudeDec;
    }

    /** The engine's country number. */
    public int getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /** The point is the start of the current route. */
    public boolean isRoadStart() {
        return roadStart;
    }

    /** The point is a via point of the current route. */
    public boolean isRoadBy() {
        return roadBy;
    }

    /** The point is the end of the current route. */
    public boolean isRoadEnd() {
        return roadEnd;
    }

    public boolean shouldReplaceStartWithByPoint() {
        return replaceStartWithByPoint;
    }

    public boolean shouldReplaceEndWithByPoint() {
        return replaceEndWithByPoint;
    }

    public boolean shouldReplaceStartAndEndWithByPoint() {
        return replaceStartAndEndWithByPoint;
    }

    public boolean shouldDisplayWarningAboutWalkRoadSegment() {
        return walkRoadSegment;
    }

    public boolean shouldDisplayWarningAboutBlockedRoadSegment() {
        return blockedRoadSegment;
    }

    public boolean shouldDisplayWarningAboutSettingRoadPointAtStreetWithDifferentName() {
        return streetWithDifferentName;
    }

    /** The engine could not read its data yet (map data locked); the caller retries later. */
    public boolean isDataAccessDeferred() {
        return dataAccessDeferred;
    }
}
