/*
 * Holds the shared bar-width tables and check-digit helpers for EAN/UPC style barcode decoding.
 * The static block builds lPatterns, ten four-element width patterns that each sum to 7, and
 * lgPatterns, which repeats them and then appends each one reversed. checkChecksum treats the last
 * character as the expected check digit and compares it with computeChecksumDigit run over the
 * rest, which weights digits alternately by 3 and 1 starting from the right.
 */
package unnamed;

import com.google.zxing.FormatException;

public abstract class EanUpcReaderBase extends AbstractPlaceholder2 {

   /**
    * guardPattern, centerPattern and sixPattern are runs of 3, 5 and 6 equal unit widths.
    */
   public static final int[] guardPattern;
   public static final int[] centerPattern;
   public static final int[] sixPattern;
   public static final int[][] lPatterns;
   public static final int[][] lgPatterns;

   static {
      guardPattern = new int[] { 1, 1, 1 };
      centerPattern = new int[] { 1, 1, 1, 1, 1 };
      sixPattern = new int[] { 1, 1, 1, 1, 1, 1 };
      lPatterns = new int[][]{
         new int[]{3, 2, 1, 1},
         new int[]{2, 2, 2, 1},
         new int[]{2, 1, 2, 2},
         new int[]{1, 4, 1, 1},
         new int[]{1, 1, 3, 2},
         new int[]{1, 2, 3, 1},
         new int[]{1, 1, 1, 4},
         new int[]{1, 3, 1, 2},
         new int[]{1, 2, 1, 3},
         new int[]{3, 1, 1, 2}
      };
      lgPatterns = new int[20][];
      // Slots 0 to 9 share the same inner arrays as lPatterns, since arraycopy copies the
      // references.
      System.arraycopy(lPatterns, 0, lgPatterns, 0, 10);

      // The second half holds the reversed patterns
      for (int i = 10; i < 20; i++) {
         int[] pattern = lPatterns[i - 10];
         int[] reversed = new int[pattern.length];
         int j = 0;

         // Example: {3, 2, 1, 1} at index 0 becomes {1, 1, 2, 3} at index 10.
         while (j < pattern.length) {
            reversed[j] = pattern[pattern.length - j - 1];
            j++;
         }

         lgPatterns[i] = reversed;
      }
   }

   public static boolean checkChecksum(CharSequence s) throws FormatException {
      int length = s.length();
      if (length == 0) {
         return false;
      } else {
         // Character.digit gives -1 for a non-digit last character, so the match fails and false
         // is returned; a non-digit earlier makes computeChecksumDigit throw instead.
         int check_ = Character.digit(s.charAt(length - 1), 10);
         return computeChecksumDigit(s.subSequence(0, length - 1)) == check_;
      }
   }


   /**
    * Example for "12": the right-hand 2 is tripled to 6, the 1 is added to make 7, and (1000 - 7)
    * % 10 gives check digit 3.
    */
   public static int computeChecksumDigit(CharSequence s) throws FormatException {
      int length = s.length();
      int sum = 0;

      int digit;
      for (int i = length - 1; i >= 0; i -= 2) {
         digit = s.charAt(i) - 48;
         if (digit < 0 || digit > 9) {
            throw FormatException.getFormatInstance();
         }

         sum += digit;
      }

      sum *= 3;

      for (int i = length - 2; i >= 0; i -= 2) {
         digit = s.charAt(i) - 48;
         if (digit < 0 || digit > 9) {
            throw FormatException.getFormatInstance();
         }

         sum += digit;
      }

      // Subtracting from 1000 keeps the left side non-negative for sums up to 1000, so the result
      // is the digit that brings the total to a multiple of 10.
      return (1000 - sum) % 10;
   }

}
