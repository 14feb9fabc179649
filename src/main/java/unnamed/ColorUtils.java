/*
 * Replaces the top byte of an ARGB int with an alpha value given as a byte or a 0–1 fraction.
 */
package unnamed;

public class ColorUtils {
  public static int withAlphaFraction(final int color, final float alphaFraction) {
    // The fraction is scaled to 0–255 and truncated, so 0.5 gives 127.
    return ColorUtils.withAlphaByte(color, (int)(alphaFraction * 0xFF));
  }
  public static int withAlphaByte(final int color, final int alphaByte) {
    return (alphaByte << 24) | (color & 0x00FFFFFF);
  }
}
