/*
 * Shows a tooltip popup for a view on long press, or when the pointer hovers still for the
 * long-press timeout, and hides it after a delay, on hover exit, or when the view detaches. Two
 * static fields coordinate across all views: sActiveHandler is the one handler whose popup is
 * showing, and sHoverHandler the one with a pending delayed show. Replacing either cancels or
 * hides the previous holder. setTooltip with empty text removes the listeners; otherwise a new
 * handler installs itself as the view's long-click and hover listener.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityManager;

public class TooltipHandler
  implements View.OnLongClickListener, View.OnHoverListener, View.OnAttachStateChangeListener
{
  /**
   * Replaced in show and cleared only by hide on the same handler.
   */
  public static TooltipHandler sActiveHandler;
  /**
   * Changed only through setHoverHandler, so the previous pending show is always cancelled first.
   */
  public static TooltipHandler sHoverHandler;
  public final View view;
  public final CharSequence tooltipText;
  public final int touchSlop;
  public final Runnable showRunnable = new Runnable() {
    public void run() {
      show(false);
    }
  };

  public final Runnable hideRunnable = TooltipHandler.this::hide;
  public TooltipPopup popup;
  public int anchorX;
  public int anchorY;
  public boolean fromTouch;
  public boolean hoverPositionStale;

  public TooltipHandler(View view, CharSequence term) {
    this.view = view;
    tooltipText = term;

    touchSlop = TouchSlopProvider.getScaledTouchSlop(ViewConfiguration.get(view.getContext()));
    // Marking the position stale makes the first hover event always record an anchor.
    markPositionStale();

    view.setOnLongClickListener(this);
    view.setOnHoverListener(this);
  }

  public static void setTooltip(View view, CharSequence term) {
    // Cancels any pending hover show for this view before its handler is replaced or its listeners
    // removed.
    if ((sHoverHandler != null) && (sHoverHandler.view == view))
      setHoverHandler(null);

    if (TextUtils.isEmpty(term)) {
      if ((sActiveHandler != null) && (sActiveHandler.view == view)) {
        sActiveHandler.hide();
      }

      view.setOnLongClickListener(null);
      view.setLongClickable(false);

      view.setOnHoverListener(null);
    } else {
      new TooltipHandler(view, term);
    }
  }

  public void hide() {
    // Only the active handler owns a popup. For any other handler, hide just cancels a pending
    // hover show and the hide callback.
    if (sActiveHandler == this) {
      sActiveHandler = null;
      if (popup != null) {
        popup.hide();
        popup = null;
        markPositionStale();
        view.removeOnAttachStateChangeListener(this);
      } else {
        Log.e("TooltipCompatHandler", "sActiveHandler.mPopup == null");
      }

    }

    if (sHoverHandler == this) {
      setHoverHandler(null);
    }

    view.removeCallbacks(hideRunnable);
  }

  /**
   * Passing the current handler again still cancels and reposts its show, which restarts the
   * long-press delay.
   */
  public static void setHoverHandler(TooltipHandler handler) {
    if (sHoverHandler != null) {
      sHoverHandler.cancelShow();
    }

    sHoverHandler = handler;

    if (sHoverHandler != null)
      sHoverHandler.scheduleShow();
  }

  public final void cancelShow() {
    view.removeCallbacks(showRunnable);
  }

  public final void scheduleShow() {
    view.postDelayed(showRunnable, ViewConfiguration.getLongPressTimeout());
  }

  public final void markPositionStale() {
    hoverPositionStale = true;
  }

  public final boolean updateHoverPosition(MotionEvent event) {
    int newAnchorX = (int) event.getX();
    int newAnchorY = (int) event.getY();

    // For example, with a touch slop of 8 and an anchor at (10,10), an event at (15,20) moves 10
    // in y, so the anchor updates and true is returned, while (15,15) returns false.
    if ((hoverPositionStale) || (Math.abs(newAnchorX - anchorX) > touchSlop) || (Math.abs(newAnchorY - anchorY) > touchSlop))
    {
      anchorX = newAnchorX;
      anchorY = newAnchorY;

      hoverPositionStale = false;

      return true;
    }

    return false;
  }

  @Override
  public boolean onLongClick(View view) {
    // A long press anchors the popup at the view's center rather than at the touch point.
    anchorX = (view.getWidth() / 2);
    anchorY = (view.getHeight() / 2);

    show(true);

    return true;
  }

  @Override
  public boolean onHover(View view, MotionEvent event) {
    // A popup opened by touch ignores hover, so a hover exit cannot dismiss it early.
    if ((popup != null) && (fromTouch)) {
      return false;
    }

    AccessibilityManager manager = (AccessibilityManager) this.view.getContext().getSystemService("accessibility");

    // With touch exploration enabled, hover events are left to accessibility and no tooltip is
    // scheduled.
    if ((manager.isEnabled()) && (manager.isTouchExplorationEnabled())) {
      return false;
    }

    switch (event.getAction()) {
    // MotionEvent.ACTION_HOVER_MOVE: schedules a show only when no popup is open and the pointer
    // has moved past the slop, and each such move restarts the delay.
    case 7:
      if ((this.view.isEnabled()) && (popup == null) && (updateHoverPosition(event)))
        setHoverHandler(this);
      break;
    // ACTION_HOVER_EXIT hides the tooltip and then falls through to the scroll (8) and hover-enter
    // (9) cases, which do nothing.
    case 10:
      markPositionStale();
      hide();
    case 8:
    case 9:
    }

    return false;
  }

  @Override
  public void onViewAttachedToWindow(View v)
  {
  }

  @Override
  public void onViewDetachedFromWindow(View view) {
    hide();
  }

  public void show(boolean fromTouch) {
    // A detached view shows nothing, and any earlier tooltip is left as it was.
    if (!view.isAttachedToWindow()) {
      return;
    }

    // Clears every pending hover show, including this handler's own, and hides any other active
    // tooltip before taking over.
    setHoverHandler(null);
    if (sActiveHandler != null) {
      sActiveHandler.hide();
    }
    sActiveHandler = this;

    this.fromTouch = fromTouch;
    popup = new TooltipPopup(view.getContext());
    popup.show(view, anchorX, anchorY, this.fromTouch, tooltipText);

    // The attach listener is registered only while a popup is showing, so a detach hides it, and
    // hide removes the listener again.
    view.addOnAttachStateChangeListener(this);

    long delay;
    // A touch popup stays 2500 ms. A hover popup stays 3000 or 15000 ms minus the long-press
    // timeout, chosen by bit 1 of the insets flags. For example, with a 500 ms timeout that gives
    // 2500 or 14500 ms.
    if (this.fromTouch) {
      delay = 2500L;
    } else {
      if ((InsetsHelper.getInsetsFlags(view) & 1) == 1)
      {
        delay = 3000L - ViewConfiguration.getLongPressTimeout();
      } else {
        delay = 15000L - ViewConfiguration.getLongPressTimeout();
      }
    }
    // Removing any earlier hide callback first leaves only one pending hide.
    view.removeCallbacks(hideRunnable);
    view.postDelayed(hideRunnable, delay);
  }
}
