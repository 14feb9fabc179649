/*
 * A button that shows the bitmap of the current map perspective. A click toggles between 2D and
 * 3D, and a long click in 3D enters buildings mode while keeping 3D as the pending state. While
 * buildings mode is shown, states set from outside are only stored as pending, and
 * applyPendingState, reached through commitPendingState, leaves the mode. The bitmaps are stored
 * on the shared PerspectiveState constants: initView resets them, readAttributes loads them, and
 * onAttachedToWindow throws if any is still missing. setController must be called before any
 * click, because both click handlers dereference the controller.
 */
package pl.galnovex.common.component.map;

import pl.galnovex.common.util.DisplayUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;

import unnamed.PerspectiveState;
import unnamed.PerspectiveStateListener;
import unnamed.PerspectiveHandler;
import unnamed.MapViewHost;
import unnamed.BitmapCache;
import unnamed.ClassTag;

/**
 * Perspective switching view. Shows current map perspective and switches
 * it to another one on click.
 */
public class PerspectiveSwitchView extends BlankingView
        implements View.OnClickListener, View.OnLongClickListener {

  /**
   * Log tag.
   */
  protected String tag = ClassTag.of(this);

  /**
   * Current state of the perspective switch.
   */
  private PerspectiveState currentState;

  /**
   * State restored when leaving buildings mode.
   */
  private PerspectiveState pendingState;

  /**
   * Map host giving access to the controller.
   */
  private MapViewHost controller;

  /**
   * Listener for state changed events.
   */
  private PerspectiveStateListener listener;

  /**
   * Handler.
   */
  private PerspectiveHandler handler;

  /**
   * This constructor never reads attributes, so the state bitmaps stay NO_BITMAP and attaching the
   * view will throw.
   */
  public PerspectiveSwitchView(final Context context) {
    super(context);
    initView();
  }

  public PerspectiveSwitchView(final Context context,
                               final AttributeSet attrs) {
    super(context, attrs);
    initView();
    readAttributes(context, attrs);
  }

  public PerspectiveSwitchView(final Context context,
                               final AttributeSet attrs,
                               final int defStyle) {
    super(context, attrs, defStyle);
    initView();
    readAttributes(context, attrs);
  }

  /**
   * Calls a listener to notify that selected state has changed.
   *
   * @param state state that has changed
   */
  private void notifyStateChanged(final PerspectiveState state) {
    // The listener is optional; without one, a state change only redraws the view.
    if (listener != null) {
      listener.onChangeMapView(this, state);
    }
  }

  /**
   * Applies the pending state of the given view.
   */
  public static void commitPendingState(final PerspectiveSwitchView view) {
    view.applyPendingState();
  }

  /**
   * Scales height dimension.
   *
   * @param scale current application scale factor
   * @return height in pixels
   */
  public static float scaleHeight(final float scale) {
    return AppBase.getAppCtx().getResources().getDimension(R.dimen
            .perspective_swich_h) * scale;
  }

  /**
   * Any queued message 100 is removed first, so only one blanking message waits at a time and the
   * delay starts over.
   */
  private void scheduleBlanking() {
    final Message message = new Message();
    message.what = 100;
    handler.removeMessages(message.what);
    handler.sendMessageDelayed(message, getBlankingTimeInMills());
  }

  public static float getMarginBottom() {
    return AppBase.getAppCtx().getResources().getDimension(R.dimen
            .perspective_margin_bottom);
  }

  /**
   * Leaves buildings mode, restoring the pending state or 3D.
   */
  private void applyPendingState() {
    // When nothing is pending, the view falls back to 3D; the listener is notified even though the
    // change came from outside.
    currentState = pendingState != null ? pendingState : PerspectiveState
            .MAP_3D;
    pendingState = null;
    notifyStateChanged(currentState);
    redraw();
  }

  @Override
  protected int measureWidth(final int widthMeasureSpec) {
    int resultWidth = 0;

    int width;
    final int specWidthMode = MeasureSpec.getMode(widthMeasureSpec);
    final int specWidthSize = MeasureSpec.getSize(widthMeasureSpec);

    // An EXACTLY spec is used as given. Otherwise the width comes from the state bitmap, or is 0
    // when there is no bitmap, and is capped under AT_MOST; for example, a 96 px bitmap with
    // AT_MOST 80 gives 80.
    if (specWidthMode == MeasureSpec.EXACTLY) {
      width = specWidthSize;
    } else {
      width = currentState.getBitmap() == NO_BITMAP ? 0 : currentState.getBitmap()
              .getWidth();

      if (specWidthMode == MeasureSpec.AT_MOST) {
        width = Math.min(width, specWidthSize);
      }
    }

    resultWidth = width;

    return resultWidth;
  }

  protected void initView() {
    // The enum constants are shared, so this reset clears the bitmaps for every instance until
    // readAttributes loads them again.
    PerspectiveState.MAP_2D.setBitmap(NO_BITMAP);
    PerspectiveState.MAP_3D.setBitmap(NO_BITMAP);
    PerspectiveState.MAP_BUILDINGS.setBitmap(NO_BITMAP);
    currentState = PerspectiveState.MAP_2D;

    handler = new PerspectiveHandler(this, null);

    setClickable(true);
    setOnClickListener(this);

    setLongClickable(true);
    setOnLongClickListener(this);
  }

  protected void readAttributes(final Context context,
                                final AttributeSet attrs) {
    final TypedArray array = context.obtainStyledAttributes(attrs,
            R.styleable.PerspectiveSwitchAttr);

    // The density-scaled base width and base height are passed as the size for every state bitmap.
    final int scaleWidth = (int) DisplayUtils.toDensityPixels(getBaseWidth());
    final int width = (int) DisplayUtils.toDensityPixels(getBaseHeight());

    // Attribute indices 1, 2 and 3 hold the 2D, 3D and buildings bitmaps, index 4 holds the
    // blanking time (5000 ms by default), and index 0 holds the name of the initial state.
    PerspectiveState.MAP_2D.setBitmap(BitmapCache.getInstance().loadFromTypedArray(array,
            1, scaleWidth, width));

    PerspectiveState.MAP_3D.setBitmap(BitmapCache.getInstance().loadFromTypedArray(array,
            2, scaleWidth, width));

    PerspectiveState.MAP_BUILDINGS.setBitmap(BitmapCache.getInstance().loadFromTypedArray(array,
            3, scaleWidth,
            width));

    setBlankingTimeInMills(array.getInt(
            4, 5000));

    String defText = array.getString(0);

    if (!TextUtils.isEmpty(defText)) {
      // valueOf throws IllegalArgumentException unless the text exactly matches a PerspectiveState
      // constant name.
      currentState = PerspectiveState.valueOf(String.valueOf(defText));
    }

    array.recycle();
  }

  @Override
  protected void drawContent(final Canvas canvas) {
    // The bitmap is stretched to the whole view, whatever its aspect ratio.
    drawScaledBitmap(canvas, currentState.getBitmap(), 0, 0, getWidth(),
            getHeight());
  }

  @Override
  protected int measureHeight(final int heightMeasureSpec) {
    int resultHeight = 0;
    int height;
    final int specHeightMode = MeasureSpec.getMode(heightMeasureSpec);
    final int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);

    if (specHeightMode == MeasureSpec.EXACTLY) {
      height = specHeightSize;
    } else {
      // Follows the same rules as measureWidth, applied to the bitmap height.
      height = currentState.getBitmap() == NO_BITMAP ? 0 : currentState.getBitmap()
              .getHeight();

      if (specHeightMode == MeasureSpec.AT_MOST) {
        height = Math.min(height, specHeightSize);
      }
    }

    resultHeight = height;

    return resultHeight;
  }

  /**
   * Sets view default controller.
   *
   * @param controller view's controller
   */
  public void setController(final MapViewHost controller) {
    this.controller = controller;
  }

  /**
   * The view's hide timer is restarted, and blanking is rescheduled only if a blanking message is
   * already queued, so an active countdown is extended but no new one is started.
   */
  public void resetBlankingTimer() {
    scheduleHide();
    if (handler.hasMessages(100)) {
      scheduleBlanking();
    }
  }

  public PerspectiveState getCurrentState() {
    return currentState;
  }

  @Override
  protected int getHeightId() {
    return R.dimen.perspective_swich_h;
  }

  @Override
  protected int getWidthId() {
    return R.dimen.perspective_swich_w;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Each of the three states needs a loaded bitmap before the view is attached.
    if (PerspectiveState.MAP_2D.getBitmap() == NO_BITMAP) {
      throw new IllegalStateException("There is no bitmap set for 2D");
    }

    if (PerspectiveState.MAP_3D.getBitmap() == NO_BITMAP) {
      throw new IllegalStateException("There is no bitmap set for 3D");
    }

    if (PerspectiveState.MAP_BUILDINGS.getBitmap() == NO_BITMAP) {
      throw new IllegalStateException("There is no bitmap set for buildings");
    }
  }

  @Override
  public void onClick(final View view) {
    controller.getController().notifyMapTouched();

    // In buildings mode a click only reports the map touch; it does not change the state or reset
    // the timers.
    if (currentState != PerspectiveState.MAP_BUILDINGS) {
      switch (currentState) {
        case MAP_2D:
          currentState = PerspectiveState.MAP_3D;
          break;
        case MAP_3D:
          currentState = PerspectiveState.MAP_2D;
          break;
        default:
      }

      notifyStateChanged(currentState);
      redraw();
      resetBlankingTimer();
    }
  }

  @Override
  public boolean onLongClick(final View view) {
    controller.getController().notifyMapTouched();
    boolean handled = false;
    // Only 3D can enter buildings mode. In any other state, returning false leaves the event
    // unconsumed, so the framework may still deliver the click.
    if (currentState == PerspectiveState.MAP_3D) {
      pendingState = currentState;

      currentState = PerspectiveState.MAP_BUILDINGS;
      notifyStateChanged(currentState);
      redraw();
      resetBlankingTimer();
      // resetBlankingTimer alone would not start a countdown that is not already queued, so this
      // call starts it.
      scheduleBlanking();
      handled = true;
    }

    return handled;
  }

  /**
   * Sets current state for this view and refreshes it. While buildings are
   * shown, the state is only stored as pending.
   * Calling this method won't trigger listener event <code>onChangeMapView
   * </code>
   *
   * @param state state to be set
   */
  public void setCurrentState(final PerspectiveState state) {
    // While buildings mode is shown, the last state set wins and is applied when the mode ends;
    // none of the branches notifies the listener.
    if (currentState == PerspectiveState.MAP_BUILDINGS) {
      pendingState = state;
    } else {
      currentState = state;
      // A direct state change drops any pending state, so a later applyPendingState falls back to
      // 3D.
      pendingState = null;
      redraw();
    }
  }

  /**
   * Assigns listener that will receive callback when the map perspective
   * state changes.
   *
   * @param listener listener for event when state changed
   */
  public void setOnPerspectiveSwitchChangeStateListener(
          final PerspectiveStateListener listener) {
    this.listener = listener;
  }

}
