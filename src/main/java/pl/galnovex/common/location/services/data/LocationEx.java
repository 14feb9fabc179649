/*
 * Copies each field of an Android Location once, in the constructor, into plain fields, so the fix
 * can be serialized and replayed through LocationBase. The has-flags are copied with their values,
 * which lets LocationBase.toLocation set only what the original fix had. Only time can change
 * later, through setTime.
 */
package pl.galnovex.common.location.services.data;

import android.location.Location;

import java.io.Serializable;

/**
 * A recordable copy of an Android location fix.
 */
public class LocationEx implements LocationBase, Serializable {

    private final String provider;
    private final double latitude;
    private final double longitude;
    private final boolean hasAltitude;
    private final double altitude;
    private final boolean hasSpeed;
    private final float speed;
    private final boolean hasBearing;
    private final float bearing;
    private final boolean hasAccuracy;
    private final float accuracy;
    private long time;
    private final int satellites;

    public LocationEx(Location location) {
        provider = location.getProvider();
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        hasAltitude = location.hasAltitude();
        // Each value is copied even when its has-flag is false, so readers should check the flag
        // before using the value.
        altitude = location.getAltitude();
        hasSpeed = location.hasSpeed();
        speed = location.getSpeed();
        hasBearing = location.hasBearing();
        bearing = location.getBearing();
        hasAccuracy = location.hasAccuracy();
        accuracy = location.getAccuracy();
        time = location.getTime();
        // The satellite count comes from the fix's extras under the key satellites. When there are
        // no extras or no such key, it is -1, the unknown value LocationBase documents. For
        // example, extras holding satellites = 7 give 7.
        satellites = location.getExtras() != null && location.getExtras().containsKey("satellites")
                ? location.getExtras().getInt("satellites") : -1;
    }

    @Override public double getLatitude() { return latitude; }
    @Override public double getLongitude() { return longitude; }
    @Override public boolean hasAltitude() { return hasAltitude; }
    @Override public double getAltitude() { return altitude; }
    @Override public boolean hasSpeed() { return hasSpeed; }
    @Override public float getSpeed() { return speed; }
    @Override public boolean hasBearing() { return hasBearing; }
    @Override public float getBearing() { return bearing; }
    @Override public boolean hasAccuracy() { return hasAccuracy; }
    @Override public float getAccuracy() { return accuracy; }
    @Override public long getTime() { return time; }
    @Override public void setTime(long time) { this.time = time; }
    @Override public String getProvider() { return provider; }
    @Override public int getNumberOfTrackedSatellites() { return satellites; }
}
