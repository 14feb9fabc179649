package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent Rect coordinates. A single instance of this evaluator
 * can be used to animate several different Rect coordinates objects, as long
 * as the calls to the evaluator happen sequentially. Do not use the same instance
 * for several objects animating at the same time.
 */
public class RectEvaluator implements TypeEvaluator<Rect> {
	/**
	 * When set, evaluate mutates and returns this same Rect, so callers must copy it before
	 * keeping it.
	 */
	public final Rect result;

	public RectEvaluator() {
		this(null);
	}

	/**
	 * @param recycle Rect to store result of {@link #evaluate(float, Rect, Rect)}
	 */
	public RectEvaluator(Rect recycle) {
		this.result = recycle;
	}

	/**
	 * This function returns the result of linearly interpolating the start and end values, with
	 * <code>fraction</code> representing the proportion between the start and end values. The
	 * calculation is a simple parametric calculation on each of the separate components in the
	 * Rect objects (left, top, right, and bottom).
	 *
	 * @param fraction   The fraction from the starting to the ending values
	 * @param startValue The start value.
	 * @param endValue   The end value.
	 * @return A linear interpolation between the start and end values, given the
	 *         <code>fraction</code> parameter.
	 */
	@Override
	public Rect evaluate(float fraction, Rect startValue, Rect endValue) {
		// The int cast truncates toward zero, e.g. from 10 to 0 at 0.25 gives 10 + (int) -2.5 = 8.
		int left = startValue.left + (int) ((endValue.left - startValue.left) * fraction);
		int top = startValue.top + (int) ((endValue.top - startValue.top) * fraction);
		int right = startValue.right + (int) ((endValue.right - startValue.right) * fraction);
		int bottom = startValue.bottom + (int) ((endValue.bottom - startValue.bottom) * fraction);
		if (result == null) {
			return new Rect(left, top, right, bottom);
		}
		result.set(left, top, right, bottom);
		// Always the same shared Rect; callers must copy it before the next evaluate call.
		return result;
	}
}
