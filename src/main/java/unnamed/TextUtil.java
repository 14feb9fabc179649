package unnamed;

public final class TextUtil {

  /**
   * @return true if provided s is null or empty
   */
  public static boolean isNullOrEmpty(CharSequence s) {
    // Null counts the same as a zero-length sequence.
    return s == null || s.length() == 0;
  }
}
