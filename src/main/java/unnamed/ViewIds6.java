/*
 * Holds one integer view resource ID, assigned in a static initializer.
 */
package unnamed;

public final class ViewIds6 {
  public static final int viewId;

  static {
    viewId = 2131363190;
  }
}
