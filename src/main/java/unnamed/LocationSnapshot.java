package unnamed;

import android.location.Location;

/**
 * The last location sent to the CB server, with its time and the optional speed and bearing.
 */
public final class LocationSnapshot {
    private double latitude;
    private double longitude;
    private Float speed;
    private Float bearing;
    private long time;

    public synchronized void reset(double latitude, double longitude, long time) {
        update(latitude, longitude, null, null, time);
    }

    public synchronized void update(double latitude, double longitude, Float speed, Float bearing, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.bearing = bearing;
        this.time = time;
    }

    /** Distance in meters from this location to the given one. */
    public synchronized float distanceTo(double latitude, double longitude) {
        final float[] results = new float[1];
        Location.distanceBetween(this.latitude, this.longitude, latitude, longitude, results);
        return results[0];
    }

    public synchronized double latitude() {
        return latitude;
    }

    public synchronized double longitude() {
        return longitude;
    }

    public synchronized long time() {
        return time;
    }

    public synchronized Float speed() {
        return speed;
    }

    public synchronized Float bearing() {
        return bearing;
    }

    /** The speed, 0 when none was given. */
    public synchronized float speedValue() {
        return speed == null ? 0f : speed;
    }

    /** The bearing, 0 when none was given. */
    public synchronized float bearingValue() {
        return bearing == null ? 0f : bearing;
    }
}
