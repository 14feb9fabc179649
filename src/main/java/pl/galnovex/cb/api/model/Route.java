package pl.galnovex.cb.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import unnamed.Distances;

public class Route {
    @JsonProperty("lat")
    private double[] latitudes;
    @JsonProperty("lon")
    private double[] longitudes;
    private int routePointRadiusMeters;

    /** Route coordinate list */
    public double[] getLatitudes() {
        return latitudes;
    }

    public double[] getLongitudes() {
        return longitudes;
    }

    public int getRoutePointRadiusMeters() {
        return routePointRadiusMeters;
    }

    public <T> T routePoint(int index, PointAction<T> pointAction) {
        return pointAction.apply(latitudes[index], longitudes[index]);
    }

    public void setLatitudes(double[] latitudes) {
        this.latitudes = latitudes;
    }

    public void setLongitudes(double[] longitudes) {
        this.longitudes = longitudes;
    }

    public void setRoutePointRadiusMeters(int routePointRadiusMeters) {
        this.routePointRadiusMeters = routePointRadiusMeters;
    }

    /**
     * Sets route points. It automatically calculate `routePointRadiusMeters`. Minimal required number of points =
     * {@code 2}.
     * 
     * @param latitudes - latitude of route points
     * @param longitudes - longitude of route points
     * @return size of point distance range that has been used to calculate routePointRadiusMeters.
     * @throws IllegalArgumentException in case where number of latitudes points is not equal to number of longitudes or
     * if number of points is less than 2.
     */
    public double setRoutePoints(double[] latitudes, double[] longitudes) {
        if (latitudes.length != longitudes.length) {
            throw new IllegalArgumentException("latitudes and longitudes count is different");
        }
        if (latitudes.length < 2) {
            throw new IllegalArgumentException("at least 2 points are required");
        }
        // The arrays are kept as passed, not copied, so later writes by the caller change this
        // route.
        this.latitudes = latitudes;
        this.longitudes = longitudes;

        double minDistance = Double.MAX_VALUE;
        double maxDistance = Double.MIN_VALUE;
        // Only consecutive points are paired: n points give n - 1 segments, and the length check
        // guarantees at least one, so both bounds always get set.
        for (int i = 1; i < latitudes.length; i++) {
            double lat1 = latitudes[i - 1];
            double lon1 = longitudes[i - 1];
            double lat2 = latitudes[i];
            double lon2 = longitudes[i];
            double distance = Distances.calculator.distance(lat1, lon1, lat2, lon2);
            if (distance < minDistance) {
                minDistance = distance;
            }
            if (distance > maxDistance) {
                maxDistance = distance;
            }
        }

        // The midpoint of the shortest and longest segment is rounded before scaling, so the
        // radius is always a multiple of 1000: min 2.4 and max 3.7 give 3.05, rounded to 3, stored
        // as 3000.
        this.routePointRadiusMeters = (int) (Math.round((minDistance + maxDistance) / 2.0) * 1000L);
        return maxDistance - minDistance;
    }

    /**
     * The plain setters do not check lengths, so a mismatch surfaces here rather than when the
     * arrays are set.
     */
    public int size() {
        if (latitudes == null || longitudes == null) {
            return 0;
        }
        if (latitudes.length != longitudes.length) {
            throw new IllegalStateException(
                    "latitudes and longitudes size are different: " + latitudes.length + " != " + longitudes.length);
        }
        return latitudes.length;
    }

    public interface PointAction<T> {
        T apply(double lat, double lon);
    }
}
