/*
 * Holds shared character tables and an empty int array, plus a linear membership test.
 */
package unnamed;

public final class CharSets extends AbstractPlaceholder2 {
   public static final char[] SYMBOLS = "0123456789-$:/.+ABCD".toCharArray();
   public static final int[] EMPTY;
   public static final char[] EXTRA_LETTERS;

   /**
    * A null table contains nothing, so the result is false rather than an exception.
    */
   public static boolean contains(char[] symbols, char c) {
      if (symbols != null) {
         for(char c2 : symbols) {
            if (c2 == c) {
               return true;
            }
         }
      }

      return false;
   }

   static {
      EMPTY = new int[0];
      EXTRA_LETTERS = new char[]{'A', 'B', 'C', 'D'};
   }
}
