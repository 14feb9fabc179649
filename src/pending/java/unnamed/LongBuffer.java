/*
 * Growable buffer of long values. data is the backing array and size counts the used slots, which
 * can be fewer than data's length. append makes room through ensureCapacityDefault before writing
 * at index size. toArray copies only the first size entries.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LongBuffer extends GrowableArray {
   public long[] data;
   public int size;

   public LongBuffer(long[] bufferWithData, DefaultConstructorMarker marker) {
      this(bufferWithData);
   }

   public final void append(long value) {
      // Asks for room for one more element before the slot at index size is written.
      ensureCapacityDefault(this, 0, 1, null);
      long[] buffer = this.data;
      int index = this.size();
      // size moves forward before the write, and the write uses the old index.
      size = index + 1;
      UnsignedLongArrays.set(buffer, index, value);
   }

   public long[] toArray() {
      // The copy is cut to size, so spare capacity is not returned.
      long[] copy = Arrays.copyOf(this.data, this.size());
      Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
      return UnsignedLongArrays.wrap(copy);
   }

   @Override
   public int size() {
      return this.size;
   }

   public LongBuffer(long[] bufferWithData) {
      Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
      super();
      this.data = bufferWithData;
      // Every slot of the given array counts as used at the start.
      this.size = UnsignedLongArrays.size(bufferWithData);
      // Grows the array to at least 10 slots if it is smaller; the used count stays the same.
      this.setCapacity(10);
   }

   @Override
   public Object getArray() {
      return UnsignedLongArrays.box(this.toArray());
   }

   @Override
   public void setCapacity(int capacity) {
      // Does nothing when the array is already large enough, so the array never shrinks.
      if (UnsignedLongArrays.size(this.data) < capacity) {
         long[] current = this.data;
         // The new length is the larger of the request and double the current length. For example,
         // length 4 with request 5 gives 8, and length 0 with request 10 gives 10.
         int newCapacity = RangeUtilsKt.coerceAtLeastInt(capacity, UnsignedLongArrays.size(current) * 2);
         long[] grown = Arrays.copyOf(current, newCapacity);
         Intrinsics.checkNotNullExpressionValue(grown, "copyOf(...)");
         long[] wrapped = UnsignedLongArrays.wrap(grown);
         this.data = wrapped;
      }

   }
}
