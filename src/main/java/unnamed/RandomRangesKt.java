/*
 * Bit arithmetic, seeding and empty-range checks used when drawing random values from ranges.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.random.XorWowRandom;

public final class RandomRangesKt
{
	/**
	 * For positive x, gives the index of the highest set bit: 8 has 28 leading zeros, so the
	 * result is 3; x = 0 gives -1.
	 */
	public static final int floorLog2(int x)
	{
		return 31 - Integer.numberOfLeadingZeros(x);
	}
	
	public static final Random longToPair(long x)
	{
		// The low 32 bits and the high 32 bits of x become the two seed words.
		return new XorWowRandom((int)x, (int)(x >> 32));
	}
	
	public static final String outOfRangeMessage(Object from, Object until)
	{
		Intrinsics.checkNotNull(from, "from");
		Intrinsics.checkNotNull(until, "until");
		return "Random range is empty: [" + from + ", " + until + ").";
	}
	
	public static final int nextIntBits(int value, int bitCount)
	{
		// Keeps the top bitCount bits; the mask -bitCount >> 31 is zero when bitCount is 0, where
		// the shift by 32 would leave value unchanged. Example: bitCount 4 on 0xF0000000 gives 15.
		return value >>> 32 - bitCount & -bitCount >> 31;
	}
	
	public static final void checkRangeNotEmpty(int from, int until)
	{
		if (!(until > from))
		{
			String message = outOfRangeMessage(from, until);
			throw new IllegalArgumentException(message.toString());
		}
	}
}
