package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Immutable array of {@code int} values, similar in spirit to {@code ImmutableList<Integer>}
 * but avoiding the overhead of boxing, and with utilities specific to {@code int} values.
 */
public final class ImmutableIntArray implements Serializable {

  public static final ImmutableIntArray EMPTY = new ImmutableIntArray(new int[0]);

  /** Returns the empty array. */
  public static ImmutableIntArray empty() {
    return EMPTY;
  }

  /** Returns an immutable array containing given values in order. */
  public static ImmutableIntArray of(int[] values) {
    if (values.length == 0) {
      return EMPTY;
    } else {
      return new ImmutableIntArray(Arrays.copyOf(values, values.length));
    }
  }

  /** Array of int values. */
  public final int[] values;

  public final transient int offset; // start offset
  public final int end; // offset end, exclusive

  public ImmutableIntArray(int[] values) {
    this(values, 0, values.length);
  }

  public ImmutableIntArray(int[] values, int offset, int end) {
    this.values = values;
    this.offset = offset;
    this.end = end;
  }

  public final boolean isPartialView() {
    return (offset > 0) || (end < values.length);
  }

  /**
   * Returns the number of values in this list.
   */
  public int length() {
    return end - offset;
  }

  /**
   * Returns {@code true} if there are no values in this list.
   */
  public boolean isEmpty() {
    return end == offset;
  }

  /**
   * Returns the {@code int} value present at the given index.
   */
  public int get(int index) {
    Preconditions3.checkElementIndex(index, length());
    return values[offset + index];
  }

  /**
   * Returns a new, mutable copy of this array's values, as a primitive {@code int[]}.
   */
  public int[] toIntArray() {
    return Arrays.copyOfRange(values, offset, end);
  }

  @Override
  public int hashCode() {
    int result = 1;
    for (int i = offset; i < end; i++) {
      result = 31 * result + IntHashing.hash(values[i]);
    }
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (!(obj instanceof ImmutableIntArray)) {
      return false;
    } else {
      ImmutableIntArray other = (ImmutableIntArray) obj;
      if (this.length() != other.length()) {
        return false;
      }
      for (int i = 0; i < this.length(); ++i) {
        if (this.get(i) != other.get(i)) {
          return false;
        }
      }
      return true;
    }
  }

  @Override
  public String toString() {
    if (isEmpty()) {
      return "[]";
    }
    StringBuilder builder = new StringBuilder(length() * 5);
    builder.append('[').append(values[offset]);
    for (int i = offset + 1; i < end; i++) {
      builder.append(", ").append(values[i]);
    }
    builder.append(']');
    return builder.toString();
  }

  public ImmutableIntArray trimmed() {
    return isPartialView() ? new ImmutableIntArray(toIntArray()) : this;
  }

  public Object writeReplace() {
    return trimmed();
  }

  public Object readResolve() {
    return isEmpty() ? EMPTY : this;
  }

}
