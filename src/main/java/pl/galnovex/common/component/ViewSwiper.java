package pl.galnovex.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.automapa.R;

/**
 * ViewSwiper is a component that can host different "pages", which can be switched between by a finger swipe from left to right or 
 * vice versa.
 */
public class ViewSwiper extends GestureOverlayViewEx {

	//~ Instance fields
	// ////////////////////////////////////////////////////////////////////////////////////////

	/** Animation listener attached to the flipper */
	public Animation.AnimationListener pageListener;

	/** Interior flipper instance */
	public ViewFlipper flipper = null;

	//~ Constructors
	// //////////////////////////////////////////////////////////////////////////////////////

	public ViewSwiper(Context context) {
		this(context, null);
	}

	public ViewSwiper(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ViewSwiper(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Create the flipper
		flipper = new ViewFlipper(getContext());
		// The flipper is added here, before any children declared in XML, and onFinishInflate
		// relies on this to tell it apart from the pages.
		addView(flipper);
	}

	//~ Methods
	// ////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Moves all child views other than the interior flipper into the flipper.
	 */
	@Override
	public void onFinishInflate() {
		// Children are collected first and moved afterwards, because removing a view while walking
		// the child list by index would shift the later children and skip some of them.
		final int childCount = getChildCount();
		final List<View> childItems = new ArrayList<View>();
		for (int i = 0; i < childCount; i++) {
			final View child = getChildAt(i);
			if (child != flipper) {
				childItems.add(child);
			}
		}

		for (final View view : childItems) {
			this.removeView(view);
			flipper.addView(view);
		}
	}

	/**
	 * Set an animation listener which will receive notification of the states of the animations.
	 * 
	 * @param theListener
	 *            The listener to be notified of animation states.
	 */
	public void setAnimationListener(Animation.AnimationListener theListener) {
		this.pageListener = theListener;
	}

	/**
	 * Returns the wrapped view flipper.
	 * 
	 * @return the wrapped view flipper.
	 */
	public ViewFlipper getFlipper() {
		return flipper;
	}

	@Override
	public void goToNext() {
		// On the last page nothing happens, so a swipe never wraps around to the first page.
		if (flipper.getDisplayedChild() == flipper.getChildCount() - 1) {
			return;
		}
		flipper.setInAnimation(getContext(), R.anim.pull_in_from_right);
		flipper.setOutAnimation(getContext(), R.anim.pull_out_to_left);
		flipper.showNext();
		// Setting the in animation by resource id loads a new Animation object on every swipe, so
		// the listener has to be attached again each time.
		flipper.getInAnimation().setAnimationListener(pageListener);
	}

	@Override
	public void goToPrevious() {
		// On the first page nothing happens, so a swipe never wraps around to the last page.
		if (flipper.getDisplayedChild() == 0) {
			return;
		}
		flipper.setInAnimation(getContext(), R.anim.pull_in_from_left);
		flipper.setOutAnimation(getContext(), R.anim.pull_out_to_right);
		flipper.showPrevious();
		flipper.getInAnimation().setAnimationListener(pageListener);
	}
}
