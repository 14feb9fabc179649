/*
 * An inclusive integer range with step 1, built on IntProgression, that overrides equality,
 * hashing, emptiness, membership and text form. A range is empty when its first value exceeds its
 * last, and emptiness takes priority in both equals and hashCode, so every empty range compares
 * equal to every other one and hashes to -1.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {
    public static final Companion Companion = new Companion(null);
    public static final IntRange EMPTY;

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Two empty ranges are equal even when their bounds differ: 3..1 equals 9..0.
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                IntProgression other2 = (IntRange) other;
                if (getFirst() != other2.getFirst() || getLast() != other2.getLast()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For example, 2..5 hashes to 2*31+5 = 67.
        return (getFirst() * 31) + getLast();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    public boolean contains(int value) {
        // Both bounds are inclusive, so 2..5 contains both 2 and 5.
        return getFirst() <= value && value <= getLast();
    }

    @Override
    public String toString() {
        return getFirst() + ".." + getLast();
    }


    public static final IntRange getEMPTY() {
        return EMPTY;
    }


    public Integer getStart() {
        return Integer.valueOf(getFirst());
    }

    public Integer getEndInclusive() {
        return Integer.valueOf(getLast());
    }


    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final IntRange getEMPTY() {
            return IntRange.getEMPTY();
        }
    }

    static {
        // The bounds 1 and 0 make first greater than last, so isEmpty is true.
        EMPTY = new IntRange(1, 0);
    }
}
