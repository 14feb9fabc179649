/*
 * Holds one shared, stateless instance in INSTANCE, created when the class loads.
 */
package unnamed;

public final class Singleton2 {
  public static final Singleton2 INSTANCE = new Singleton2();
}
