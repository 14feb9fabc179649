/*
 * Growable list of primitive floats that is seeded with an existing array, whose whole length
 * counts as filled. The backing array can be longer than size, and getArray returns only the
 * filled part as a copy. add relies on GrowableArray's capacity helper to make room for one more
 * value.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class FloatArrayList extends GrowableArray<float[]> {
    public float[] data;
    public int size;

    public FloatArrayList(float[] bufferWithData) {
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.data = bufferWithData;
        this.size = bufferWithData.length;
        // Reserves room for at least 10 values; a 3-element seed array grows to max(10, 6) = 10
        // slots.
        setCapacity(10);
    }

    @Override // unnamed.GrowableArray
    public int size() {
        return this.size;
    }

    @Override // unnamed.GrowableArray
    public float[] getArray() {
        // Returns a trimmed copy, so later changes to the list do not show through it.
        float[] copyOf = Arrays.copyOf(this.data, size());
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
        return copyOf;
    }

    @Override // unnamed.GrowableArray
    public void setCapacity(int capacity) {
        float[] fArr = this.data;
        if (fArr.length < capacity) {
            // Grows to the larger of the request and double the current length: with 10 slots, a
            // request for 11 yields 20.
            float[] copyOf = Arrays.copyOf(fArr, RangeUtilsKt.coerceAtLeastInt(capacity, fArr.length * 2));
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            this.data = copyOf;
        }
    }

    public final void add(float element) {
        // Must run before the write below, which stores at index size and needs a free slot there.
        GrowableArray.ensureExtraCapacityDefault(this, 0, 1, null);
        float[] fArr = this.data;
        int i = size();
        this.size = i + 1;
        fArr[i] = element;
    }
}
