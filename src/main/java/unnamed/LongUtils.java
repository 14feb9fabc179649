package unnamed;

import java.util.Arrays;

import com.google.common.base.Preconditions;

public final class LongUtils {

  /**
   * Parses the specified string as a signed long value using the specified radix. The ASCII
   * character '-' ('&#92;u002D') is recognized as the minus sign.
   *
   * <p>Unlike {@link Long#parseLong(String, int)}, this method returns {@code null} instead of
   * throwing an exception if parsing fails. Additionally, this method only accepts ASCII digits,
   * and returns {@code null} if non-ASCII digits are present in the string.
   *
   * <p>Strings prefixed with ASCII '+' are rejected.
   *
   * @param string the string representation of a long value
   * @return the long value represented by {@code string}, or {@code null} if {@code string} has a
   *     length of zero or cannot be parsed as a long value
   * @throws IllegalArgumentException if {@code radix < Character.MIN_RADIX} or {@code radix >
   *     Character.MAX_RADIX}
   */

  public static Long tryParse(String string, int radix) {
    if (Preconditions.checkNotNull(string).isEmpty()) {
      return null;
    }
    if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
      throw new IllegalArgumentException(
              "radix must be between MIN_RADIX and MAX_RADIX but was " + radix);
    }
    // Only '-' is treated as a sign; '+' maps to digit -1 and yields null.
    boolean negative = string.charAt(0) == '-';
    int index = negative ? 1 : 0;
    // A lone "-" has no digits and yields null.
    if (index == string.length()) {
      return null;
    }
    int digit = AsciiDigits.digit(string.charAt(index++));
    if (digit < 0 || digit >= radix) {
      return null;
    }
    // Accumulates as a negative value because Long.MIN_VALUE has no positive counterpart.
    long accum = -digit;

    // For radix 10, cap is -922337203685477580; any accum below it overflows when multiplied by
    // 10.
    long cap = Long.MIN_VALUE / radix;

    while (index < string.length()) {
      digit = AsciiDigits.digit(string.charAt(index++));
      if (digit < 0 || digit >= radix) {
        return null;
      }
      if (accum < cap) {
        return null;
      }
      accum *= radix;
      // Subtracting the digit would pass Long.MIN_VALUE if accum is already this close to it.
      if (accum < Long.MIN_VALUE + digit) {
        return null;
      }
      accum -= digit;
    }

    if (negative) {
      return accum;
    } else if (accum == Long.MIN_VALUE) {
      return null;
    } else {
      return -accum;
    }
  }

  /** Maps ASCII characters to digit values. */
  public static final class AsciiDigits {

    /** Table to convert ASCII digits and letters (chars in the 0..127 range) into digit values. */
    public static final byte[] asciiDigits;

    static {
      byte[] result = new byte[128];
      // Every slot starts at -1, so punctuation and control chars fail the digit check.
      Arrays.fill(result, (byte) -1);
      for (int i = 0; i < 10; i++) {
        result['0' + i] = (byte) i;
      }
      for (int i = 0; i < 26; i++) {
        // Upper and lower case map alike: 'A' and 'a' both give 10, 'Z' and 'z' give 35.
        result['A' + i] = (byte) (10 + i);
        result['a' + i] = (byte) (10 + i);
      }
      asciiDigits = result;
    }

    /**
     * Returns the digit value of an ASCII character, from 0 to 35, or -1 if {@code ch} is not
     * an ASCII digit or letter.
     */
    public static int digit(char ch) {
      // The range check keeps non-ASCII chars from indexing past the 128-entry table.
      return ch < 128
              ? asciiDigits[ch]
              : -1;
    }
  }


  /**
   * Returns the {@code int} value that is equal to {@code value}; the value must fit in an
   * {@code int}.
   *
   * @param value any value in the range of the {@code int} type
   * @return the {@code int} value that equals {@code value}
   */
  
  public static int checkedCast(long value) {
    // Narrowing keeps only the low 32 bits, so 2147483648L becomes Integer.MIN_VALUE and fails the
    // equality check.
    int result = (int) value;
    Preconditions.checkArgument(
            result == value, "the total number of elements (%s) in the arrays must fit in an int", value);
    return result;
  }

  /**
   * Returns the values from each provided array combined into a single array.
   *
   * @param arrays zero or more {@code long} arrays
   * @return a single array containing all the values from the source arrays, in order
   */

  public static long[] concat(long[]... arrays) {
    // Summed as a long so a total over Integer.MAX_VALUE is caught by checkedCast instead of
    // wrapping negative.
    long length = 0;
    for (long[] array : arrays) {
      length += array.length;
    }
    // With no arrays the total is 0 and an empty array is returned.
    long[] result = new long[checkedCast(length)];
    int pos = 0;
    for (long[] array : arrays) {
      System.arraycopy(array, 0, result, pos, array.length);
      pos += array.length;
    }
    return result;
  }

  /**
   * Returns the greatest of the specified values.
   *
   * @param values a nonempty series of elements
   * @return the greatest value
   */
  public static long max(long... values) {
    // An empty argument list is rejected because there is no first value to start from.
    Preconditions.checkArgument(values.length > 0);
    long max = values[0];
    for (int i = 1; i < values.length; i++) {
      if (values[i] > max) {
        max = values[i];
      }
    }
    return max;
  }

  /**
   * Returns the {@code long} value whose big-endian representation is the given eight bytes,
   * most significant byte first.
   */

  public static long fromBytes(
          byte b7,
          byte b6,
          byte b5,
          byte b4,
          byte b3,
          byte b2,
          byte b1,
          byte b0) {
    // Masking with 0xFFL stops sign extension; without it byte -1 would set every higher bit.
    return (b7 & 0xFFL) << 56
            | (b6 & 0xFFL) << 48
            | (b5 & 0xFFL) << 40
            | (b4 & 0xFFL) << 32
            | (b3 & 0xFFL) << 24
            | (b2 & 0xFFL) << 16
            | (b1 & 0xFFL) << 8
            | (b0 & 0xFFL);
  }

  /**
   * Returns a hash code for {@code value}; equal to the result of invoking {@code ((Long)
   * value).hashCode()}.
   *
   * @param value a primitive {@code long} value
   * @return a hash code for the value
   */
  public static int hashCode(long value) {
    // Folds the high half into the low half: -1L gives 0.
    return (int) (value ^ (value >>> 32));
  }
}
