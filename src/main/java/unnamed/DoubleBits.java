/*
 * Static helpers that classify doubles by the unbiased exponent from Math.getExponent and build
 * new values from a double's raw bits.
 */
package unnamed;

public final class DoubleBits {

  public static boolean isNormalMin(double value) {
    return Math.getExponent(value) >= -1022;
  }

  /**
   * Math.getExponent returns 1024 for NaN and infinities, so this is false for them and true for
   * every finite value, zero included.
   */
  public static boolean isNormal(double value) {
    return Math.getExponent(value) <= 1023;
  }

  public static double fromDoubleMantissa(double value) {
    return Double.longBitsToDouble(Double.doubleToRawLongBits(value) & 4503599627370495L | 4607182418800017408L);
  }

  public static long toLongBits(double value) {
    Preconditions3.checkArgument(isNormal(value), "not a normal value");
    int exponent = Math.getExponent(value);
    long mantissa = Double.doubleToRawLongBits(value) & 4503599627370495L;
    return exponent == -1023 ? mantissa << 1 : mantissa | 4503599627370496L;
  }
}
