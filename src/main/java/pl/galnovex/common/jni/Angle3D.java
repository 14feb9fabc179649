package pl.galnovex.common.jni;

/**
 * Tilt of the 3D map view chosen in the settings; the engine takes its angle in degrees.
 */
public enum Angle3D {
    LOW(30f),
    MIDDLE(45f),
    HIGH(60f);

    private final float angle;

    Angle3D(float angle) {
        this.angle = angle;
    }

    public float getAngle() {
        return angle;
    }
}
