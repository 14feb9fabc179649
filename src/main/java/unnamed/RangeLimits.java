/*
 * Two int constants, a minimum of 0 and a maximum of 35.
 */
package unnamed;

public class RangeLimits {
   public static final int minValue = 0;
   public static final int maxValue = 35;
}
