/*
 * Draws a toolbar separator by stretching one background bitmap over the whole view. The view
 * measures itself from that bitmap unless the layout gives an exact size. The constructors reset
 * the bitmap in initView and, when attributes are given, load it from ToolbarAttr index 1 in
 * loadAttributes. onAttachedToWindow throws if no bitmap was loaded.
 */
package pl.galnovex.common.component.toolbar;

import pl.galnovex.common.util.DisplayUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import pl.galnovex.common.R;

import unnamed.BitmapCache;
import unnamed.ClassTag;

public class ToolbarSeparatorView extends Toolbar {
  protected String logTag = ClassTag.of(this);
  private Bitmap backgroundBitmap;

  public ToolbarSeparatorView(Context context) {
    super(context);
    initView();
  }

  public ToolbarSeparatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
    loadAttributes(context, attrs);
  }

  public ToolbarSeparatorView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
    loadAttributes(context, attrs);
  }

  public static int getMaxWidthId() {
    return R.dimen.bottom_belt_separator_w;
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
    // Starting from NO_BITMAP makes measuring give zero until attributes are loaded.
    backgroundBitmap = NO_BITMAP;
  }

  @Override
  protected void loadAttributes(Context context, AttributeSet attrs) {
    final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ToolbarAttr);

    int baseWidth = (int) DisplayUtils.toPixels(getBaseWidth());
    int baseHeight = (int) DisplayUtils.toPixels(getBaseHeight());

    // Only index 1 is used, sized to the base width and height converted to pixels.
    backgroundBitmap = BitmapCache.getInstance().loadFromTypedArray(attributes, 1, baseWidth, baseHeight);

    attributes.recycle();
  }

  @Override
  protected void drawContent(Canvas canvas) {
    // The whole bitmap is the source and the whole view the target, so a 4x60 bitmap in an 8x120
    // view is scaled by two on each axis.
    final Rect src = new Rect(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
    final Rect dst = new Rect(0, 0, getWidth(), getHeight());

    canvas.drawBitmap(backgroundBitmap, src, dst, null);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Views built with only a Context never load the bitmap, so they fail here unless it has been
    // set some other way.
    if (backgroundBitmap == NO_BITMAP) {
      throw new IllegalStateException("There is no bitmap set for background image");
    }
  }
}
