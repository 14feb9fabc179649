/*
 * Provides a single static method that does nothing when called.
 */
package unnamed;

public final class NoOpHelper4 {
   // Intentionally empty.
   public static void noOp() {
   }
}
