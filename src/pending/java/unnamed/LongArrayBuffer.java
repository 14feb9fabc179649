/*
 * Growable long array that keeps the passed array as its storage and counts all of its elements as
 * the starting content. Appends write at index size and grow the storage when it is full. getArray
 * returns a copy trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuffer extends GrowableArray<long[]> {
  public long[] data;
  public int size;

  @Override
  public long[] getArray() {
    long[] size = Arrays.copyOf(this.data, this.size());
    return size;
  }

  @Override
  public int size() {
    return this.size;
  }

  @Override
  public void setCapacity(int capacity) {
    if(this.data.length < capacity) {
      // The new length is chosen by coerceAtLeastInt from the requested capacity and twice the
      // current length.
      long[] grown = Arrays.copyOf(this.data, RangeUtilsKt.coerceAtLeastInt(capacity, this.data.length * 2));
      this.data = grown;
    }
  }

  public final void append(long value) {
    GrowableArray.ensureCapacity(this, 0, 1, null);
    // Relies on GrowableArray.ensureCapacity to make room for one more element before writing at
    // index size.
    this.data[this.size()] = value;
    ++this.size;
  }

  public LongArrayBuffer(long[] bufferWithData) {
    super();
    this.data = bufferWithData;
    this.size = bufferWithData.length;
    // Arrays shorter than 10 are copied into larger storage here, so later appends no longer touch
    // the caller's array.
    this.setCapacity(10);
  }
}
