package pl.galnovex.common.component.map;

import unnamed.ScaleSettings;
import pl.galnovex.common.util.DisplayUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.component.pilot.PilotControlsView;

import unnamed.BitmapCache;
import unnamed.ClassTag;

/**
 * Speed limit view.
 */
public class SpeedLimitView extends BaseView {
  /**
   * Attribute indexes of the shield images.
   */
  private static final int[] shieldResIndexes = new int[] {
      1, 2, 3, 4, 5, 6, 7};

  /**
   * Paint for drawing text.
   */
  private Paint textPaint;

  /**
   * Different ranges of speed limits shield images.
   */
  private Bitmap[] shieldBitmaps = new Bitmap[shieldResIndexes.length];

  /**
   * Area urbanized image.
   */
  private Bitmap urbanizedBitmap;

  /**
   * Area urbanized sign y coordinate placement.
   */
  private int urbanizedY;

  /**
   * Speed limit shield visible.
   */
  private boolean limitShieldVisible = false;

  /**
   * Speed limit area urbanized visible.
   */
  private boolean urbanizedVisible = false;

  /**
   * Speed text x coordinate placement.
   */
  private int textX;

  /**
   * Speed text y coordinate placement.
   */
  private int textY;

  /**
   * Speed text.
   */
  private String speedText;

  /**
   * Speed.
   */
  private int speed = 0;

  /**
   * Shield index.
   */
  private int shieldIndex = 0;

  /**
   * Height of urbanized image.
   */
  private int urbanizedHeight;

  /**
   * Width of shield image.
   */
  private int shieldWidth;

  /**
   * Class name.
   */
  protected String tag = ClassTag.of(this);

  public SpeedLimitView(final Context context) {
    super(context);
    initView();
  }

  public SpeedLimitView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    initView();
    readAttributes(context, attrs);
  }

  public SpeedLimitView(final Context context,
                        final AttributeSet attrs,
                        final int defStyle) {
    super(context, attrs, defStyle);
    initView();
    readAttributes(context, attrs);
  }

  /**
   * Updates shield width and urbanized image height.
   *
   * @param width  view width
   * @param height view height
   */
  private void updateSize(final int width, final int height) {
    shieldWidth = width;
    // With width 80 and height 120, the urbanized height is 120 - 80 + 15 = 55.
    urbanizedHeight = height - shieldWidth + height / 8;
  }

  /**
   * Update text size for text displayed on speed limit sign.
   */
  private void updateTextSize() {
    if (speed < 100) {
      // Speeds of 100 and above get a smaller font. An 80 px shield gives about 47 px below 100
      // and 36 px above. The baseline is then 40 + 18 = 58.
      textPaint.setTextSize(shieldWidth / 1.7f);
    } else {
      textPaint.setTextSize(shieldWidth / 2.2f);
    }

    textY = shieldWidth / 2 + (int) (textPaint.getTextSize() / 2.5f);
  }

  /**
   * @return width of the speed limit view
   */
  public static int getStaticWidth() {
    return (int) (AppBase.getAppCtx().getResources().getDimension
        (R.dimen.speed_limit_view_w) * ScaleSettings.getScale());
  }

  /**
   * @return view width with margin
   */
  public static int getStaticWidthWithMargin() {
    // The margin is added without the scale factor.
    return getStaticWidth() + (int) AppBase.getAppCtx().getResources()
        .getDimension(R.dimen.nav_margin_left);
  }

  protected void initView() {
    urbanizedBitmap = NO_BITMAP;

    for (int i = 0; i < shieldBitmaps.length; i++) {
      shieldBitmaps[i] = NO_BITMAP;
    }

    // Sizes are set here because readAttributes uses them to size the bitmaps.
    updateSize((int) DisplayUtils.toDensityPixels(getBaseWidth()),
        (int) DisplayUtils.toDensityPixels(getBaseHeight()));

    textPaint = new Paint();
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setColor(Color.BLACK);
    textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTextScaleX(0.9f);

  }

  /**
   * Sets current speed and speed limit. The shield image is chosen by how
   * far the speed is below the limit.
   *
   * @param speed        speed value
   * @param limit        speed limit value
   * @param forceRefresh not used
   */
  public void setSpeedLimit(final int speed,
                            final int limit,
                            final boolean forceRefresh) {
    int oldShieldIndex = shieldIndex;
    int oldSpeed = this.speed;

    speedText = Integer.toString(speed);

    // The index is how far the speed is below the limit, in tens, rounded up. Limit 50 at speed 38
    // gives (12 + 9) / 10 = 2. Speed 60 gives -1 / 10 = 0, and speed 70 gives -1, which is clamped
    // to 0.
    int temp = (limit - speed + 9) / 10;

    // 6 is the last of the seven shield bitmaps.
    if (temp > 6) {
      temp = 6;
    }

    if (temp < 0) {
      temp = 0;
    }

    // Stored before updateTextSize, which chooses the font size from it.
    this.speed = speed;

    updateTextSize();

    this.shieldIndex = temp;

    // Redraws only when the index or speed changes. forceRefresh is not consulted.
    if (oldShieldIndex != this.shieldIndex || oldSpeed != speed) {
      redraw();
    }
  }

  protected void readAttributes(final Context context,
                                final AttributeSet attrs) {
    int scaleWidth = (int) DisplayUtils.toDensityPixels(getBaseWidth());
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable
        .SpeedLimitAttr);
    // Urbanized image at attribute index 0; the shield images use indices 1 to 7.
    urbanizedBitmap = BitmapCache.getInstance()
        .loadFromTypedArray(array, 0,
            scaleWidth, urbanizedHeight);

    for (int i = 0; i < shieldBitmaps.length; i++) {
      shieldBitmaps[i] = BitmapCache.getInstance().loadFromTypedArray(array, SpeedLimitView
              .shieldResIndexes[i],
          scaleWidth, shieldWidth);
    }

    array.recycle();
  }

  @Override
  protected void drawContent(final Canvas canvas) {
    if (limitShieldVisible) {
      if (urbanizedVisible) {
        drawScaledBitmap(canvas, urbanizedBitmap, 0, urbanizedY,
            getWidth(), urbanizedHeight);
      }

      // The shield is drawn shieldWidth wide and as tall as the view width.
      drawScaledBitmap(canvas, shieldBitmaps[shieldIndex], 0, 0, shieldWidth, getWidth());

      // Shows a "--" placeholder while no speed is set, and keeps it until setSpeedLimit runs.
      if (TextUtils.isEmpty(speedText)) {
        speedText = "--";
      }
      canvas.drawText(speedText, textX, textY, textPaint);
    }
  }

  public boolean isLimitShieldVisible() {
    return limitShieldVisible;
  }

  @Override
  protected int getHeightId() {
    return R.dimen.speed_limit_view_h;
  }

  @Override
  protected int getWidthId() {
    return R.dimen.speed_limit_view_w;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (urbanizedBitmap == NO_BITMAP) {
      throw new IllegalStateException(
          "There is no bitmap set for urbanized area image");
    }

    for (int i = 0; i < shieldBitmaps.length; i++) {
      if (shieldBitmaps[i] == NO_BITMAP) {
        throw new IllegalStateException(
            "There is no bitmap set for shield " + i + " image");
      }
    }
  }

  @Override
  public void setLayoutParams(final ViewGroup.LayoutParams params) {
    // Expects sizes in pixels, not MATCH_PARENT or WRAP_CONTENT.
    updateSize(params.width, params.height);
    // The urbanized image starts height / 8 above the shield's bottom edge. With width 80 and
    // height 120 it starts at 65 and reaches 65 + 55 = 120, the view's bottom.
    urbanizedY = shieldWidth - params.height / 8;
    updateTextSize();
    textX = params.width / 2;

    // Only RelativeLayout params are accepted; any other type throws ClassCastException.
    RelativeLayout.LayoutParams lp = (RelativeLayout
        .LayoutParams)params;

    // Any top margin passed in is replaced by the pilot height plus the perspective bottom margin.
    int topMargin = (int) (PilotControlsView.getPilotHeight() + AppBase
        .getAppCtx().getResources()
        .getDimension(R.dimen.perspective_margin_bottom));
    lp.setMargins(lp.leftMargin, topMargin, lp.rightMargin, lp.bottomMargin);

    super.setLayoutParams(params);
  }

  public void setLimitShieldVisible(final boolean limitShieldVisible) {
    if (this.limitShieldVisible != limitShieldVisible) {
      this.limitShieldVisible = limitShieldVisible;
      redraw();
    }
  }

  /**
   * Show area urbanized image in corner of speed limit image.
   *
   * @param isUrbanized flag stating urbanized area visibility
   */
  public void setUrbanizedAreaVisible(final boolean isUrbanized) {
    if (urbanizedVisible != isUrbanized) {
      urbanizedVisible = isUrbanized;
      redraw();
    }
  }
}
