/*
 * Appendable boolean buffer that starts out holding the given array's contents and hands back a
 * copy trimmed to size through getArray. The buffer grows by copying into a larger array, and size
 * counts how many leading slots hold data.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class BooleanArrayBuilder extends GrowableArray<boolean[]> {
    public boolean[] buffer;
    public int size;

    public BooleanArrayBuilder(boolean[] bufferWithData) {
        super();
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.buffer = bufferWithData;
        this.size = bufferWithData.length;
        // Size equals the given array's length, so this only grows the buffer when that array is
        // shorter than 10, and any added slots lie past size.
        setCapacity(10);
    }

    public final void append(boolean z) {
        GrowableArray.ensureCapacity$default(this, 0, 1, null);
        boolean[] buffer = this.buffer;
        int size = size();
        this.size = size + 1;
        buffer[size] = z;
    }

    @Override
    public boolean[] getArray() {
        boolean[] copyOf = Arrays.copyOf(this.buffer, size());
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
        return copyOf;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public void setCapacity(int i) {
        if (this.buffer.length < i) {
            // Grows to at least double the current length: length 10 asked for 11 becomes 20,
            // while an empty buffer asked for 10 becomes 10.
            boolean[] copyOf = Arrays.copyOf(this.buffer, RangesKt.coerceAtLeast(i, this.buffer.length * 2));
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            this.buffer = copyOf;
        }
    }
}
