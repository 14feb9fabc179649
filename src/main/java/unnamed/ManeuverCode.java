package unnamed;

/**
 * A car-app maneuver type code (androidx.car.app Maneuver.TYPE_*) with its roundabout exit angle in
 * degrees (0 when the type has none).
 */
public final class ManeuverCode {
    public final int type;
    public final int angle;

    public ManeuverCode(int type, int angle) {
        this.type = type;
        this.angle = angle;
    }

    public int getType() {
        return type;
    }

    public int getAngle() {
        return angle;
    }
}
