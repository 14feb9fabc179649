/*
 * Compares two floats by magnitude only, so isAbsGreater(-3f, 2f) is true.
 */
package unnamed;

public final class AbsFloatComparison {
   public static boolean isAbsGreater(float source, float target) {
      return Math.abs(source) > Math.abs(target);
   }
}
