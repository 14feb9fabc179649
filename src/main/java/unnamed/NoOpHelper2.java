package unnamed;

/**
 * Utility class for no-operation implementations.
 */

public final class NoOpHelper2 {

  /**
   * A no-op implementation.
   */
  public static void noOp() {
    // DO NOTHING
  }
}
