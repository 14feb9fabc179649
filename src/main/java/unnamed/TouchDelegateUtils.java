/*
 * Enlarges a view's touch area by adding, on each layout change, a grown rectangle to one
 * composite delegate kept on the parent view. getOrCreateDelegate installs that delegate on first
 * use and throws if the parent is not a View or already holds a delegate of another type.
 */
package unnamed;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewParent;

public class TouchDelegateUtils {

	public static void expandTouchArea(View view, float dX, float dY, float dW, float dH) {
		if (view == null) {
			return;
		}
		MultiViewTouchDelegate delegate = getOrCreateDelegate(view);
		// Nothing is added until the view is next laid out, and every layout change adds another
		// TouchAreaDelegate.
		view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
			Rect viewBounds = new Rect();
			TouchDelegateBounds.getViewBounds(view, viewBounds);

			// The float result is truncated back to int, so bounds (10, 20, 110, 70) with all
			// margins 4.5 become (5, 15, 114, 74).
			viewBounds.top -= dY;
			viewBounds.left -= dX;
			viewBounds.bottom += dH;
			viewBounds.right += dW;

			delegate.addDelegate(new TouchAreaDelegate(viewBounds, view));
		});
	}

	public static void expandTouchAreaUniform(View view, float dp) {
		expandTouchArea(view, dp, dp, dp, dp);
	}

	public static MultiViewTouchDelegate getOrCreateDelegate(View delegateOwner) {
		ViewParent parent = delegateOwner.getParent();
		if (!(parent instanceof View parentView)) {
			throw new IllegalStateException("Adding touch delegates allowed only when parent is a View.");
		}

		TouchDelegate parentDelegate = parentView.getTouchDelegate();
		if (parentDelegate == null) {
			parentDelegate = new MultiViewTouchDelegate(delegateOwner);
			parentView.setTouchDelegate(parentDelegate);
		} else if (isNotBindingDelegate(parentDelegate)) {
			throw new IllegalStateException("Setting not composite delegates to parent " +
					"view not allowed when using touch delegate binding adapters.");
		}

		return (MultiViewTouchDelegate) parentDelegate;
	}

	public static boolean isNotBindingDelegate(TouchDelegate delegate) {
		return !(delegate instanceof MultiViewTouchDelegate);
	}

}
