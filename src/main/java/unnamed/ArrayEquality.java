/*
 * Compares long, short, int and byte arrays element by element through Arrays.equals, which also
 * settles the null cases.
 */
package unnamed;

import java.util.Arrays;

/**
 * Utility class that allows short, int, long and byte arrays to be compared for equality.
 */
public class ArrayEquality extends NoOpHolder3 {
	public static boolean longArraysEqual(final long[] lhs, final long[] rhs) {
		// Two null arrays are equal, a null and a non-null array are not, and arrays of different
		// lengths never match.
		return Arrays.equals((lhs == null ? null : lhs), (rhs == null ? null : rhs));
	}

	public static boolean shortArraysEqual(final short[] lhs, final short[] rhs) {
		return Arrays.equals((lhs == null ? null : lhs), (rhs == null ? null : rhs));
	}

	public static boolean intArraysEqual(final int[] lhs, final int[] rhs) {
		return Arrays.equals((lhs == null ? null : lhs), (rhs == null ? null : rhs));
	}

	public static boolean byteArraysEqual(final byte[] lhs, final byte[] rhs) {
		return Arrays.equals((lhs == null ? null : lhs), (rhs == null ? null : rhs));
	}
}
