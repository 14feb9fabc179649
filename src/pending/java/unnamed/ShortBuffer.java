/*
 * Growable buffer of shorts. data is the backing array and size counts how many leading elements
 * are in use. The constructor takes over the given array, counts all of its elements as used, and
 * then ensures a capacity of at least 10. append adds one element at index size, and toShortArray
 * copies out only the used part.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShortBuffer extends GrowableArray {

    public short[] data;
    public int size;

    public ShortBuffer(short[] sArr, DefaultConstructorMarker defaultConstructorMarker) {
        this(sArr);
    }

    public short[] toShortArray() {
        // Truncates to size, so spare capacity is never returned; the result is a new array.
        short[] copyOf = Arrays.copyOf(this.data, size());
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
        return UShortArray.constructorImpl(copyOf);
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public Object getArray() {
        return UShortArray.box(toShortArray());
    }

    // Grows the backing array (at least doubling it) when it is smaller than the requested capacity.
    @Override
    public void setCapacity(int i) {
        // Only grows. For example, with data of length 4 and a request for 5, the new length is
        // max(5, 4*2) = 8; a request at or below the current length keeps the same array.
        if (UShortArray.getSizeImpl(this.data) < i) {
            short[] sArr = this.data;
            short[] copyOf = Arrays.copyOf(sArr, RangeUtilsKt.coerceAtLeastInt(i, UShortArray.getSizeImpl(sArr) * 2));
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            this.data = UShortArray.constructorImpl(copyOf);
        }
    }

    public final void append(short s) {
        // Asks the base class for room before writing.
        GrowableArray.grow$default(this, 0, 1, null);
        short[] sArr = this.data;
        int size = size();
        // The element is written at the old size, which is the first unused slot.
        this.size = size + 1;
        UShortArray.setImpl(sArr, size, s);
    }

    public ShortBuffer(short[] data) {
        Intrinsics.checkNotNullParameter(data, "bufferWithData");
        this.data = data;
        // The given array is not copied here, so until growth replaces it, data is that same
        // array.
        this.size = UShortArray.getSizeImpl(data);
        // For example, a 3-element array gets size 3 and is copied to length max(10, 6) = 10; an
        // array of 10 or more elements is kept as is.
        setCapacity(10);
    }
}
