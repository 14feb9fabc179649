/*
 * Static helpers that give a plain long value equality, hashing and a readable form: equals
 * compares with ==, and hashCode uses Long.hashCode.
 */
package unnamed;

public final class CameraTimestamp {
   public static long getValue(long value) {
      return value;
   }

   public static int hashCode_impl(long value) {
      return Long.hashCode(value);
   }

   public static String toString_impl(long value) {
      return "CameraTimestamp(value=" + value + ")";
   }

   public static final boolean equals_impl(long value, long other) {
      return value == other;
   }
}
