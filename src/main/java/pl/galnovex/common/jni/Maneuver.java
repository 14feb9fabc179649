package pl.galnovex.common.jni;

/**
 * A manoeuvre the engine announces: turns by angle, roundabouts (right- and left-sided) with their
 * exits, road points and the finish. The engine passes the native code.
 */
public enum Maneuver {
    LEFT_135(0),
    LEFT_90(1),
    LEFT_45(2),
    TURN_STRAIGHT(3),
    BACK_LEFT(4),
    BACK_RIGHT(5),
    RIGHT_135(6),
    RIGHT_90(7),
    RIGHT_45(8),
    TURN_UNDEFINED(9),
    PASS_ROADPOINT(10),
    ROUNDABOUT_BACK(11),
    ROUNDABOUT(12),
    ROUNDABOUT_LEAVE(13),
    ROUNDABOUT_LEFT_135(14),
    ROUNDABOUT_LEFT_90(15),
    ROUNDABOUT_LEFT_45(16),
    ROUNDABOUT_STRAIGHT(17),
    ROUNDABOUT_RIGHT_45(18),
    ROUNDABOUT_RIGHT_90(19),
    ROUNDABOUT_RIGHT_135(20),
    LEFT_SIDED_ROUNDABOUT(21),
    LEFT_SIDED_ROUNDABOUT_LEFT_135(22),
    LEFT_SIDED_ROUNDABOUT_LEFT_90(23),
    LEFT_SIDED_ROUNDABOUT_LEFT_45(24),
    LEFT_SIDED_ROUNDABOUT_STRAIGHT(25),
    LEFT_SIDED_ROUNDABOUT_RIGHT_45(26),
    LEFT_SIDED_ROUNDABOUT_RIGHT_90(27),
    LEFT_SIDED_ROUNDABOUT_RIGHT_135(28),
    LEFT_SIDED_ROUNDABOUT_BACK(29),
    LEFT_SIDED_ROUNDABOUT_LEAVE(30),
    EXIT_LEFT(31),
    EXIT_RIGHT(32),
    LEFT_SIDE(33),
    RIGHT_SIDE(34),
    LEFT_ON_CURVE(35),
    RIGHT_ON_CURVE(36),
    TURN_DIRECTION(37),
    TURN_FINISH(38),
    TO_FINISH(39),
    TO_FINISH_ROAD_POINT_ON_LEFT(40),
    TO_FINISH_ROAD_POINT_ON_RIGHT(41),
    TURN_FINISH_ROAD_POINT_ON_LEFT(42),
    TURN_FINISH_ROAD_POINT_ON_RIGHT(43),
    PASS_ROADPOINT_ROAD_POINT_ON_LEFT(44),
    PASS_ROADPOINT_ROAD_POINT_ON_RIGHT(45);

    private final int nativeCode;

    Maneuver(int nativeCode) {
        this.nativeCode = nativeCode;
    }

    public int getNativeCode() {
        return nativeCode;
    }
}
