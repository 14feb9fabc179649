/*
 * Integer helpers: bitMask(5) is 7, the all-ones mask up to n's top bit, and 0 for n of zero or
 * below; insertSevenths(14) is 15, and stripEighth(15) maps back to 14.
 */
package unnamed;

public final class BitMath {
  public static final long[] MASKS = {-9187201950435737345L, -1};
  public static final BitSequence<?> ZERO_SEQUENCE = new BitSequence<>(0);

  public static int stripEighth(int n) {
    if (n == 7) {
      return 6;
    }
    return n - (n / 8);
  }

  public static int bitMask(int n) {
    if (n > 0) {
      return -1 >>> Integer.numberOfLeadingZeros(n);
    }
    return 0;
  }

  public static int insertSevenths(int n) {
    if (n == 7) {
      return 8;
    }
    return n + ((n - 1) / 7);
  }
}
