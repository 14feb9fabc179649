/*
 * Wraps a map screen and decides when a touch gesture goes to innerView instead of the layout's
 * own children. For a single pointer it records the down event, whether it began in the top
 * inactive strip and which ReadyCheck leaf lies under it; once a move leaves the tap tolerance on
 * either axis, it forwards that move to innerView and intercepts the rest of the gesture. Gestures
 * with more than one pointer are forwarded at once unless the gesture began in the inactive strip.
 * Intercepted events then reach onTouchEvent, which keeps feeding innerView. Sizes and the
 * container id come from XML attributes or setters.
 */
package pl.galnovex.common.map.ui.mvvm.main.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import pl.galnovex.common.R;
import pl.galnovex.common.component.map.FogView;
import pl.galnovex.common.map.ui.MapViewContainer;

import unnamed.ReadyCheck;
import unnamed.TouchDelegateBounds;

public class MapArea extends ConstraintLayout {

    /**
     * Pixels a finger may move from the down point on each axis before the gesture counts as a
     * drag.
     */
    public int tapMoveTolerance;
    /**
     * Height in pixels of the top strip; a gesture whose down lands above it is never handed to
     * innerView.
     */
    public int inactiveSwipeTopDimension;
    public int mapViewContainerId;
    /**
     * Set again on each single-pointer down; while true, canDispatchToInner returns false for the
     * whole gesture.
     */
    public boolean inactiveAreaTouch;
    /**
     * Copy of the current gesture's down; null before any down and after a handoff, which makes
     * isMoveAction false so a gesture is handed over once at most.
     */
    public MotionEvent downEvent;
    /**
     * ReadyCheck leaf under the down point; when one was found, the handoff waits until it reports
     * isReady.
     */
    public ReadyCheck touchedView;
    public View innerView;
    public MapViewContainer mapViewContainer;

    public MapArea(Context context) {
        super(context);
    }

    public MapArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MapArea(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        readAttributes(context, attributeSet);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        // Indices 0, 1 and 2 are positions inside R.styleable.MapArea, and 0 is the default for an
        // absent attribute; recycle runs in finally so the array is returned even if a read
        // throws.
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.MapArea, 0, 0);
        try {
            mapViewContainerId = typedArray.getResourceId(1, 0);
            inactiveSwipeTopDimension = typedArray.getDimensionPixelOffset(0, 0);
            tapMoveTolerance = typedArray.getDimensionPixelOffset(2, 0);
        } finally {
            typedArray.recycle();
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (innerView != null) {
            // innerView gets the event first; the layout's own handling runs only when innerView
            // does not consume it.
            return innerView.dispatchTouchEvent(event) || super.onTouchEvent(event);
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (mapViewContainerId != 0) {
            onMapContainerChanged();
        }
    }

    public final void onMapContainerChanged() {

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int pointerCount = event.getPointerCount();
        // One pointer goes through the tolerance check, several go straight to innerView, and an
        // event with zero pointers falls to the default handling.
        if ((pointerCount == 1)) {
            return interceptSingleTouch(event);
        } else if ((pointerCount) > 1) {
            return interceptMultiTouch(event);

        }
        return super.onInterceptTouchEvent(event);
    }

    // Hands the gesture over to the inner view once the finger moved beyond the tap tolerance.
    public final boolean interceptSingleTouch(MotionEvent event) {
        final int actionMasked = event.getActionMasked();
        if ((innerView != null)) {
            if ((actionMasked == MotionEvent.ACTION_DOWN)) {
                recordTouchDown(event);
            } else if (isMoveAction(actionMasked) && (Math.abs(downEvent.getX() - event.getX()) > tapMoveTolerance || Math.abs(downEvent.getY() - event.getY()) > tapMoveTolerance) && canDispatchToInner() && (touchedView == null || touchedView.isReady())) {
                innerView.dispatchTouchEvent(event);
                downEvent = null;
                return true;
            }
        } else {
            return super.onInterceptTouchEvent(event);
        }

        return false;
    }

    /**
     * Up and cancel are never intercepted here; any other multi-pointer action is forwarded with
     * no tolerance check, so pinch gestures reach innerView at once.
     */
    public final boolean interceptMultiTouch(MotionEvent event) {
        final int actionMasked = event.getActionMasked();
        if ((actionMasked == MotionEvent.ACTION_CANCEL) || (actionMasked == MotionEvent.ACTION_UP)) {
            return false;
        } else {
            if (canDispatchToInner()) {
                innerView.dispatchTouchEvent(event);
                return true;
            } else {
                return super.onInterceptTouchEvent(event);
            }
        }
    }

    public final boolean canDispatchToInner() {
        return (innerView != null && !inactiveAreaTouch);
    }

    public final void recordTouchDown(MotionEvent event) {
        // MotionEvent.obtain makes a copy, because the event passed in belongs to the dispatch and
        // is reused once dispatch ends.
        downEvent = MotionEvent.obtain(event);
        // getY is relative to this layout, so the strip is measured from its top edge.
        inactiveAreaTouch = isInInactiveArea(event);
        // Raw screen coordinates are passed, not the layout-local ones used for the inactive strip
        // check.
        touchedView = findTouchedChildView(this, event.getRawX(), event.getRawY());
    }

    public final boolean isMoveAction(int actionMasked) {
        return (downEvent != null && actionMasked == MotionEvent.ACTION_MOVE);
    }

    public final boolean isInInactiveArea(MotionEvent event) {
        return event.getY() < this.inactiveSwipeTopDimension;
    }

    /**
     * Walks children from last to first, so where children overlap the one drawn on top wins;
     * innerView (matched by id) and FogView children are skipped. innerView must be non-null here,
     * which holds because recordTouchDown runs only after that check.
     */
    public final ReadyCheck findTouchedChildView(ViewGroup view, float x, float y) {
        final Rect bounds = new Rect();
        for (int index = view.getChildCount() - 1; index >= 0; --index) {
            final View child = view.getChildAt(index);
            if (child.getId() != innerView.getId()) {
                if ((child instanceof FogView)) {
                    continue;
                }
                ReadyCheck resolvedView = findTouchedView(child, x, y, bounds);
                if (resolvedView != null) {
                    return resolvedView;
                }
            }

        }
        return null;
    }

    public final ReadyCheck findTouchedView(View view, float x, float y, Rect bounds) {
        // A ViewGroup is searched whatever its own visibility; only leaf views must be VISIBLE to
        // match.
        if (view instanceof ViewGroup) {
            return findTouchedChildView((ViewGroup) view, x, y);
        } else if (view.getVisibility() == View.VISIBLE) {
            TouchDelegateBounds.getTouchBounds(view, bounds);
            // Coordinates are truncated to int before the bounds test.
            if (view instanceof ReadyCheck && bounds.contains((int) x, (int) y)) {
                return (ReadyCheck) view;
            }
        }
        return null;
    }

    public void setTapMoveTolerance(int tapMoveTolerance) {
        this.tapMoveTolerance = tapMoveTolerance;
    }

    public void setInactiveSwipeTopDimension(int inactiveSwipeTopDimension) {
        this.inactiveSwipeTopDimension = inactiveSwipeTopDimension;
    }

    public void setMapViewContainer(int mapViewContainer) {
        // 0 is skipped because it is the value meaning no resource id.
        if (mapViewContainer != 0) {
            this.mapViewContainerId = mapViewContainer;
            onMapContainerChanged();
        }

    }

    /**
     * Does nothing until mapViewContainer has been set.
     */
    public void setMapViewVisibility(boolean isVisible) {
        if (mapViewContainer != null) {
            mapViewContainer.setMapViewVisibility(isVisible);
        }
    }
}
