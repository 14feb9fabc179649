/*
 * Draws the search button as a background bitmap with a foreground icon on top. While the view is
 * pressed it swaps the background for a selected bitmap, if one was loaded. The view measures
 * itself from the background bitmap, and all three bitmaps come from ToolbarAttr indexes 1 to 3.
 * onAttachedToWindow requires the foreground and background bitmaps and only logs a warning when
 * the selected bitmap is missing. Touch down and up flip the pressed flag, redraw, and fire
 * performClick on release.
 */
package pl.galnovex.common.component.toolbar;

import pl.galnovex.common.util.DisplayUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import pl.galnovex.common.R;

import unnamed.AppLog;
import unnamed.BitmapCache;
import unnamed.ClassTag;

public class ToolbarSearchView extends Toolbar {
  protected String logTag = ClassTag.of(this);
  private Bitmap backgroundBitmap;
  private Bitmap foregroundBitmap;
  private Bitmap selectedBitmap;
  private boolean pressed = false;

  public ToolbarSearchView(Context context) {
    super(context);
    initView();
  }

  public ToolbarSearchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
    loadAttributes(context, attrs);
  }

  public ToolbarSearchView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
    loadAttributes(context, attrs);
  }

  public static int getMaxWidthId() {
    return R.dimen.bottom_belt_search_w;
  }

  @Override
  protected int measureWidth(int measureSpec) {
    int width = 0;
    int mode = View.MeasureSpec.getMode(measureSpec);
    int size = View.MeasureSpec.getSize(measureSpec);
    if (mode != View.MeasureSpec.EXACTLY) {
      if (backgroundBitmap != NO_BITMAP) {
        width = backgroundBitmap.getWidth();
      }
      if (mode == View.MeasureSpec.AT_MOST) {
        size = Math.min(width, size);
      } else {
        size = width;
      }
    }
    return size;
  }

  @Override
  protected int measureHeight(int measureSpec) {
    int height = 0;
    int mode = View.MeasureSpec.getMode(measureSpec);
    int size = View.MeasureSpec.getSize(measureSpec);
    if (mode != View.MeasureSpec.EXACTLY) {
      if (backgroundBitmap != NO_BITMAP) {
        height = backgroundBitmap.getHeight();
      }
      if (mode == View.MeasureSpec.AT_MOST) {
        size = Math.min(height, size);
      } else {
        size = height;
      }
    }
    return size;
  }

  @Override
  protected int getWidthId() {
    return getMaxWidthId();
  }

  @Override
  protected void initView() {
    // Only marks the view clickable; the bitmap fields are assigned in loadAttributes.
    setClickable(true);
  }

  @Override
  protected void loadAttributes(Context context, AttributeSet attrs) {
    final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ToolbarAttr);

    int baseWidth = (int) DisplayUtils.toPixels(getBaseWidth());
    int baseHeight = (int) DisplayUtils.toPixels(getBaseHeight());

    // Index 0 is not read here; all three images are sized to the base dimensions in pixels.
    backgroundBitmap = BitmapCache.getInstance().loadFromTypedArray(attributes, 1, baseWidth, baseHeight);
    selectedBitmap = BitmapCache.getInstance().loadFromTypedArray(attributes, 2, baseWidth, baseHeight);
    foregroundBitmap = BitmapCache.getInstance().loadFromTypedArray(attributes, 3, baseWidth, baseHeight);

    attributes.recycle();
  }

  @Override
  protected void drawContent(Canvas canvas) {
    // The selected image is shown only while the view is pressed and the image exists, so a
    // missing one falls back to the background.
    if(!pressed || selectedBitmap == NO_BITMAP) {
        drawScaledBitmap(canvas, backgroundBitmap, 0, 0, getWidth(), getHeight());
    } else {
        drawScaledBitmap(canvas, selectedBitmap, 0,0, getWidth(), getHeight());
    }
    // The foreground is drawn last, so it stays on top of either background.
    drawScaledBitmap(canvas, foregroundBitmap, 0, 0, getWidth(), getHeight());
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (foregroundBitmap == NO_BITMAP) {
      throw new IllegalStateException("There is no bitmap set for foreground icon");
    }
    // The selected image is optional, so its absence only produces a warning, and only when
    // logging is enabled.
    if(selectedBitmap == NO_BITMAP && AppLog.enabled()) {
      AppLog.warn(logTag, "There is no bitmap set for background selected image");
    }
    if (backgroundBitmap == NO_BITMAP) {
      throw new IllegalStateException("There is no bitmap set for background image");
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
}
