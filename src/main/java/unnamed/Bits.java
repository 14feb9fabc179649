/*
 * Keeps only the lowest four bits of mask, so results range from 0 to 15.
 */
package unnamed;

import android.annotation.SuppressLint;

public class Bits {
	@SuppressLint("WrongConstant")
	public static int maskLowNibble(int mask) {
		return mask & 0xF;
	}
}
