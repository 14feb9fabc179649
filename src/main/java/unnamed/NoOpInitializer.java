/*
 * Initializer whose init does nothing, so calling it any number of times has no effect.
 */
package unnamed;

public final class NoOpInitializer {

  public static void init() {}
}
