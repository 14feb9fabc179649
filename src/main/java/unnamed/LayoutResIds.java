/*
 * Holds three int layout resource identifier constants.
 */
package unnamed;

public final class LayoutResIds {
   public static final int firstLayoutId = 2130968654;
   public static final int secondLayoutId = 2130969407;
   public static final int thirdLayoutId = 2130969704;
}
