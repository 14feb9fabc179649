/*
 * Appends the decimal index to the base, so appendIndex(3, "item") returns "item3".
 */
package unnamed;

public final class IndexedName {
   public static String appendIndex(int index, String base) {
      return base + index;
   }
}
