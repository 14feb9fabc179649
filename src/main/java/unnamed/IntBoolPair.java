/*
 * Immutable pair of an int level and a boolean flag with value equality; DEFAULT is (0, false).
 */
package unnamed;

public final class IntBoolPair {
    public static final IntBoolPair DEFAULT = new IntBoolPair(0, false);

    public final int level;
    public final boolean active;

    public IntBoolPair(int level, boolean active) {
        this.level = level;
        this.active = active;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IntBoolPair that = (IntBoolPair) o;

        if (level != that.level) return false;
        return active == that.active;

    }

    @Override
    public int hashCode() {
        // Shifts level left one bit and puts the flag in the low bit, e.g. (3, true) gives 7; the
        // shift drops level's top bit, so 0 and Integer.MIN_VALUE hash alike.
        return (level << 1) + (active ? 1 : 0);
    }
}
