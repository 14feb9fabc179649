/*
 * Growable byte buffer that starts out holding a given array's full contents and appends single
 * bytes after them. The backing array may be longer than the used length, and getArray copies out
 * only the used prefix.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ByteArrayBuilder extends GrowableArray<byte[]> {
    public byte[] buffer;
    public int length;

    public ByteArrayBuilder(byte[] initialBuffer) {
        Intrinsics.checkNotNullParameter(initialBuffer, "bufferWithData");
        this.buffer = initialBuffer;
        this.length = initialBuffer.length;
        // Asks for room for at least 10 bytes: a shorter initial array is regrown, while a longer
        // one is kept as is.
        setCapacity(10);
    }

    @Override
    // unnamed.GrowableArray
    public byte[] getArray() {
        byte[] result = Arrays.copyOf(this.buffer, size());
        Intrinsics.checkNotNullExpressionValue(result, "copyOf(...)");
        return result;
    }

    @Override
    // unnamed.GrowableArray
    public int size() {
        return this.length;
    }

    @Override
    // unnamed.GrowableArray
    public void setCapacity(int capacity) {
        if (this.buffer.length < capacity) {
            // The new size is the request coerced to at least twice the current length, so with 8
            // bytes and 10 requested, the result is 16.
            byte[] newBuffer = Arrays.copyOf(this.buffer, RangeUtilsKt.coerceAtLeastInt(capacity, this.buffer.length * 2));
            Intrinsics.checkNotNullExpressionValue(newBuffer, "copyOf(...)");
            this.buffer = newBuffer;
        }
    }

    public final void append(byte b) {
        GrowableArray.ensureCapacity$default(this, 0, 1, null);
        byte[] array = this.buffer;
        int index = size();
        // index holds the old size, so length is raised before the byte fills the slot just past
        // the previous end.
        this.length = index + 1;
        array[index] = b;
    }
}
