/*
 * Invisible gesture overlay that turns swipes into next or previous navigation. It listens to its
 * own gestures, matches them against a library loaded from a raw resource, and forwards the result
 * to an optional Navigable; with no listener set, gestures do nothing.
 */
package pl.galnovex.common.component;

import android.content.Context;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.util.AttributeSet;

import java.util.ArrayList;

import pl.galnovex.automapa.R;

import unnamed.Navigable;

public class GestureOverlayViewEx extends GestureOverlayView implements GestureOverlayView.OnGesturePerformedListener
{	
	public GestureLibrary gestureLibrary = null;
	public Navigable moveListener;

	public GestureOverlayViewEx(Context context)
	{
		this(context,null);
	}

	public GestureOverlayViewEx(Context context, AttributeSet attrs)
	{
		this(context,attrs,0);
	}

	public GestureOverlayViewEx(Context context, AttributeSet attrs, int defStyle)
	{
		super(context,attrs,defStyle);
		addOnGesturePerformedListener(this);
		gestureLibrary = GestureLibraries.fromRawResource(getContext(), R.raw.swiper_gestures);
		gestureLibrary.load();
		setGestureVisible(false);
	}
	
	public void goToNext() {
		if(moveListener!=null)
			moveListener.moveToNext();

	}
	
	public void goToPrevious() {
        if(moveListener!=null)
			moveListener.moveToPrevious();
	}

	@Override
	public void onGesturePerformed(GestureOverlayView goview, Gesture gesture)
	{
		ArrayList<Prediction> predictions;
		try
		{
			predictions = gestureLibrary.recognize(gesture);
		}
		catch (IndexOutOfBoundsException e)
		{
			return;
		}
		// Only the first prediction counts, and only when its score exceeds 1: a name starting
		// with West scoring 3.2 calls moveToNext, any other name above 1 calls moveToPrevious, and
		// a score of 0.8 does nothing.
		if(predictions.size() > 0) {
			 Prediction p = predictions.get(0);
			 if (p.score > 1) {
				 if (p.name.startsWith("West"))
					goToNext();
				else
					goToPrevious();
			 }
		}
	}

	public void setMoveListener(Navigable navigable) {
		this.moveListener = navigable;
		
	}
}
