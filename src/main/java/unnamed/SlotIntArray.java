/*
 * Holds up to ten int values in fixed slots 0 to 9. Bit i of presentMask marks slot i as set,
 * which tells a stored zero apart from an unset slot. The typed getters return a fixed fallback
 * for unset slots, put ignores indices outside the array, and putAll copies only the other
 * instance's set slots, overwriting same-index values.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SlotIntArray {
    public static final Companion companion = new Companion(null);
    // bit i is set when values[i] holds a value
    public int presentMask;
    public final int[] values = new int[10];

    /**
     * Does not consult the mask: an unset slot reads as 0, and an index outside 0 to 9 throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int get(int i) {
        return this.values[i];
    }

    /**
     * Mask 32 is bit 5, so this reads slot 5 or returns the caller's default.
     */
    public final int getFifthOrDefault(int i) {
        if ((this.presentMask & 32) != 0) {
            return this.values[5];
        }
        return i;
    }

    /**
     * Mask 128 is bit 7. An unset slot 7 yields 65535.
     */
    public final int getSeventhOrDefault() {
        if ((this.presentMask & 128) != 0) {
            return this.values[7];
        }
        return 65535;
    }

    /**
     * Mask 16 is bit 4. An unset slot 4 yields Integer.MAX_VALUE.
     */
    public final int getFourthOrMax() {
        if ((this.presentMask & 16) != 0) {
            return this.values[4];
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Mask 2 is bit 1, so this reads slot 1 or returns -1.
     */
    public final int getSecondOrMinusOne() {
        if ((this.presentMask & 2) != 0) {
            return this.values[1];
        }
        return -1;
    }

    /**
     * Java shifts an int by i mod 32, so hasSlot(33) tests bit 1. Indices 10 to 31 are always
     * false, because put never sets those bits.
     */
    public final boolean hasSlot(int i) {
        return ((1 << i) & this.presentMask) != 0;
    }

    public final SlotIntArray put(int i, int i2) {
        if (i >= 0 && i < this.values.length) {
            // For example, put(3, 7) ORs in 8, setting bit 3, and stores 7. Setting the same slot
            // again keeps the bit and overwrites the value.
            this.presentMask = (1 << i) | this.presentMask;
            this.values[i] = i2;
        }
        return this;
    }

    public final void putAll(SlotIntArray slotIntArray) {
        Intrinsics.checkNotNullParameter(slotIntArray, "other");
        for (int i = 0; i < 10; i++) {
            if (slotIntArray.hasSlot(i)) {
                put(i, slotIntArray.get(i));
            }
        }
    }

    /**
     * Counts the set slots. For example, mask 0b101 gives 2.
     */
    public final int size() {
        return Integer.bitCount(this.presentMask);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
