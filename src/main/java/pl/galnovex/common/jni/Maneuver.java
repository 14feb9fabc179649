package pl.galnovex.common.jni;

import java.util.Locale;

import pl.galnovex.automapa.R;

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

    /** Arrow drawables by native code (ic_a<code>; ic_a17 is the name NavigationStepBuilder falls back on). */
    private static final int[] DRAWABLES = {
            R.drawable.ic_a0, R.drawable.ic_a1, R.drawable.ic_a2, R.drawable.ic_a3, R.drawable.ic_a4, R.drawable.ic_a5,
            R.drawable.ic_a6, R.drawable.ic_a7, R.drawable.ic_a8, R.drawable.ic_a9, R.drawable.ic_a10, R.drawable.ic_a11,
            R.drawable.ic_a12, R.drawable.ic_a13, R.drawable.ic_a14, R.drawable.ic_a15, R.drawable.ic_a16, R.drawable.ic_a17,
            R.drawable.ic_a18, R.drawable.ic_a19, R.drawable.ic_a20, R.drawable.ic_a21, R.drawable.ic_a22, R.drawable.ic_a23,
            R.drawable.ic_a24, R.drawable.ic_a25, R.drawable.ic_a26, R.drawable.ic_a27, R.drawable.ic_a28, R.drawable.ic_a29,
            R.drawable.ic_a30, R.drawable.ic_a31, R.drawable.ic_a32, R.drawable.ic_a33, R.drawable.ic_a34, R.drawable.ic_a35,
            R.drawable.ic_a36, R.drawable.ic_a37, R.drawable.ic_a38, R.drawable.ic_a39, R.drawable.ic_a40, R.drawable.ic_a41,
            R.drawable.ic_a42, R.drawable.ic_a43, R.drawable.ic_a44, R.drawable.ic_a45};

    private final int nativeCode;

    Maneuver(int nativeCode) {
        this.nativeCode = nativeCode;
    }

    public int getNativeCode() {
        return nativeCode;
    }

    /** The arrow of the current manoeuvre. */
    public int getFirstManeuverDrawableId() {
        return DRAWABLES[nativeCode];
    }

    /** The arrow of the manoeuvre after it: the same picture, shown smaller. */
    public int getSecondManeuverDrawableId() {
        return DRAWABLES[nativeCode];
    }

    /** Plain description made from the name, e.g. "roundabout right 90". */
    public String getManevourDescription() {
        return name().toLowerCase(Locale.ROOT).replace('_', ' ');
    }
}
