package pl.galnovex.cb.api.model;

import pl.galnovex.cb.api.AbstractJsonMapping;

/**
 * When a new location is worth sending: distance in meters, time in seconds, speed change in m/s
 * and bearing change in degrees; debug sends every location.
 */
public class UpdateParams extends AbstractJsonMapping {
    private int distance;
    private int time;
    private float velocity;
    private float direction;
    private boolean debug;

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public float getVelocity() {
        return velocity;
    }

    public void setVelocity(float velocity) {
        this.velocity = velocity;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public boolean isDebug() {
        return debug;
    }
}
