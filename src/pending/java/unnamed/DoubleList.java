/*
 * Growable list of primitive doubles backed by an array that may hold spare slots beyond size.
 * Adding appends at index size after the capacity call.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class DoubleList extends GrowableArray<double[]> {
    public double[] data;
    public int size;

    public DoubleList(double[] bufferWithData) {
        super();
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.data = bufferWithData;
        // Every value in the supplied buffer counts as an element. setCapacity(10) then grows the
        // array only if it holds fewer than 10 values.
        this.size = bufferWithData.length;
        this.setCapacity(10);
    }

    @Override
    public double[] getArray() {
        // The copy is trimmed to size, so spare capacity slots are not exposed.
        double[] copy = Arrays.copyOf(this.data, this.size());
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
        return copy;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public void setCapacity(int capacity) {
        double[] current = this.data;
        if (current.length < capacity) {
            // The new length is the larger of the request and double the old length. For example,
            // length 4 with a request of 10 gives 10, and length 10 with a request of 11 gives 20.
            double[] grown = Arrays.copyOf(current, RangeUtilsKt.coerceAtLeastInt(capacity, current.length * 2));
            Intrinsics.checkNotNullExpressionValue(grown, "copyOf(...)");
            this.data = grown;
        }

    }

    public final void add(double value) {
        GrowableArray.ensureCapacity$default(this, 0, 1, null);
        // The array is read after the capacity call because growing replaces the data field.
        double[] current = this.data;
        int index = this.size();
        this.size = index + 1;
        current[index] = value;
    }
}
