package pl.galnovex.common.jni;

/**
 * The last GPS point as the engine matched it to the map: position in degrees, speed and course.
 */
public class MapGpsPoint {
    private final double latitude;
    private final double longitude;
    private final int speed;
    private final int course;

    public MapGpsPoint() {
        this(0.0, 0.0, 0, 0);
    }

    public MapGpsPoint(double latitude, double longitude, int speed, int course) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.course = course;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getSpeed() {
        return speed;
    }

    public int getCourse() {
        return course;
    }
}
