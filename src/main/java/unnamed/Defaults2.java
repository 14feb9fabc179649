/*
 * Singleton whose static accessor returns a fixed default limit of 60.
 */
package unnamed;

public final class Defaults2 {
  public static final Defaults2 INSTANCE;

  public static final int getDefaultLimit() {
    return 60;
  }

  static {
    INSTANCE = new Defaults2();
  }
}
