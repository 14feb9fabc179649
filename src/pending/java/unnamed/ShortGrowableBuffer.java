/*
 * A growable array of shorts. data is the storage and size counts the used slots. append grows
 * storage through the GrowableArray helper before writing at index size, and getArray returns a
 * trimmed copy of the used part.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ShortGrowableBuffer extends GrowableArray<short[]> {
    public short[] data;
    public int size;

    /**
     * The given array becomes the content in full and is kept, not copied, unless setCapacity(10)
     * must grow it.
     */
    public ShortGrowableBuffer(short[] bufferWithData) {
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.data = bufferWithData;
        this.size = bufferWithData.length;
        setCapacity(10);
    }

    @Override
    public short[] getArray() {
        // The copy has exactly size elements, so later appends never show through a returned
        // array.
        short[] copyOf = Arrays.copyOf(this.data, size());
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
        return copyOf;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public void setCapacity(int capacity) {
        short[] array = this.data;
        if (array.length < capacity) {
            // New length is at least double the old one; for example, length 4 with capacity 10
            // gives 10, and length 12 with capacity 13 gives 24.
            short[] copyOf = Arrays.copyOf(array, CoerceUtils.coerceAtLeastInt(capacity, array.length * 2));
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            this.data = copyOf;
        }
    }

    public final void append(short value) {
        // Capacity is ensured before size is read, so the write below stays in bounds.
        GrowableArray.ensureCapacity$default(this, 0, 1, null);
        short[] array = this.data;
        int position = size();
        this.size = position + 1;
        array[position] = value;
    }
}
