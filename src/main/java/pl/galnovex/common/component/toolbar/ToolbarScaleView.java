/*
 * Draws a map-scale button: in full mode a three-part background, in part mode a stretched middle
 * bitmap, with a ScaleState image on top. The COMMON_DEST image covers the whole view. The FAR,
 * MID and NEAR images are drawn centred at 79% of the view height and keep their aspect ratio.
 * loadAttributes stores all four images in shared ScaleState constants, and onAttachedToWindow
 * requires each of them along with the background bitmaps and the view mode. setScaleState swaps
 * the image and redraws.
 */
package pl.galnovex.common.component.toolbar;

import pl.galnovex.common.util.DisplayUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import pl.galnovex.common.R;

import unnamed.BitmapCache;
import unnamed.ClassTag;
import unnamed.ScaleState;

public class ToolbarScaleView extends ToolbarTextScaledView {
  protected String logTag = ClassTag.of(this);
  /**
   * COMMON_DEST is the default, so a new view draws the full-size image until setScaleState is
   * called.
   */
  private ScaleState scaleState = ScaleState.COMMON_DEST;
  private boolean pressed = false;

  public ToolbarScaleView(Context context) {
    super(context);
    initView();
  }

  public ToolbarScaleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
    loadAttributes(context, attrs);
  }

  public ToolbarScaleView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
    loadAttributes(context, attrs);
  }

  public static int getMaxPortraitWidthId() {
    return R.dimen.bottom_belt_scale_w;
  }

  public static int getMaxWidthId() {
    // A wide screen gets the extended dimension, otherwise the portrait one, and getWidthId
    // follows this choice.
    return DisplayUtils.isWideScreen() ? R.dimen.bottom_belt_scale_extended_w : R.dimen.bottom_belt_scale_w;
  }

  @Override
  protected int getWidthId() {
    return getMaxWidthId();
  }

  @Override
  protected int availableWidth(int viewWidth, int viewHeight) {
    // Only full mode leaves room for the side bitmaps; in every other mode the middle bitmap gets
    // the whole view width.
    if (fullViewMode) {
      return super.availableWidth(viewWidth, viewHeight);
    }
    return viewWidth;
  }

  // Height of the scale icon relative to the given height.
  private float updateSizes(final float value) {
    return 0.79F * value;
  }

  @Override
  protected void initView() {
    super.initView();
    setClickable(true);
  }

  @Override
  protected void loadAttributes(Context context, AttributeSet attrs) {
    super.loadAttributes(context, attrs);

    final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ToolbarScaleAttr);

    final float baseHeight = DisplayUtils.toPixels(getBaseHeight());
    // Scale icons are loaded at 79% of the base height, with width left unset so that BitmapCache
    // picks it.
    final int height = (int) updateSizes(baseHeight);

    ScaleState.FAR.setBitmap(BitmapCache.getInstance().loadFromTypedArray(attributes, 4, BitmapCache.UNSET_SIZE, height));
    ScaleState.MID.setBitmap(BitmapCache.getInstance().loadFromTypedArray(attributes, 3, BitmapCache.UNSET_SIZE, height));
    ScaleState.NEAR.setBitmap(BitmapCache.getInstance().loadFromTypedArray(attributes, 2, BitmapCache.UNSET_SIZE, height));

    // The FAR icon's width sets the width of the COMMON_DEST image, so FAR has to be loaded before
    // that width is read.
    final int width = ScaleState.FAR.getBitmap().getWidth();

    // The view-mode flags as they stand after super.loadAttributes choose index 0 (full) or 1
    // (part); with neither flag set COMMON_DEST stays unset and the attach check fails.
    if (fullViewMode) {
      ScaleState.COMMON_DEST.setBitmap(BitmapCache.getInstance().loadFromTypedArray(attributes, 0, width, (int) baseHeight));
    }
    if (partViewMode) {
      ScaleState.COMMON_DEST.setBitmap(BitmapCache.getInstance().loadFromTypedArray(attributes, 1, width, (int) baseHeight));
    }

    attributes.recycle();
  }

  @Override
  protected void drawContent(Canvas canvas) {
    if (pressed) {
    }

    final int Pwidth = availableWidth(getWidth(), getHeight());

    if (fullViewMode) {
      // In full mode the side width comes from computeSideWidth, and Pwidth is the space left for
      // the middle.
      final int shift = computeSideWidth(this);

      drawScaledBitmap(canvas, leftSideBitmap, 0, 0, shift, getHeight());
      drawScaledBitmap(canvas, middleBitmap, shift, 0, Pwidth, getHeight());
      drawScaledBitmap(canvas, rightSideBitmap, getWidth() - shift, 0, shift, getHeight());
    } else if (partViewMode) {
      drawScaledBitmap(canvas, middleBitmap, 0, 0, getWidth(), getHeight());
    }

    Bitmap image = scaleState.getBitmap();

    if(scaleState == ScaleState.COMMON_DEST) {
      drawScaledBitmap(canvas, image, 0, 0, getWidth(), getHeight());
    } else {
      // The icon is centred at 79% of the height. In a 200x100 view a 50x40 image becomes 98x79 at
      // left 51, top 10, with every step truncated to an integer.
      final int height = (int) updateSizes(getHeight());

      int width = (int) ((float) height * image.getWidth() / image.getHeight());

      int left = (int) ((getWidth() - width) / 2f);
      int top = (int) ((getHeight()- height) / 2f);

      drawScaledBitmap(canvas, image, left, top, width, height);
    }
  }

  public ScaleState getScaleState() {
    return scaleState;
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
    if (ScaleState.COMMON_DEST.getBitmap() == NO_BITMAP) {
      throw new IllegalStateException("There is no bitmap set for scale common dest image");
    }
    if (ScaleState.FAR.getBitmap() == NO_BITMAP) {
      throw new IllegalStateException("There is no bitmap set for scale far image");
    }
    if (ScaleState.MID.getBitmap() == NO_BITMAP) {
      throw new IllegalStateException("There is no bitmap set for scale mid image");
    }
    if (ScaleState.NEAR.getBitmap() == NO_BITMAP) {
      throw new IllegalStateException("There is no bitmap set for scale near image");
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

  public void setScaleState(ScaleState scaleState) {
    // Each call redraws, so the new image shows even when the state is unchanged.
    this.scaleState = scaleState;
    redraw();
  }
}
