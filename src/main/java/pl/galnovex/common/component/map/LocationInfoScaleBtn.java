/*
 * Draws one of four preloaded bitmaps chosen by a ScaleState, centered horizontally and scaled to
 * the view's scaled height with its aspect ratio kept. Every constructor calls initView, which
 * fetches the bitmaps from BitmapCache and shows the common destination bitmap first. Both the
 * width and height dimension ids resolve to the toolbar height, so the base size is square.
 */
package pl.galnovex.common.component.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import pl.galnovex.common.R;
import pl.galnovex.common.component.toolbar.ToolbarView;

import unnamed.ScaleState;
import unnamed.BitmapCache;

/**
 * Scale button.
 */
public class LocationInfoScaleBtn extends BaseView {

  /**
   * Current displayed bitmap.
   */
  protected Bitmap currentBitmap;

  /**
   * Far bitmap.
   */
  protected Bitmap farBitmap;

  /**
   * Mid bitmap.
   */
  protected Bitmap midBitmap;

  /**
   * Near bitmap.
   */
  protected Bitmap nearBitmap;

  /**
   * Common destination bitmap.
   */
  protected Bitmap commonDestBitmap;

  public LocationInfoScaleBtn(final Context context) {
    super(context);
    initView();
  }

  public LocationInfoScaleBtn(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public LocationInfoScaleBtn(final Context context,
      final AttributeSet attrs,
      final int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }

  protected void initView() {
    // The common destination bitmap is requested at the scaled width, while the three zoom bitmaps
    // pass UNSET_SIZE as their width; all of them use the base height.
    commonDestBitmap = BitmapCache.getInstance().getBitmap(R.drawable
        .common_dest_location_part,
        (int) getScaledWidth(),
        (int) getBaseHeight());
    farBitmap = BitmapCache.getInstance().getBitmap(R.drawable.zoom_far,
        BitmapCache.UNSET_SIZE, (int) getBaseHeight());
    midBitmap = BitmapCache.getInstance().getBitmap(R.drawable.zoom_mid,
        BitmapCache.UNSET_SIZE, (int) getBaseHeight());
    nearBitmap = BitmapCache.getInstance().getBitmap(R.drawable.zoom_near,
        BitmapCache.UNSET_SIZE, (int) getBaseHeight());
    currentBitmap = commonDestBitmap;
  }

  protected void readAttributes(final Context context,
      final AttributeSet attrs) {
  }

  @Override
  protected void drawContent(final Canvas canvas) {
    // The width is taken from the scaled height and the bitmap's aspect ratio, with the product
    // computed before the division; for example, a scaled height of 60 and a 120x80 bitmap give
    // 90, drawn from x = width / 2 - 45.
    int sourceWidth = (int) (getScaledHeight()
        * currentBitmap.getWidth() / currentBitmap.getHeight());
    drawScaledBitmap(canvas, currentBitmap, getWidth() / 2
            - sourceWidth / 2, 0,
        sourceWidth, (int) getScaledHeight());
  }

  /**
   * Returns the toolbar height id, the same value that getWidthId returns.
   */
  @Override
  protected int getHeightId() {
    return ToolbarView.getHeightId();
  }

  @Override
  protected int getWidthId() {
    return ToolbarView.getHeightId();
  }

  /**
   * Sets scale for specific state.
   *
   * @param scaleState scale state
   */
  public void setScaleState(final ScaleState scaleState) {
    // A null state throws on equals, and a state matching none of the branches leaves the current
    // bitmap unchanged; none of the branches requests a redraw.
    if (scaleState.equals(ScaleState.FAR)) {
      currentBitmap = farBitmap;
    } else if (scaleState.equals(ScaleState.MID)) {
      currentBitmap = midBitmap;
    } else if (scaleState.equals(ScaleState.NEAR)) {
      currentBitmap = nearBitmap;
    } else if (scaleState.equals(ScaleState.COMMON_DEST)) {
      currentBitmap = commonDestBitmap;
    }
  }
}
