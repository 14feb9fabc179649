/*
 * Draws a toolbar option button from a three-part bitmap background, an optional trace badge on
 * the right edge and a centred title. The constructors run initView, which clears the title, and
 * then loadAttributes. loadAttributes reads the title through the parent, flags the "..." case and
 * stores the trace-on bitmap in the shared TraceState.ON constant, so every instance sees
 * whichever bitmap was loaded last. onAttachedToWindow requires the view mode, the background
 * bitmaps, that bitmap and a non-empty title.
 */
package pl.galnovex.common.component.toolbar;

import pl.galnovex.common.util.DisplayUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import pl.galnovex.common.R;

import unnamed.ClassTag;
import unnamed.BitmapCache;
import unnamed.TraceState;

public class ToolbarOptionView extends ToolbarTextScaledView {
  protected String logTag = ClassTag.of(this);
  private TraceState traceState;
  private boolean ellipsis = false;
  private boolean pressed = false;

  public ToolbarOptionView(Context context) {
    super(context);
    initView();
  }

  public ToolbarOptionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
    loadAttributes(context, attrs);
  }

  public ToolbarOptionView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
    loadAttributes(context, attrs);
  }

  public static int getMaxPortraitWidthId() {
    return R.dimen.bottom_belt_option_w;
  }

  /**
   * A wide screen gets the extended dimension and any other screen gets the portrait one, so
   * getWidthId follows the current screen.
   */
  public static int getMaxWidthId() {
    return DisplayUtils.isWideScreen() ? R.dimen.bottom_belt_option_extended_w : R.dimen.bottom_belt_option_w;
  }

  @Override
  protected int getHeightId() {
    return ToolbarView.getHeightId();
  }

  @Override
  protected float getTextYOffset() {
    // An ellipsis title is placed at two thirds of the text size instead of the parent's offset;
    // with a text size of 30 the baseline is at 20.
    return !ellipsis ? super.getTextYOffset() : textPaint.getTextSize() / 1.5F;
  }

  @Override
  protected int getWidthId() {
    return getMaxWidthId();
  }

  @Override
  protected void initView() {
    super.initView();
    // The title starts empty, so it only comes from attributes, and the attach check rejects it if
    // it stays empty.
    title = "";
  }

  @Override
  protected void loadAttributes(Context context, AttributeSet attrs) {
    super.loadAttributes(context, attrs);

    // Only a title exactly equal to "..." counts; setScale keeps its doubled text height in step
    // with the scale.
    ellipsis = "...".equals(title);
    if (ellipsis) {
      setTextHeight(2);
    }

    final int height = (int) DisplayUtils.toPixels(getViewHeight());
    final int width = edgeMargin(DisplayUtils.toPixels(getBaseWidth()));

    final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ToolbarOptionAttr);

    // Attribute index 0 of ToolbarOptionAttr holds the trace-on image, sized to the full view
    // height.
    TraceState.ON.setBitmap(BitmapCache.getInstance().loadFromTypedArray(attributes, 0, edgeMargin(width), height));

    attributes.recycle();
  }

  @Override
  protected void drawContent(Canvas canvas) {
    if (pressed) {
    }

    // In part mode the label area loses the edge width, so the text centre moves left by half of
    // that width.
    int shift = 0;
    if (fullViewMode) {
      drawScaledBitmap(canvas, leftSideBitmap, 0, 0, getSideBmpWidth(), getHeight());
      drawScaledBitmap(canvas, middleBitmap, getSideBmpWidth(), 0, availableWidth(getWidth(), getHeight()), getHeight());
    } else if (partViewMode) {
      shift = getEdgeBmpWidth();

      drawScaledBitmap(canvas, middleBitmap, 0, 0, availableWidth(getWidth(), getHeight()), getHeight());
    }

    drawScaledBitmap(canvas, rightSideBitmap, getWidth() - getSideBmpWidth(), 0, getSideBmpWidth(), getHeight());

    // The badge is drawn over the right edge strip after the background so that it stays on top.
    if (traceState != null && traceState.getBitmap() != NO_BITMAP) {
      drawScaledBitmap(canvas, traceState.getBitmap(), getWidth() - getEdgeBmpWidth(), 0, getEdgeBmpWidth(), getHeight());
    }

    final int textWidth = getWidth() - shift;
    drawLabel(textWidth, title);
    // The x is half of textWidth by integer division; with a width of 200 and a shift of 40 the
    // text is centred at 80.
    canvas.drawText(title, textWidth / 2, getTextYOffset(), textPaint);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (TextUtils.isEmpty(configViewMode)) {
      throw new IllegalStateException("There is no config view mode set");
    }
    if (rightSideBitmap == NO_BITMAP) {
      throw new IllegalStateException("There is no bitmap set for route right side image");
    }
    if (leftSideBitmap == NO_BITMAP) {
      throw new IllegalStateException("There is no bitmap set for route left side image");
    }
    if (middleBitmap == NO_BITMAP) {
      throw new IllegalStateException("There is no bitmap set for route middle image");
    }
    if (TraceState.ON.getBitmap() == NO_BITMAP) {
      throw new IllegalStateException("There is no bitmap set for route trace on image");
    }
    if (TextUtils.isEmpty(title)) {
      throw new IllegalStateException("There is no description set");
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    final int action = event.getAction();
    switch (action) {
      // Returning true on ACTION_DOWN makes Android deliver the rest of the gesture, including
      // ACTION_UP, to this view.
      case MotionEvent.ACTION_DOWN:
        pressed = true;
        redraw();
        return true;
      case MotionEvent.ACTION_UP:
        pressed = false;
        redraw();
        performClick();
        return true;
    }

    return false;
  }

  @Override
  public void setScale(float scale) {
    super.setScale(scale);
    if (ellipsis) {
      setTextHeight(2 * scale);
    }
  }

  public void setTraceState(TraceState traceState) {
    // Null hides the badge, and the redraw shows the change at once.
    this.traceState = traceState;
    redraw();
  }
}
