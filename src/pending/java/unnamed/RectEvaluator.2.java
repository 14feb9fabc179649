package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public class RectEvaluator implements TypeEvaluator<Rect> {

	/**
	 * When set, evaluate mutates and returns this same Rect, so callers must copy it before
	 * keeping it.
	 */
	public Rect reusableRect;

	public RectEvaluator() {
	}

	public RectEvaluator(Rect reusableRect) {
		this.reusableRect = reusableRect;
	}

	@Override
	public Rect evaluate(float fraction, Rect startValue, Rect endValue) {
		// Each edge is interpolated and truncated, e.g. left 0 to 10 at fraction 0.55 gives 5.
		int left = startValue.left + (int) ((endValue.left - startValue.left) * fraction);
		int top = startValue.top + (int) ((endValue.top - startValue.top) * fraction);
		int right = startValue.right + (int) ((endValue.right - startValue.right) * fraction);
		int bottom = startValue.bottom + (int) ((endValue.bottom - startValue.bottom) * fraction);
		if (reusableRect == null) {
			return new Rect(left, top, right, bottom);
		}
		reusableRect.set(left, top, right, bottom);
		return reusableRect;
	}
}
