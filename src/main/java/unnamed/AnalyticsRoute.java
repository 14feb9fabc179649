/*
 * Immutable record of one route for analytics: origin and destination, route type, via-point
 * count, distance in meters, travel time in seconds, journey start text and a truck flag. It can
 * be serialized whole to JSON with Gson, using the SerializedName keys, or flattened into an
 * Android Bundle with shorter keys, where the flag becomes a vehicle string. Equality and hashing
 * cover all eight fields, and the companion builds a blank, all-zero instance.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import android.os.Bundle;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AnalyticsRoute {
    /**
     * Holds the factory for the blank instance; the marker constructor simply delegates to the
     * no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    @SerializedName("originCity")
    private final String originCity;
    @SerializedName("routeType")
    private final String routeType;
    @SerializedName("destinationCity")
    private final String destinationCity;
    @SerializedName("viaPointsCount")
    private final int viaPointsCount;
    @SerializedName("distanceInMeters")
    private final long distanceInMeters;
    @SerializedName("timeTravelInSeconds")
    private final long timeTravelInSeconds;
    @SerializedName("timeStartOfJourney")
    private final String timeStartOfJourney;
    @SerializedName("isTruck")
    private final boolean isTruck;

    public AnalyticsRoute(String originCity, String routeType, String destinationCity, int viaPointsCount,
            long distanceInMeters, long timeTravelInSeconds, String timeStartOfJourney, boolean isTruck) {
        // The four String fields must be non-null; a null argument throws before any field is set,
        // which hashCode relies on since it calls hashCode on these fields directly.
        Intrinsics.checkNotNullParameter(originCity, "originCity");
        Intrinsics.checkNotNullParameter(routeType, "routeType");
        Intrinsics.checkNotNullParameter(destinationCity, "destinationCity");
        Intrinsics.checkNotNullParameter(timeStartOfJourney, "timeStartOfJourney");
        this.originCity = originCity;
        this.routeType = routeType;
        this.destinationCity = destinationCity;
        this.viaPointsCount = viaPointsCount;
        this.distanceInMeters = distanceInMeters;
        this.timeTravelInSeconds = timeTravelInSeconds;
        this.timeStartOfJourney = timeStartOfJourney;
        this.isTruck = isTruck;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticsRoute)) {
            return false;
        }
        AnalyticsRoute av = (AnalyticsRoute) obj;
        // Fields are compared in declaration order and the first mismatch returns false;
        // Intrinsics.areEqual is an equals call that tolerates null.
        if (!Intrinsics.areEqual(this.originCity, av.originCity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.routeType, av.routeType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.destinationCity, av.destinationCity)) {
            return false;
        }
        if (this.viaPointsCount != av.viaPointsCount) {
            return false;
        }
        if (this.distanceInMeters != av.distanceInMeters) {
            return false;
        }
        if (this.timeTravelInSeconds != av.timeTravelInSeconds) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeStartOfJourney, av.timeStartOfJourney)) {
            return false;
        }
        return this.isTruck == av.isTruck;
    }

    public final String toJson() {
        // A new Gson is built on each call; the output uses the SerializedName keys, so isTruck
        // appears as a boolean, unlike in toBundle.
        String json = new Gson().toJson(this);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Bundle keys differ from the JSON names, for example originCity goes under origin and
        // distanceInMeters under distance.
        bundle.putString("origin", this.originCity);
        bundle.putString("type", this.routeType);
        bundle.putString("destination", this.destinationCity);
        bundle.putInt("via_count", this.viaPointsCount);
        bundle.putLong("distance", this.distanceInMeters);
        bundle.putLong("time_travel", this.timeTravelInSeconds);
        bundle.putString("time_start", this.timeStartOfJourney);
        // The flag is stored as text through getVehicle rather than as a boolean.
        bundle.putString("vehicle", getVehicle());
        return bundle;
    }

    public final long getDistanceInMeters() {
        return this.distanceInMeters;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the eight fields in the same order as equals, so equal routes
        // hash equally; each step is h = h * 31 + fieldHash, so the first step gives originHash *
        // 31 + routeTypeHash, and the boolean adds 1231 for true or 1237 for false.
        return ((((((this.originCity.hashCode() * 31 + this.routeType.hashCode()) * 31 + this.destinationCity.hashCode())
                * 31 + Integer.hashCode(this.viaPointsCount)) * 31 + Long.hashCode(this.distanceInMeters)) * 31
                + Long.hashCode(this.timeTravelInSeconds)) * 31 + this.timeStartOfJourney.hashCode()) * 31
                + Boolean.hashCode(this.isTruck);
    }

    public final String getVehicle() {
        // Maps the flag to truck when it is set and to car otherwise.
        if (this.isTruck) {
            return "truck";
        }
        return "car";
    }

    @Override
    public String toString() {
        return "AnalyticsRoute(originCity=" + this.originCity + ", routeType=" + this.routeType
                + ", destinationCity=" + this.destinationCity + ", viaPointsCount=" + this.viaPointsCount
                + ", distanceInMeters=" + this.distanceInMeters + ", timeTravelInSeconds=" + this.timeTravelInSeconds
                + ", timeStartOfJourney=" + this.timeStartOfJourney + ", isTruck=" + this.isTruck + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * Returns a route with empty strings, zeros and isTruck false, which passes the
         * constructor's null checks; each call makes a new instance.
         */
        public final AnalyticsRoute createEmpty() {
            return new AnalyticsRoute("", "", "", 0, 0L, 0L, "", false);
        }
    }
}
