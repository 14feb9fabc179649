/*
 * Draws a route button whose background is filled from the left in proportion to a progress value
 * from 0 to 100, with an optional traffic badge on the left edge. At progress 0 the label is the
 * title, fitted through drawLabel; at any other value it is a rounded percentage. loadAttributes
 * loads two fill bitmaps into fields and three traffic bitmaps into shared TrafficState constants.
 * onAttachedToWindow rejects a view that lacks any of these bitmaps, the background bitmaps, the
 * view mode or the title. updateSizes and initTextHeight set the progress and redraw.
 */
package pl.galnovex.common.component.toolbar;

import pl.galnovex.common.util.DisplayUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import pl.galnovex.common.R;

import unnamed.ClassTag;
import unnamed.BitmapCache;
import unnamed.TrafficState;

public class ToolbarRouteView extends ToolbarTextScaledView {
  protected String logTag = ClassTag.of(this);
  private final float minProgress = 0f;
  private final float maxProgress = 100f;
  private Bitmap fillFullBitmap;
  private Bitmap fillPartBitmap;
  private TrafficState trafficState;
  private boolean pressed = false;
  private float progress = 0f;

  public ToolbarRouteView(Context context) {
    super(context);
    initView();
  }

  public ToolbarRouteView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
    loadAttributes(context, attrs);
  }

  public ToolbarRouteView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
    loadAttributes(context, attrs);
  }

  /**
   * True for any non-zero progress, which switches drawContent from the fitted title to the
   * unscaled percentage.
   */
  private boolean initSizes() {
    return progress != 0;
  }

  private String formatLabel(final float lvl) {
    // Zero shows the title; other values are rounded to whole numbers, so 42.6 becomes "43%".
    return lvl == 0f ? title : String.format("%.0f", lvl) + "%";
  }

  private float clampProgress(final float value) {
    // Keeps progress inside 0..100: 150 becomes 100 and -5 becomes 0.
    return Math.max(Math.min(value, maxProgress), minProgress);
  }

  public static int getMaxPortraitWidthId() {
    return R.dimen.bottom_belt_route_w;
  }

  public static int getMaxWidthId() {
    return DisplayUtils.isWideScreen() ? R.dimen.bottom_belt_route_extended_w : R.dimen.bottom_belt_route_w;
  }

  @Override
  protected int getHeightId() {
    return ToolbarView.getHeightId();
  }

  @Override
  protected int getWidthId() {
    return getMaxWidthId();
  }

  @Override
  protected void initView() {
    super.initView();
    fillPartBitmap = NO_BITMAP;
    fillFullBitmap = NO_BITMAP;
    // Zero progress means the first draw shows the title without any fill.
    progress = 0f;
    setClickable(true);
  }

  @Override
  protected void loadAttributes(Context context, AttributeSet attrs) {
    super.loadAttributes(context, attrs);

    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ToolbarRouteAttr);

    int baseWidth = (int) DisplayUtils.toPixels(getBaseWidth());
    int baseHeight = (int) DisplayUtils.toPixels(getBaseHeight());

    // Fill images use indexes 0 (full mode) and 1 (part mode) at the unmargined base size, because
    // the fill spans the whole view.
    fillFullBitmap = BitmapCache.getInstance().loadFromTypedArray(attributes, 0, baseWidth, baseHeight);
    fillPartBitmap = BitmapCache.getInstance().loadFromTypedArray(attributes, 1, baseWidth, baseHeight);

    int width = edgeMargin(baseWidth);
    int height = baseHeight;

    // Traffic images use indexes 2 to 4 at the margined width. They live on shared constants, so
    // the last view to load sets them for all views.
    TrafficState.ERROR.setBitmap(BitmapCache.getInstance().loadFromTypedArray(attributes, 2, width, height));
    TrafficState.ON.setBitmap(BitmapCache.getInstance().loadFromTypedArray(attributes, 3, width, height));
    TrafficState.TRANSMIT.setBitmap(BitmapCache.getInstance().loadFromTypedArray(attributes, 4, width, height));

    attributes.recycle();
  }

  @Override
  protected void drawContent(Canvas canvas) {
    if (pressed) {
    }

    int shift = 0;

    final int sideWidth = getSideBmpWidth();

    // The left side is drawn in every mode; the right side only in full mode.
    drawScaledBitmap(canvas, leftSideBitmap, 0, 0, sideWidth, getHeight());

    if (fullViewMode) {
      drawScaledBitmap(canvas, middleBitmap, sideWidth, 0, availableWidth(getWidth(), getHeight()), getHeight());
      drawScaledBitmap(canvas, rightSideBitmap, getWidth() - sideWidth, 0, sideWidth, getHeight());
    } else if (partViewMode) {
      drawScaledBitmap(canvas, middleBitmap, sideWidth, 0, availableWidth(getWidth(), getHeight()), getHeight());

      // In part mode the label area starts after the edge strip and is narrowed by its width.
      shift = getEdgeBmpWidth();
    }

    if (progress > 0f) {
      // The part-fill bitmap is also used whenever full mode is off.
      final Bitmap src = fullViewMode ? fillFullBitmap : fillPartBitmap;

      // The same fraction crops the source and sizes the target: at progress 25, a 200 px wide
      // source gives 0..50, drawn into 0..100 of a 400 px view.
      final Rect fill = new Rect(0, 0, (int) (src.getWidth() * (progress / maxProgress)), src.getHeight());
      final Rect area = new Rect(0, 0, (int) (getWidth() * (progress / maxProgress)), getHeight());
      canvas.drawBitmap(src, fill, area, null);
    }

    if (trafficState != null && trafficState.getBitmap() != NO_BITMAP) {
      // The badge is drawn over the fill so that it stays visible at any progress.
      drawScaledBitmap(canvas, trafficState.getBitmap(), 0, 0, getEdgeBmpWidth(), getHeight());
    }

    final int textWidth = getWidth() - shift;
    if (!initSizes()) {
      drawLabel(textWidth, title);
    } else {
      // A percentage label skips the title fitting and is drawn at normal horizontal scale.
      resetTextScale();
      textPaint.setTextScaleX(1);
    }
    // The centre is offset by shift: with a width of 300 and a shift of 40, textWidth is 260 and x
    // is 130 + 40 = 170.
    canvas.drawText(formatLabel(progress), textWidth / 2 + shift, getTextYOffset(), textPaint);
  }

  public void initTextHeight() {
    // Resets progress to 0, which brings the title back and re-enables its fitting in drawContent.
    updateSizes(0);
  }

  public void updateSizes(final float value) {
    // Out-of-range values are clamped before the redraw, so callers may pass any float.
    progress = clampProgress(value);
    redraw();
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
    if (fillPartBitmap == NO_BITMAP) {
      throw new IllegalStateException("There is no bitmap set for route fill part image");
    }
    if (fillFullBitmap == NO_BITMAP) {
      throw new IllegalStateException("There is no bitmap set for route fill full image");
    }
    if (TrafficState.ERROR.getBitmap() == NO_BITMAP) {
      throw new IllegalStateException("There is no bitmap set for route traffic error image");
    }
    if (TrafficState.ON.getBitmap() == NO_BITMAP) {
      throw new IllegalStateException("There is no bitmap set for route traffic on image");
    }
    if (TrafficState.TRANSMIT.getBitmap() == NO_BITMAP) {
      throw new IllegalStateException("There is no bitmap set for route traffic transmit image");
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
      // Returning true here makes Android deliver the rest of the gesture, including ACTION_UP, to
      // this view.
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

  public void setTrafficState(TrafficState trafficState) {
    // Null hides the badge; the redraw applies the change immediately.
    this.trafficState = trafficState;
    redraw();
  }
}
