/*
 * Maps native lane icon ids to lane directions, answers which turn directions each lane allows,
 * and renders each lane as one glyph. A static table built once from all constants resolves ids
 * back to constants.
 */
package pl.galnovex.common.map.ui.mvvm.laneassistant.model;

import android.util.SparseArray;

public enum LaneCode {
    INVALID(-1),
    WRONG(8),
    LEAVE(16),
    LEFT(1),
    RIGHT(2),
    STRAIGHT(3),
    STRAIGHT_SECONDARY(4),
    LEFT_STRAIGHT(5),
    RIGHT_STRAIGHT(6),
    LEFT_RIGHT_STRAIGHT(7);
    
    public static final String CHAR_INVALID = "i";
    public static final String CHAR_LEAVE = "l";
    public static final String CHAR_LEFT = "┐";
    public static final String CHAR_LEFT_RIGHT_STRAIGHT = "┼";
    public static final String CHAR_LEFT_STRAIGHT = "┤";
    public static final String CHAR_RIGHT = "┌";
    public static final String CHAR_RIGHT_STRAIGHT = "├";
    public static final String CHAR_STRAIGHT = "│";
    public static final String CHAR_STRAIGHT_SECONDARY = "║";
    public static final String CHAR_UNKNOWN = "?";
    public static final String CHAR_WRONG = "x";
    /**
     * Filled by the static block below and keyed by nativeIconId; the ids are all distinct, so no
     * constant overwrites another.
     */
    private static SparseArray<LaneCode> values = new SparseArray<>();
    private final int nativeIconId;

    static {
        for (LaneCode code : values()) {
            values.put(code.getNativeIconId(), code);
        }
    }

    LaneCode(int nativeIconId) {
        this.nativeIconId = nativeIconId;
    }

    /**
     * Returns null for any id not in the table, such as 0 or 9, so callers must handle a missing
     * result.
     */
    public static LaneCode fromNativeIconId(int nativeIconId) {
        return values.get(nativeIconId);
    }

    /**
     * Combined codes count for each direction they contain: LEFT_RIGHT_STRAIGHT answers true to
     * isStraight, isLeft and isRight.
     */
    public boolean isStraight() {
        return equals(STRAIGHT) || equals(STRAIGHT_SECONDARY) || equals(LEFT_STRAIGHT) || equals(RIGHT_STRAIGHT) || equals(LEFT_RIGHT_STRAIGHT);
    }

    public boolean isRight() {
        return equals(RIGHT) || equals(RIGHT_STRAIGHT) || equals(LEFT_RIGHT_STRAIGHT);
    }

    public boolean isLeft() {
        return equals(LEFT) || equals(LEFT_STRAIGHT) || equals(LEFT_RIGHT_STRAIGHT);
    }

    public String toString() {
        // Each of the ten constants maps to the glyph in its CHAR_ constant; for example,
        // RIGHT_STRAIGHT renders as ├.
        return equals(INVALID) ? "i" : equals(WRONG) ? "x" : equals(LEAVE) ? "l" : equals(LEFT) ? "┐" : equals(LEFT_STRAIGHT) ? "┤" : equals(LEFT_RIGHT_STRAIGHT) ? "┼" : equals(STRAIGHT) ? "│" : equals(STRAIGHT_SECONDARY) ? "║" : equals(RIGHT_STRAIGHT) ? "├" : equals(RIGHT) ? "┌" : CHAR_UNKNOWN;
    }

    public int getNativeIconId() {
        return this.nativeIconId;
    }

    /**
     * Only INVALID, WRONG and LEAVE fail; lane grouping treats these as separators between runs of
     * usable lanes.
     */
    public boolean isValid() {
        return !equals(INVALID) && !equals(WRONG) && !equals(LEAVE);
    }
}
