/*
 * Measures elapsed time with SystemClock.elapsedRealtimeNanos and converts the nanosecond
 * difference to fractional milliseconds.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.SystemClock;

public final class Timing
{
	public static final double NANOS_TO_MILLIS = 1 / Math.pow(10, 6);

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public static long nowNanos()
	{
		return SystemClock.elapsedRealtimeNanos();
	}

	public static double elapsedMillis(final long startNanos)
	{
		// For example, a start taken 2,500,000 ns earlier gives 2.5.
		return (nowNanos() - startNanos) * NANOS_TO_MILLIS;
	}

}
