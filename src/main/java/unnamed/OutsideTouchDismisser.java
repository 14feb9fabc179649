package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
* Passes touches outside of {@link android.R.id#content} on to the dialog as outside touches.
*/
public class OutsideTouchDismisser implements View.OnTouchListener {
    public final Dialog dialog;
    public final int top, left, touchSlop;

    /**
     * Content bounds are shifted by the padding's top and left.
     */
    public OutsideTouchDismisser(Dialog dialog, Rect padding) {
        this.dialog = dialog;
        top = padding.top;
        left = padding.left;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View decor = v.findViewById(android.R.id.content);
        // Bounds are recomputed on every touch, so layout changes are picked up.
        int decorLeft = left + decor.getLeft();
        int decorRight = decorLeft + decor.getWidth();
        int decorTop = top + decor.getTop();
        int decorBottom = decorTop + decor.getHeight();
        if (new RectF(decorLeft, decorTop, decorRight, decorBottom).contains(event.getX(), event.getY())) {
            // Leave events inside the content to the normal handling.
            return false;
        }
        // The copy is altered and passed on, while the caller's event stays untouched.
        MotionEvent copy = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A release outside the content becomes an outside touch.
            copy.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        if (Build.VERSION.SDK_INT < 28) {
            // Before API 28 the event is turned into a press placed beyond the touch slop.
            copy.setAction(MotionEvent.ACTION_DOWN);
            // Placed one pixel beyond the slop, e.g. slop 16 gives (-17, -17), so the dialog sees
            // the press as out of bounds.
            copy.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        // Reports a click for accessibility before passing the event on.
        v.performClick();
        return dialog.onTouchEvent(copy);
    }
}
