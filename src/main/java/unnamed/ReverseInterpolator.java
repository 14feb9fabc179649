/*
 * Wraps a time interpolator and mirrors its output around one, so a delegate that rises from 0 to
 * 1 yields values that fall from 1 to 0.
 */
package unnamed;

import android.animation.TimeInterpolator;

public class ReverseInterpolator implements TimeInterpolator
{
	public final TimeInterpolator mDelegate;

	public ReverseInterpolator(TimeInterpolator delegate) { mDelegate = delegate; }

	/**
	 * A true flag returns the interpolator unchanged, and a false flag wraps it.
	 */
	public static TimeInterpolator reverse(boolean reverse, TimeInterpolator interpolator) { return reverse ? interpolator : new ReverseInterpolator(interpolator); }

	/**
	 * For example, a delegate output of 0.25 becomes 0.75.
	 */
	@Override
	public float getInterpolation(float input) { return 1f - mDelegate.getInterpolation(input); }
}
