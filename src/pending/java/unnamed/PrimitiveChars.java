package unnamed;

/**
 * Static utility methods pertaining to {@code char} primitives, that are not already found in either {@link
 * Character} or {@link java.util.Arrays}.
 */
public final class PrimitiveChars {
   /**
    * Returns the {@code char} value that is equal to {@code value}, if possible.
    *
    * @param value any value in the range of the {@code char} type
    * @return the {@code char} value that equals {@code value}
    */
   public static char toCharExact(final long value) {
      // Narrowing keeps only the low 16 bits, so comparing back to the long catches any loss:
      // 65536 casts to 0 and -1 casts to 65535, and both fail.
      final char result = (char) (value);
      ArgumentChecks.checkArgument(result == value, "Out of range: %s", value);
      return result;
   }

   /**
    * Returns true if {@code target} is present as an element anywhere in {@code array}.
    *
    * @param array an array of {@code char} values, possibly empty
    * @param target a primitive {@code char} value
    * @return {@code true} if {@code array[i] == target} for some value of {@code i}
    */
   public static boolean contains(final char[] array, final char target) {
      // An empty array returns false; a null array throws NullPointerException from the for-each.
      for (final char value : array) {
         if (value == target) {
            return true;
         }
      }
      return false;
   }

   /**
    * Returns the {@code char} value whose big-endian representation is the two given bytes.
    */
   public static char fromBytes(final byte b1, final byte b2) {
      // The mask stops b2 sign-extending over the high byte: 0x12 and (byte) 0x80 give 0x1280, not
      // 0xFF80.
      return (char) ((b1 << 8) | (b2 & 0xFF));
   }
}
