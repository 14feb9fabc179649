/*
 * Detects a drag that leaves a view and then forwards the rest of that gesture to a list popup
 * that subclasses supply through getPopup. While idle, onTouch passes events to handlePressTouch,
 * which schedules delayed tasks on a down and starts forwarding when a move leaves the
 * slop-expanded bounds. A delayed long press can also start it through cancelPress. Once pressed,
 * events are converted into list coordinates and dispatched until the list declines one or the
 * gesture ends; then the popup is dismissed.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public abstract class LongPressTouchHandler implements View.OnTouchListener, View.OnAttachStateChangeListener {
    /**
     * Pointer captured on down. Move checks and forwarded events follow only this pointer, and
     * detach resets it to -1.
     */
    public int activePointerId;
    public final int longPressTimeout;
    public Runnable longPressRunnable;
    /**
     * True while events are being forwarded to the popup; onTouch picks its mode from this flag.
     */
    public boolean pressed;
    public final View view;
    public final int tapTimeout;
    public Runnable disallowInterceptRunnable;
    public final float touchSlop;
    /**
     * Scratch buffer for getLocationOnScreen, reused by both coordinate conversions, which run one
     * after the other.
     */
    public final int[] screenLocation = new int[2];

    public static boolean isInsideView(View view, float x, float y, float offset) {
        // The bounds are the view's local size grown by offset on every side. With width 100 and
        // offset 8, x passes from -8 up to but not including 108.
        return x >= (-offset) && y >= (-offset) && x < ((float) (view.getRight() - view.getLeft())) + offset && y < ((float) (view.getBottom() - view.getTop())) + offset;
    }

    public final boolean forwardToPopup(MotionEvent event) {
        boolean wantsTouch;
        View underlyingView = this.view;
        ListPopup popup = getPopup();
        if (popup != null && popup.isShowing()) {
            PopupView listView = (PopupView) popup.getListView();
            if (listView != null && listView.isShown()) {
                // A history-free copy is converted and dispatched, so the caller's event keeps its
                // coordinates; the copy is recycled afterwards.
                MotionEvent incomingCopy = MotionEvent.obtainNoHistory(event);
                // Local to screen by adding the view's screen position, then screen to list by
                // subtracting the list's. A view at (50, 200), a list at (40, 300) and a touch at
                // (10, 120) give (60, 320) and then (20, 20).
                toViewCoordinates(underlyingView, incomingCopy);
                toPopupCoordinates(listView, incomingCopy);
                boolean contains = listView.dispatchTouch(incomingCopy, this.activePointerId);
                incomingCopy.recycle();
                // Forwarding continues only while the list accepts the event and the event is
                // neither an up (1) nor a cancel (3), so the end of a gesture always stops it.
                wantsTouch = contains && event.getActionMasked() != 1 && event.getActionMasked() != 3;
                return wantsTouch;
            }
        }
        // With no popup showing, or no visible list, there is nothing to forward to.
        wantsTouch = false;
        return wantsTouch;
    }

    /**
     * Returns true whether or not a popup was showing, so onTouch depends only on its dismiss side
     * effect.
     */
    public boolean dismissPopup() {
        ListPopup popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            return true;
        }
        return true;
    }

    public final void cancelPendingRunnables() {
        // Both runnables are still null before the first down, hence the checks.
        if (this.longPressRunnable != null) {
            this.view.removeCallbacks(this.longPressRunnable);
        }
        if (this.disallowInterceptRunnable != null) {
            this.view.removeCallbacks(this.disallowInterceptRunnable);
        }
    }

    public final boolean toPopupCoordinates(View view, MotionEvent event) {
        view.getLocationOnScreen(this.screenLocation);
        event.offsetLocation(-this.screenLocation[0], -this.screenLocation[1]);
        return true;
    }

    /**
     * Run by the long-press task. It acts only while the view is enabled and not long-clickable.
     * The constructor makes the view long-clickable, so that flag has to be cleared before this
     * opens the popup.
     */
    public void cancelPress() {
        cancelPendingRunnables();
        View v = this.view;
        if (v.isEnabled() && !v.isLongClickable() && showPopup()) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            long now = SystemClock.uptimeMillis();
            // A synthetic cancel (action 3) makes the view drop its own press handling before
            // forwarding begins.
            MotionEvent obtain = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
            v.onTouchEvent(obtain);
            obtain.recycle();
            this.pressed = true;
        }
    }

    /**
     * Returns true in both branches, so checks on its result always pass.
     */
    public boolean showPopup() {
        ListPopup popup = getPopup();
        if (popup != null && !popup.isShowing()) {
            popup.show();
            return true;
        }
        return true;
    }

    public abstract ListPopup getPopup();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean wasPressed = this.pressed;
        boolean isPressed;
        if (this.pressed) {
            // dismissPopup runs only when forwarding has ended. Because it always returns true,
            // pressed stays set only while forwardToPopup returns true.
            if (forwardToPopup(event) || !dismissPopup()) {
                isPressed = true;
            } else {
                isPressed = false;
            }
        } else {
            // showPopup runs only after handlePressTouch reports a drag out of bounds.
            boolean hasPopup = handlePressTouch(event) && showPopup();
            isPressed = hasPopup;
            if (hasPopup) {
                long now = SystemClock.uptimeMillis();
                // Cancels the view's own touch handling, as cancelPress does, once the popup takes
                // over.
                MotionEvent newEvent = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                this.view.onTouchEvent(newEvent);
                newEvent.recycle();
            }
        }
        this.pressed = isPressed;
        // The event is consumed if forwarding is active now or was before it, so the event that
        // ends forwarding never reaches the view.
        return isPressed || wasPressed;
    }

    public final boolean toViewCoordinates(View view, MotionEvent event) {
        view.getLocationOnScreen(this.screenLocation);
        event.offsetLocation(this.screenLocation[0], this.screenLocation[1]);
        return true;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewAttachedToWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewDetachedFromWindow(View view) {
        // Clears the pressed flag and pointer so a reattached view starts idle, and drops the
        // pending intercept task.
        this.pressed = false;
        this.activePointerId = -1;
        if (this.disallowInterceptRunnable != null) {
            this.view.removeCallbacks(this.disallowInterceptRunnable);
        }
    }

    public class CancelPressRunnable implements Runnable {
        @Override // java.lang.Runnable
        public void run() {
            LongPressTouchHandler.this.cancelPress();
        }
    }

    public class DisallowInterceptRunnable implements Runnable {
        @Override // java.lang.Runnable
        public void run() {
            // The parent may be gone by the time this delayed task runs, hence the null check.
            ViewParent parent = LongPressTouchHandler.this.view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    public final boolean handlePressTouch(MotionEvent motionEvent) {
        View view = this.view;
        // A disabled view never starts forwarding, whatever the action.
        if (!view.isEnabled()) {
            return false;
        }
        switch (motionEvent.getActionMasked()) {
            case 0:
                // On down (0): remember the pointer and schedule two tasks. One stops parent
                // interception after the tap timeout, and the other runs cancelPress after the
                // long-press delay. Both runnables are created once and reused.
                this.activePointerId = motionEvent.getPointerId(0);
                if (this.disallowInterceptRunnable == null) {
                    this.disallowInterceptRunnable = new DisallowInterceptRunnable();
                }
                view.postDelayed(this.disallowInterceptRunnable, (long) this.tapTimeout);
                if (this.longPressRunnable == null) {
                    this.longPressRunnable = new CancelPressRunnable();
                }
                view.postDelayed(this.longPressRunnable, (long) this.longPressTimeout);
                break;
            case 1:
            case 3:
                // Up (1) or cancel (3) before either delay removes both tasks, so neither fires.
                cancelPendingRunnables();
                break;
            case 2:
                // Move (2): a missing pointer gives index -1 and is ignored. Leaving the
                // slop-expanded bounds cancels both tasks, stops the parent from intercepting and
                // returns true, which makes onTouch start forwarding.
                int actionIndex = motionEvent.findPointerIndex(this.activePointerId);
                if (actionIndex >= 0 && !isInsideView(view, motionEvent.getX(actionIndex), motionEvent.getY(actionIndex), this.touchSlop)) {
                    cancelPendingRunnables();
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    public LongPressTouchHandler(View view) {
        this.view = view;
        // Long-clickable is forced on, and the handler listens for attach changes so that detach
        // can reset its state.
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);
        this.touchSlop = (float) ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.tapTimeout = ViewConfiguration.getTapTimeout();
        // The long-press delay is the integer mean of the tap and long-press timeouts. With 100
        // and 400 ms it is 250 ms, so forwarding can begin before a normal long press would.
        this.longPressTimeout = (this.tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }
}
