package unnamed;

public final class ProgressSplitter {
  /**
   * Splits a progress fraction into two parts: result[0] falls from 1 to 0 over the
   * first half, result[1] rises from 0 to 1 over the second half.
   */
  public static void splitFraction(float fraction, float[] result) {
    // Examples: 0.25 gives [0.5, 0], 0.75 gives [0, 0.5] and 0.5 gives [0, 0]. result needs at
    // least two slots.
    if (fraction <= 0.5) {
      result[0] = 1 - fraction * 2;
      result[1] = 0f;
    } else {
      result[0] = 0f;
      result[1] = fraction * 2 - 1;
    }
  }
}
