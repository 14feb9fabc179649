/*
 * Shortens strings over 16 chars to the first eight, a tilde, and the last eight.
 */
package unnamed;

public final class StringAbbreviator {
   public static String abbreviate(String string) {
      return string.length() <= 16
         ? string
         : string.substring(0, 8) + "~" + string.substring(string.length() - 8);
   }
}
