/*
 * Immutable wrapper for an int id whose equality, hash and text all come from that int. Example:
 * OutputId.of(7) equals new OutputId(7), hashes to 7 and prints as "Output-7".
 */
package unnamed;

public final class OutputId {
   public final int value;

   public OutputId(int value) {
      this.value = value;
   }

   public static String outputName(int id) {
      return "Output-" + id;
   }

   public static final boolean isEqual(int first, int second) {
      return first == second;
   }

   public static final OutputId of(int id) {
      return new OutputId(id);
   }

   public static int identity(int value) {
      return value;
   }

   public static int hashOf(int value) {
      return Integer.hashCode(value);
   }

   /**
    * Only another OutputId can match, so an Integer 7 compared with OutputId 7 gives false.
    */
   public static boolean equalsValue(int value, Object other) {
      if (!(other instanceof OutputId)) {
         return false;
      } else {
         return value == ((OutputId)other).getValue();
      }
   }

   @Override
   public boolean equals(Object other) {
      return equalsValue(this.value, other);
   }

   @Override
   public int hashCode() {
      return hashOf(this.value);
   }

   public final int getValue() {
      return this.value;
   }

   @Override
   public String toString() {
      return outputName(this.value);
   }
}
