/*
 * Holds one layout resource id as a constant set in a static initializer.
 */
package unnamed;

public final class LayoutIds {
  public static final int mainLayout;

  static {
    mainLayout = 2131230857;
  }
}
