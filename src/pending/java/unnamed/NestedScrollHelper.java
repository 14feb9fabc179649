/*
 * Keeps the nested-scrolling state of one View: an enabled flag and one accepting ancestor each
 * for touch scrolling (type 0) and non-touch scrolling (type 1). startNestedScrollForType walks up
 * the view hierarchy to find and record that ancestor. The dispatch methods forward pre-scroll,
 * scroll and fling deltas to it through NestedScrollDispatcher, and stopNestedScrollForType
 * notifies and forgets it. Dispatches return false unless nesting is enabled and a start call has
 * recorded a parent for that type. The scroll dispatches also report how far the view moved in its
 * window while the parent handled the event.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public class NestedScrollHelper {
    public boolean nestedScrollEnabled;
    public ViewParent touchParent;
    public ViewParent nonTouchParent;
    /**
     * Scratch pair created on first use by getWindowOffset and reused as the consumed array
     * whenever a caller passes none.
     */
    public int[] windowOffset;
    public final View view;

    public NestedScrollHelper(View view) {
        this.view = view;
    }

    public void stopNestedScroll() {
        stopNestedScrollForType(0);
    }

    public boolean hasNestedScrollingParentFor(int type) {
        return getParentForType(type) != null;
    }

    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                        int[] offsetInWindow) {
        return dispatchNestedScrollInternal(
                dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0, null);
    }

    // type 0 is touch scrolling, type 1 is non-touch scrolling
    public final void setNestedScrollingParent(int type, ViewParent parent) {
        // Types other than 0 and 1 are ignored here, and getParentForType returns null for them,
        // so they never get a parent.
        switch (type) {
            case 0: {
                this.touchParent = parent;
                break;
            }
            case 1: {
                this.nonTouchParent = parent;
                break;
            }
        }
    }

    public boolean startNestedScroll(int axes) {
        return startNestedScrollForType(axes, 0);
    }

    public boolean dispatchNestedPreScrollType(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        if (isNestedScrollingEnabled()) {
            final ViewParent parent = getParentForType(type);
            if (parent == null) {
                return false;
            }

            // A zero delta dispatches nothing and only zeroes offsetInWindow.
            if (dx != 0 || dy != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    // The view's location before and after the parent's handling gives its
                    // movement: at y 100 before and 80 after, offsetInWindow[1] ends as -20.
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }

                if (consumed == null) {
                    consumed = getWindowOffset();
                }
                // Zeroed so the return value reflects only what the parent consumed during this
                // call.
                consumed[0] = 0;
                consumed[1] = 0;

                NestedScrollDispatcher.dispatchNestedPreScroll(parent, view, dx, dy, consumed, type);

                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                return consumed[0] != 0 || consumed[1] != 0;
            } else if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    public void stopNestedScrollForType(int type) {
        ViewParent parent = getParentForType(type);
        if (parent != null) {
            NestedScrollDispatcher.stopNestedScroll(parent, view, type);
            // Forgetting the parent makes later dispatches of this type return false until a new
            // start.
            setNestedScrollingParent(type, null);
        }
    }

    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        if (isNestedScrollingEnabled()) {
            // Flings are sent only to the touch parent.
            ViewParent parent = getParentForType(0);
            if (parent != null) {
                return NestedScrollDispatcher
                        .dispatchNestedFling(parent, view, velocityX, velocityY, consumed);
            }
        }
        return false;
    }

    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (isNestedScrollingEnabled()) {
            ViewParent parent = getParentForType(0);
            if (parent != null) {
                return NestedScrollDispatcher.dispatchNestedPreFling(parent, view, velocityX, velocityY);
            }
        }
        return false;
    }

    public boolean hasNestedScrollingParent() {
        return hasNestedScrollingParentFor(0);
    }

    public void dispatchNestedScrollCompat(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                           int[] offsetInWindow, int type, int[] consumed) {
        // Same as dispatchNestedScroll but for any type, and the result is discarded.
        dispatchNestedScrollInternal(
                dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return dispatchNestedPreScrollType(
                dx, dy, consumed, offsetInWindow, 0);
    }

    /**
     * The child argument is not used; the stop is sent for this helper's own view.
     */
    public void onStopNestedScroll(View child) {
        ViewScrollCompat.stopNestedScroll(view);
    }

    public final boolean dispatchNestedScrollInternal(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                                      int[] offsetInWindow, int type, int[] consumed) {
        if (isNestedScrollingEnabled()) {
            ViewParent parent = getParentForType(type);
            if (parent == null) {
                return false;
            }

            if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }
                // A caller's consumed array is passed on as given; only the scratch array is
                // zeroed.
                if (consumed == null) {
                    consumed = getWindowOffset();
                    consumed[0] = 0;
                    consumed[1] = 0;
                }
                NestedScrollDispatcher.dispatchNestedScroll(parent, view,
                        dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);

                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                // True whenever anything was dispatched, whether or not the parent consumed any of
                // it.
                return true;
            }

            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    public void setNestedScrollingEnabled(boolean enabled) {
        // Stops any nested scroll on the view if scrolling was enabled, even when it stays
        // enabled.
        if (nestedScrollEnabled) {
            ViewScrollCompat.stopNestedScroll(view);
        }
        nestedScrollEnabled = enabled;
    }

    public final ViewParent getParentForType(int type) {
        switch (type) {
            case 0:
                return touchParent;
            case 1:
                return nonTouchParent;
        }
        return null;
    }

    public boolean isNestedScrollingEnabled() {
        return nestedScrollEnabled;
    }

    public final int[] getWindowOffset() {
        if (windowOffset == null) {
            windowOffset = new int[2];
        }
        return windowOffset;
    }

    public boolean startNestedScrollForType(int axes, int type) {
        // An existing parent for this type means a scroll is already under way, so the walk is
        // skipped.
        if (hasNestedScrollingParentFor(type)) {
            return true;
        }

        if (isNestedScrollingEnabled()) {
            ViewParent parent = this.view.getParent();
            View child = this.view;

            while (parent != null) {
                // The first ancestor to accept becomes the parent and is told it was accepted; if
                // none accepts, nothing is recorded and false is returned.
                if (NestedScrollDispatcher.onStartNestedScroll(parent, child, view, axes, type)) {
                    setNestedScrollingParent(type, parent);
                    NestedScrollDispatcher.onNestedScrollAccepted(parent, child, view, axes, type);
                    return true;
                }

                // child tracks the ancestor directly below parent; a parent that is not a View
                // leaves it unchanged.
                if (parent instanceof View) {
                    child = (View) parent;
                }
                parent = parent.getParent();
            }
        }
        return false;
    }
}
