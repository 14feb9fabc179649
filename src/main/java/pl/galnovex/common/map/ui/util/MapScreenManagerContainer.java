/*
 * A FrameLayout that reports each touch reaching it to the shared SingletonDelegate as a TOUCH
 * screen event. It then leaves interception to the default FrameLayout behaviour.
 */
package pl.galnovex.common.map.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.ScreenEvent;
import unnamed.SingletonDelegate;

public class MapScreenManagerContainer extends FrameLayout {

	public MapScreenManagerContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MapScreenManagerContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapScreenManagerContainer(Context context) {
		super(context);
	}
	
	@Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
	    
	    // This runs on every intercept pass, before children see the event. Returning the
	    // superclass result means the container never changes which view receives the touch.
	    SingletonDelegate.getInstance().setListener(ScreenEvent.TOUCH);
	    
	    return super.onInterceptTouchEvent(ev);
    }
}
