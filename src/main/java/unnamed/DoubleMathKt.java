package unnamed;

/**
 * With left in [0, 2^26) and right in [0, 2^27) the result lies in [0, 1); left 1 and right 0 give
 * 2^-26.
 */
public final class DoubleMathKt {
	/**
	 * Combines a pair of Integers into a Double.
	 *
	 * @param left  Left 26 bits are combined into double.
	 * @param right Right 27 bits are combined into double.
	 */
	public static final double combineToDouble(int left, int right) {
		// Combine into a 53 bit Long, least significant bit goes to the right
		long combined = ((long) left << 27) + right;
		// Cast to a double and divide by 2^53
		return (double) combined / (1L << 53);
	}
}
