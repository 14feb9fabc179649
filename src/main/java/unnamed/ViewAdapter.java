/*
 * Static binding helpers that set a view's background, its click and double-tap handling, and its
 * start and end margins and paddings. Float sizes are rounded to whole pixels with Math.round, so
 * 7.5 becomes 8 and 7.4 becomes 7.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding adapters for plain views: background, click listener with clickable state, double-tap
 * listener, start and end margins and paddings.
 */
public final class ViewAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setClickListenerEnabled(View view, View.OnClickListener listener, boolean clickable) {
        view.setOnClickListener(listener);
        view.setClickable(clickable);
    }

    /**
     * A double tap on the view calls the listener while enabled; single taps still reach its
     * click listener.
     */
    public static void setDoubleTapListener(View view, View.OnClickListener listener, boolean enabled) {
        // Disabling, or passing a null listener, removes the view's touch listener entirely,
        // including one set by other code.
        if (!enabled || listener == null) {
            view.setOnTouchListener(null);
            return;
        }
        GestureDetector detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                listener.onClick(view);
                return true;
            }
        });
        // The detector's result is returned, so events it does not consume still reach the view's
        // own handling.
        view.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }

    public static void setStartMargin(View view, float margin) {
        // The cast only works with layout params that support margins; any other kind throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMarginStart(Math.round(margin));
        // Setting the params back makes the view lay out again with the new margin.
        view.setLayoutParams(params);
    }

    public static void setEndMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMarginEnd(Math.round(margin));
        view.setLayoutParams(params);
    }

    public static void setStartPadding(View view, float padding) {
        // Start is the left side in left-to-right layouts and the right side in right-to-left
        // ones; the other three sides keep their current padding.
        view.setPaddingRelative(Math.round(padding), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }

    public static void setEndPadding(View view, float padding) {
        view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), Math.round(padding), view.getPaddingBottom());
    }
}
