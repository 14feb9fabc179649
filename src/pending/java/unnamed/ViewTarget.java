/*
 * Binds an image load to an Android View: the current request is kept in the view's tag under
 * viewTagKey, and the target size comes from the layout params or measured size minus padding.
 * getSize answers at once when both dimensions are valid; otherwise the callback is queued and a
 * pre-draw listener rechecks before each draw until the size is valid, then notifies and clears
 * every queued callback. onLoadStarted registers the optional attach-state listener, and
 * onLoadCleared drops pending callbacks and removes that listener unless keepListening is set.
 * Subclasses supply setResource.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.View.OnAttachStateChangeListener;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.request.target.SizeReadyCallback;

public abstract class ViewTarget<T extends View, Z> implements LifecycleComponent<Z> {
  public static final int viewTagKey = TagUtil.viewTagKey;
  public final T view;
  public final SizeDeterminer sizeDeterminer;

  public OnAttachStateChangeListener attachStateListener;
  /**
   * Tracks registration so add and remove each take effect at most once, never registering twice
   * or removing a listener that is not registered.
   */
  public boolean isAttachListenerAdded;
  /**
   * When true, onLoadCleared leaves the attach listener registered.
   */
  public boolean keepListening;

  public ViewTarget(T view) {
    this.view = Preconditions.checkNotNull(view);
    sizeDeterminer = new SizeDeterminer(view);
  }

  public final void addAttachListener() {
    // Nothing to do if no listener has been assigned or it is already registered.
    if (attachStateListener == null || isAttachListenerAdded) {
      return;
    }

    view.addOnAttachStateChangeListener(attachStateListener);
    isAttachListenerAdded = true;
  }

  public final void removeAttachListener() {
    if (attachStateListener == null
        || !isAttachListenerAdded) {
      return;
    }

    view.removeOnAttachStateChangeListener(attachStateListener);
    isAttachListenerAdded = false;
  }

  public void onDrawableSet(Drawable drawable) {

  }

  public abstract void setResource(Drawable resource);

  @Override
  public void onStart() {
    // Default empty impl.
  }

  @Override
  public void onStop() {
    // Default empty impl.
  }

  @Override
  public void onDestroy() {
    // Default empty impl.
  }

  @Override
  public final void getSize(SizeReadyCallback cb) {
    sizeDeterminer.getSize(cb);
  }

  @Override
  public final void removeCallback(SizeReadyCallback cb) {
    sizeDeterminer.removeCallback(cb);
  }

  @Override
  public final void setRequest(Request2 request) {
    // The key is static, so every target created for the same view reads and overwrites the same
    // stored request.
    setTagValue(request);
  }

  public final void setTagValue(Object tag) {
    view.setTag(viewTagKey, tag);
  }

  @Override
  public final Request2 getRequest() {
    Object tag = getTagValue();
    // Null means no request has been set; a tag of another type under this key throws instead of
    // being returned.
    if (tag != null) {
      if (tag instanceof Request2) {
        return (Request2) tag;
      } else {
        throw new IllegalArgumentException(
            "You must not pass non-R.id ids to setTag(id)");
      }
    }
    return null;
  }

  public final Object getTagValue() {
    return view.getTag(viewTagKey);
  }

  @Override
  public final void onLoadStarted(Drawable placeholder) {
    addAttachListener();
    onDrawableSet(placeholder);
  }

  @Override
  public final void onLoadCleared(Drawable placeholder) {
    // Pending size callbacks are dropped and the pre-draw listener removed before the placeholder
    // is shown.
    sizeDeterminer.clearCallbacks();
    setResource(placeholder);
    if (!keepListening) {
      removeAttachListener();
    }
  }

  @Override
  public String toString() {
    return "Target for: " + view;
  }

  public static final class SizeDeterminer {
    private static final int PENDING_SIZE = 0;
    public static Integer maxDisplayDimension;
    public final View view;
    public final List<SizeReadyCallback> cbs = new ArrayList<>();

    public boolean waitForLayout;

    public PreDrawListener preDrawListener;

    public SizeDeterminer(View view) {
      this.view = view;
    }

    public final int getTargetHeight() {
      int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
      LayoutParams layoutParams = view.getLayoutParams();
      // Without layout params the param size is 0, so only the measured size can give a result.
      int layoutParamSize = layoutParams != null ? layoutParams.height : PENDING_SIZE;
      return getTargetDimen(view.getHeight(), layoutParamSize, verticalPadding);
    }

    public final int getTargetWidth() {
      int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
      LayoutParams layoutParams = view.getLayoutParams();
      int layoutParamSize = layoutParams != null ? layoutParams.width : PENDING_SIZE;
      return getTargetDimen(view.getWidth(), layoutParamSize, horizontalPadding);
    }

    /**
     * Tries in order: fixed layout size minus padding, then 0 while a layout is pending and
     * waitForLayout is set, then measured size minus padding, then the larger screen side for
     * WRAP_CONTENT, else 0. For example, param 300 with padding 20 gives 280, while MATCH_PARENT
     * (-1) or WRAP_CONTENT (-2) go negative and fall through to the measured size.
     */
    public final int getTargetDimen(int viewSize, int paramSize, int paddingSize) {
      int adjustedParamSize = paramSize - paddingSize;
      if (adjustedParamSize > 0) {
        return adjustedParamSize;
      }
      if (waitForLayout && view.isLayoutRequested()) {
        return PENDING_SIZE;
      }
      int adjustedViewSize = viewSize - paddingSize;
      if (adjustedViewSize > 0) {
        return adjustedViewSize;
      }
      // A laid-out WRAP_CONTENT view whose measured size is no larger than its padding gets the
      // larger screen side instead of waiting.
      if (!view.isLayoutRequested() && paramSize == LayoutParams.WRAP_CONTENT) {
        if (Log.isLoggable("CustomViewTarget", Log.INFO)) {
          Log.i("CustomViewTarget", "Glide treats LayoutParams.WRAP_CONTENT as a request for an image the size of"
              + " this device's screen dimensions. If you want to load the original image and are "
              + "ok with the corresponding memory cost and OOMs (depending on the input size), use"
              + " .override(Target.SIZE_ORIGINAL). Otherwise, use LayoutParams.MATCH_PARENT, set "
              + "layout_width and layout_height to fixed dimension, or use .override() with fixed "
              + "dimensions.");
        }
        return getMaxDisplayDimension(view.getContext());
      }

      // 0 is not a valid dimension, so getSize queues callbacks on it.
      return PENDING_SIZE;
    }

    @SuppressWarnings("deprecation")
    public static int getMaxDisplayDimension(Context context) {
      // Computed once from the first context passed and reused for every view afterwards, since
      // the field is static.
      if (maxDisplayDimension == null) {
        WindowManager windowManager =
            Preconditions.checkNotNull((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        Display display = windowManager.getDefaultDisplay();
        Point displayDimensions = new Point();
        display.getSize(displayDimensions);
        maxDisplayDimension = Math.max(displayDimensions.x, displayDimensions.y);
      }

      return maxDisplayDimension;
    }

    public final boolean isDimensionValid(int size) {
      // Integer.MIN_VALUE is accepted alongside positive sizes; zero and other negatives mean the
      // size is still pending.
      return size > 0 || size == Integer.MIN_VALUE;
    }

    public final boolean isViewStateAndSizeValid(int width, int height) {
      return isDimensionValid(width) && isDimensionValid(height);
    }

    public void checkCurrentDimensions() {
      if (cbs.isEmpty()) {
        return;
      }

      int currentWidth = getTargetWidth();
      int currentHeight = getTargetHeight();
      // Callbacks stay queued while either side is invalid; the pre-draw listener calls this again
      // before the next draw.
      if (!isViewStateAndSizeValid(currentWidth, currentHeight)) {
        return;
      }

      notifyCbs(currentWidth, currentHeight);
      // Clearing after notifying removes the pre-draw listener, so later draws do not notify
      // again.
      clearCallbacks();
    }

    public void getSize(SizeReadyCallback cb) {
      int currentWidth = getTargetWidth();
      int currentHeight = getTargetHeight();
      if (isViewStateAndSizeValid(currentWidth, currentHeight)) {
        cb.getSize(currentWidth, currentHeight);
        return;
      }

      // A callback already queued is not added twice, so it is notified only once.
      if (!cbs.contains(cb)) {
        cbs.add(cb);
      }
      // Only one pre-draw listener is registered per determiner, however many callbacks wait.
      if (preDrawListener == null) {
        ViewTreeObserver observer = view.getViewTreeObserver();
        preDrawListener = new PreDrawListener(this);
        observer.addOnPreDrawListener(preDrawListener);
      }
    }

    public void removeCallback(SizeReadyCallback cb) {
      cbs.remove(cb);
    }

    public void clearCallbacks() {
      ViewTreeObserver observer = view.getViewTreeObserver();
      // ViewTreeObserver methods throw once the observer is no longer alive, hence the check; the
      // field is nulled either way so the next getSize registers a fresh listener.
      if (observer.isAlive()) {
        observer.removeOnPreDrawListener(preDrawListener);
      }
      preDrawListener = null;
      cbs.clear();
    }

    public final void notifyCbs(int width, int height) {
      // One or more cbs may trigger the removal of one or more additional cbs, so we need a copy.
      List<SizeReadyCallback> cbCopy = new ArrayList<>(cbs);
      for (SizeReadyCallback cb : cbCopy) {
        cb.getSize(width, height);
      }
    }

    public static final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
      /**
       * Held weakly so the registered listener does not by itself keep the determiner, its view
       * and its callbacks reachable.
       */
      public final WeakReference<SizeDeterminer> sizeDeterminerRef;

      public PreDrawListener(SizeDeterminer sizeDeterminer) {

        this.sizeDeterminerRef = new WeakReference<>(sizeDeterminer);
      }

      @Override
      public boolean onPreDraw() {
        if (Log.isLoggable("CustomViewTarget", Log.VERBOSE)) {
          Log.v("CustomViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
        }
        SizeDeterminer sizeDeterminer = sizeDeterminerRef.get();
        // If the determiner has been collected, the listener does nothing but stays registered.
        if (sizeDeterminer != null) {
          sizeDeterminer.checkCurrentDimensions();
        }
        // Returning true lets the current draw pass proceed.
        return true;
      }
    }
  }
}
