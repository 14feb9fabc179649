/*
 * Decides, when the route start point changes, whether tracking consent must be withdrawn.
 * onChangeStartPoint queues an exclusive native task. Its runInNativeThread reads the minimum
 * accept distance and the current valid GPS position, and, if the route point is not within that
 * distance, marks the point as moved and disables tracking permanently in the wrapper. onEnd then
 * reads that mark and calls setAllowed(false, true) on the consent store, so it relies on running
 * after runInNativeThread on the same task instance.
 */
package unnamed;

import pl.galnovex.common.jni.AmSettings;
import pl.galnovex.common.jni.GeoPoint;
import pl.galnovex.common.jni.route.RoutePoint;

public final class OnChangeStartPointUseCase {
    public final TrackingConsentStore allowTrackingRepository;
    public final AutoMapaWrapper autoMapaWrapper;

    public OnChangeStartPointUseCase(TrackingConsentStore allowTrackingRepository, AutoMapaWrapper autoMapaWrapper) {
        this.allowTrackingRepository = allowTrackingRepository;
        this.autoMapaWrapper = autoMapaWrapper;
    }

    /**
     * These static accessors let the anonymous task in onChangeStartPoint reach the fields and
     * isRoutePointNear through the outer instance.
     */
    public static final TrackingConsentStore access$getAllowTrackingRepository$p(OnChangeStartPointUseCase $this) {
        return $this.allowTrackingRepository;
    }

    public static final AutoMapaWrapper access$getAutoMapaWrapper$p(OnChangeStartPointUseCase $this) {
        return $this.autoMapaWrapper;
    }

    public static final boolean access$isRoutePointNear(OnChangeStartPointUseCase $this, RoutePoint routePoint, GeoPoint geoPoint, double distance) {
        return $this.isRoutePointNear(routePoint, geoPoint, distance);
    }

    /**
     * Latitude/longitude pair in degrees with value equality. Because equals uses Double.compare,
     * NaN equals NaN and 0.0 differs from -0.0, which stays consistent with Double.hashCode.
     */
    public static final class LatLon {
        public final double lat;
        public final double lon;

        public LatLon(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
        }

        public final double getLat() {
            return this.lat;
        }

        public final double getLon() {
            return this.lon;
        }

        public String toString() {
            return "Location(lat=" + this.lat + ", lon=" + this.lon + ")";
        }

        public int hashCode() {
            int result = Double.hashCode(this.lat);
            return (result * 31) + Double.hashCode(this.lon);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LatLon)) {
                return false;
            }
            LatLon latLon = (LatLon) other;
            if (Double.compare(this.lat, latLon.lat) != 0) {
                return false;
            }
            return Double.compare(this.lon, latLon.lon) == 0;
        }
    }

    /**
     * Returns false when the route point has no geo point, which onChangeStartPoint then treats as
     * moved. Otherwise both positions are compared through isWithinDistance.
     */
    public final boolean isRoutePointNear(RoutePoint $this$isNear, GeoPoint geoPoint, double distance) {
        if ($this$isNear.isGeoPointNull()) {
            return false;
        } else {
            LatLon from = new LatLon(geoPoint.getLatitude(), geoPoint.getLongitude());
            LatLon to = new LatLon($this$isNear.getGeoPoint().getLatitude(), $this$isNear.getGeoPoint().getLongitude());
            return isWithinDistance(from, to, distance);
        }
    }

    /**
     * Approximates the distance on a local plane: a degree of latitude counts as 111,320 m, and a
     * degree of longitude is scaled by the cosine of the mean latitude. For example, points 0.001°
     * apart in longitude at latitude 60° give 111,320 × 0.5 × 0.001 ≈ 55.7 m. The test is strict,
     * so a distance exactly equal to distanceMeters is not near.
     */
    public final boolean isWithinDistance(LatLon $this$isWithinDistance, LatLon location, double distanceMeters) {
        double metersPerDegreeLatitude = 111_320.0;
        double avgLatitude = Math.toRadians(($this$isWithinDistance.getLat() + location.getLat()) / 2.0);
        double metersPerDegreeLongitude = metersPerDegreeLatitude * Math.cos(avgLatitude);
        double deltaLat = (location.getLat() - $this$isWithinDistance.getLat()) * metersPerDegreeLatitude;
        double deltaLon = (location.getLon() - $this$isWithinDistance.getLon()) * metersPerDegreeLongitude;
        double distance = Math.sqrt(Math.pow(deltaLat, 2) + Math.pow(deltaLon, (double) 2));
        return distance < distanceMeters;
    }

    public final void onChangeStartPoint(RoutePoint routePoint) {
        EventBus2.getInstance().execute(new AbstractNativeTask() {
            // Starts false and is set only by runInNativeThread, so onEnd changes nothing unless a
            // distant point was found.
            public boolean pointMoved;

            @Override
            public EventBus2.ExecutorType getExecutorType() {
                return EventBus2.ExecutorType.EXCLUSIVE;
            }

            @Override
            public void onEnd() {
                super.onEnd();
                if (this.pointMoved) {
                    // The refusal is saved as well.
                    access$getAllowTrackingRepository$p(OnChangeStartPointUseCase.this).setAllowed(false, true);
                }
            }

            @Override
            public void runInNativeThread() {
                int minDistance = AmSettings.minDistanceToAcceptPoint();
                GeoPoint startPointGeo = access$getAutoMapaWrapper$p(OnChangeStartPointUseCase.this).getValidGpsPosition();
                // Without a usable GPS position nothing is compared and pointMoved stays
                // false.
                if (startPointGeo != null) {
                    OnChangeStartPointUseCase useCase = OnChangeStartPointUseCase.this;
                    // minDistance is widened to double and treated as meters. A route point at or
                    // beyond it, or one without a geo point, counts as moved.
                    if (!access$isRoutePointNear(useCase, routePoint, startPointGeo, (double) minDistance)) {
                        this.pointMoved = true;
                        // Tracking is switched off in the wrapper here on the native thread, while
                        // the consent store update waits for onEnd.
                        access$getAutoMapaWrapper$p(useCase).onDisabledTrackingPermanently();
                    }
                }
            }
        });
    }
}
