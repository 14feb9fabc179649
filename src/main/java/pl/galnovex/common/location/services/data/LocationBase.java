package pl.galnovex.common.location.services.data;

import android.location.Location;

/**
 * A position fix as the location services read it, whatever its source.
 */
public interface LocationBase {

    double getLatitude();

    double getLongitude();

    boolean hasAltitude();

    double getAltitude();

    boolean hasSpeed();

    float getSpeed();

    boolean hasBearing();

    float getBearing();

    boolean hasAccuracy();

    float getAccuracy();

    long getTime();

    void setTime(long time);

    String getProvider();

    /** @return the number of satellites used for the fix, or -1 when unknown */
    int getNumberOfTrackedSatellites();

    /** A new Android Location with this fix's values. */
    default Location toLocation() {
        Location location = new Location(getProvider());
        location.setLatitude(getLatitude());
        location.setLongitude(getLongitude());
        location.setTime(getTime());
        if (hasAltitude()) {
            location.setAltitude(getAltitude());
        }
        if (hasSpeed()) {
            location.setSpeed(getSpeed());
        }
        if (hasBearing()) {
            location.setBearing(getBearing());
        }
        if (hasAccuracy()) {
            location.setAccuracy(getAccuracy());
        }
        return location;
    }
}
