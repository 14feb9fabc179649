/*
 * Allocates storage for a hashed float set: a float slot array plus one control byte per slot,
 * packed eight per long and ending in a marker byte. It then computes the remaining growth
 * allowance, and the constructor passes the requested capacity through BitLayout.insertSevenths
 * first.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HashedFloatSet extends FloatArraySet {
    public int growthLimit;

    public final void allocateBits(int newSlots) {
        long[] bits;
        if (newSlots == 0) {
            // Zero slots reuse the shared BitLayout.MASKS array instead of allocating.
            bits = BitLayout.MASKS;
        } else {
            // With newSlots 7, (7+15)&~7 is 16, so 16 bytes fit in 2 longs, room for the marker
            // byte.
            bits = new long[(newSlots + 15 & ~7) >> 3];
            ArrayCopier.fill(bits, -9187201950435737472L, 0, 0, 6, null);
        }
        this.controlBytes = bits;
        // Set the byte at position newSlots to 0xFF.
        int index = newSlots >> 3;
        long word = bits[index];
        // Shift is the byte's bit offset within its word: slot 7 gives 56, the top byte of word 0.
        long sentinel = 255L << ((newSlots & 7) << 3);
        bits[index] = word & ~sentinel | sentinel;
        updateSize();
    }

    public final void updateSize() {
        // The allowance shrinks as size grows and is recomputed after each allocation.
        this.growthLimit = BitLayout.getMask(getCapacity()) - this.size;
    }

    public final void allocateCapacity(int capacity) {
        int bitMask;
        if (capacity > 0) {
            // Any positive capacity gets at least 7 slots.
            bitMask = Math.max(7, BitLayout.bitMask(capacity));
        } else {
            bitMask = 0;
        }
        this.mask = bitMask;
        allocateBits(bitMask);
        this.slots = new float[bitMask];
    }

    public HashedFloatSet(int initialCapacity) {
        super((DefaultConstructorMarker) null);
        // Zero is accepted; only negative capacities throw.
        if (initialCapacity >= 0) {
            allocateCapacity(BitLayout.insertSevenths(initialCapacity));
            return;
        }
        throw new IllegalArgumentException("Capacity must be a positive value.");
    }
}
