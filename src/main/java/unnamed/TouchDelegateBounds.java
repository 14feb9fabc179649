package unnamed;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewParent;

/**
 * This is a utility class for working with "touch bounds". In most cases, this just means the bounds of the TouchDelegate, but if
 * there is no TouchDelegate, then it returns the View's bounds.
 */
public class TouchDelegateBounds {
	/**
	 * The result is in screen coordinates, with the right and bottom edges taken from the measured
	 * width and height.
	 */
	public static void setRectToScreenBounds(View view, Rect toSet) {
		int[] viewCoords = new int[2];
		view.getLocationOnScreen(viewCoords);
		toSet.left = viewCoords[0];
		toSet.top = viewCoords[1];
		toSet.right = toSet.left + view.getWidth();
		toSet.bottom = toSet.top + view.getHeight();
	}

	/**
	 * Delegate bounds are relative to the parent. With bounds (10,10,50,50) and the parent at
	 * (100,200) on screen, the result is (110,210,150,250).
	 */
	public static void setDelegateBoundsOnScreen(TouchAreaDelegate touchAreaDelegate, View parent, Rect toSet) {
		toSet.set(touchAreaDelegate.getBounds());
		int[] parentCoords = new int[2];
		parent.getLocationOnScreen(parentCoords);
		toSet.offset(parentCoords[0], parentCoords[1]);
	}

	/**
	 * The result is relative to the parent, not to the screen like the other helpers.
	 */
	public static void getViewBounds(View view, Rect toSet) {
		toSet.left = view.getLeft();
		toSet.top = view.getTop();
		toSet.right = view.getRight();
		toSet.bottom = view.getBottom();
	}

	/**
	 * Retrieves the touch area of the view from the TouchDelegate set on its parent, or its screen bounds if there is none.
     */
	public static void getTouchBounds(View view, Rect toSet) {
		// A null or non-View parent falls through to the view's own screen bounds.
		ViewParent parentVal = view.getParent();
		if (parentVal instanceof View) {
			View parent = (View) parentVal;
			TouchDelegate delegate = parent.getTouchDelegate();
			// A TouchAreaDelegate registered for a different view is ignored, so this view does
			// not take a sibling's area.
			boolean isProperDelegate = (delegate != null && delegate instanceof TouchAreaDelegate)
					&& ((TouchAreaDelegate) delegate).getView() == view; // make sure we're setting it for the right view
			if (isProperDelegate) {
				TouchAreaDelegate touchAreaDelegate = (TouchAreaDelegate) delegate;
				setDelegateBoundsOnScreen(touchAreaDelegate, parent, toSet);
				return;
			}
			// if it is a parent view, then it may have additional children registered as a TouchAreaDelegate. The MultiViewTouchDelegate lets
			// you register multiple views with their own TouchAreaDelegates
			boolean isMultiDelegate = (delegate != null && delegate instanceof MultiViewTouchDelegate);
			if (isMultiDelegate) {
				MultiViewTouchDelegate touchDelegates = (MultiViewTouchDelegate) delegate;
				TouchAreaDelegate touchAreaDelegate = touchDelegates.getDelegate(view);
				// A null delegate means the view has no registration here, so the code falls back
				// to its screen bounds.
				if (touchAreaDelegate != null) {
					setDelegateBoundsOnScreen(touchAreaDelegate, parent, toSet);
					return;
				}
			}
		}
		// else there is no TouchDelegate in the parent for this view, so we just set the screen bounds
		setRectToScreenBounds(view, toSet);
	}

}
