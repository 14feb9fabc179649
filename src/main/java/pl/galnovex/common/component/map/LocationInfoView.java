package pl.galnovex.common.component.map;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;

import pl.galnovex.common.map.task.NightDaySwitchTask.PaintRegistry;
import unnamed.ClassTag;

/**
 * Location info view.
 */
public class LocationInfoView extends BaseView {

  /**
   * Text paint.
   */
  private Paint textPaint;

  /**
   * Baseline y coordinate of the drawn text.
   */
  private float baselineY;

  /**
   * Width of the ellipsis bit that is appended to end of long text lines.
   */
  private int ellipsisWidth;

  /**
   * Whether the ellipsis width is reserved when the text is shortened.
   */
  private boolean reserveEllipsis = true;

  /**
   * Current view mode.
   */
  private String viewMode;

  /**
   * Text to be drawn.
   */
  private StringBuilder textBuilder;

  /**
   * Percentage of the view width available for text.
   */
  private int percent;

  /**
   * Tag.
   */
  protected String tag = ClassTag.of(this);

  public LocationInfoView(final Context context) {
    super(context);
    // This constructor reads no attributes, so viewMode stays empty.
    initView();
  }

  public LocationInfoView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    initView();
    // Must run after initView, which resets viewMode to an empty string.
    readAttributes(context, attrs);
  }

  public LocationInfoView(final Context context,
      final AttributeSet attrs,
      final int defStyle) {
    super(context, attrs, defStyle);
    initView();
    readAttributes(context, attrs);
  }

  /**
   * Scale height dimension.
   *
   * @param scale scale to apply to dimension
   * @return height in pixels
   */
  public static float scaleHeight(final float scale) {
    return AppBase.getAppCtx().getResources().getDimension(R.dimen
        .location_h) * scale;
  }

  protected void initView() {
    textBuilder = new StringBuilder(16);
    viewMode = "";
    percent = 100;

    textPaint = new Paint();
    textPaint.setStyle(Paint.Style.FILL);
    PaintRegistry.getInstance().registerPaint(getClass(), textPaint);
    textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setSubpixelText(true);
  }

  protected void readAttributes(final Context context,
      final AttributeSet attrs) {
    TypedArray array = context.obtainStyledAttributes(attrs,
        R.styleable.ToolbarAttr);
    // Attribute index 0 of ToolbarAttr supplies the view mode that onAttachedToWindow requires.
    viewMode = array.getString(0);

    applyViewMode(viewMode);
    array.recycle();
    array = context.obtainStyledAttributes(attrs,
        R.styleable.LocationInfoAttr);
    array.recycle();
  }

  @Override
  protected void drawContent(final Canvas canvas) {
    // temp ends up equal to barValue, the pixel width allowed for text. A 300 px view at 80
    // percent allows 240; at 100 percent it allows the full width.
    int barValue = (int)(getWidth() * ((float)percent / 100));
    int tempScaleLevel = getWidth() - barValue;
    int temp = getWidth() - tempScaleLevel;

    if (!TextUtils.isEmpty(textBuilder.toString())) {
      boolean ellipsisNeeded = false;
      boolean ellipsisNeededForCurrentPass = false;
      int width = getWidth();

      // Remove trailing characters until the text (with ellipsis) fits.
      do {
        // The loop edits textBuilder in place. The shortened text and its dots stay until the next
        // setText, and later draws measure them too.
        int w = (int) textPaint.measureText(textBuilder.toString());

        // The ellipsis width counts only once a character has been removed in this pass, and only
        // when reserveEllipsis is set.
        if (w + (reserveEllipsis && ellipsisNeededForCurrentPass ? ellipsisWidth : 0)
            >= temp) {
          textBuilder.deleteCharAt(textBuilder.length() - 1);
          ellipsisNeeded = true;
          ellipsisNeededForCurrentPass = true;
        } else {
          ellipsisNeededForCurrentPass = false;
        }

      } while (ellipsisNeededForCurrentPass);

      if (ellipsisNeeded) {
        textBuilder.append("...");
      }

      // The paint is center-aligned, so x is the horizontal midpoint.
      canvas.drawText(textBuilder.toString(), getWidth() / 2, baselineY,
          textPaint);
    }
  }

  /**
   * Sets string that should be drawn on the view.
   *
   * @param text string to be drawn
   */
  public void setText(final String text) {
    // Clears first, so null or empty text leaves the view blank; drawContent skips empty text.
    if (textBuilder.length() > 0) {
      textBuilder.delete(0, textBuilder.length());
    }

    if (!TextUtils.isEmpty(text)) {
      textBuilder.append(text);
    }

    redraw();
  }

  @Override
  protected int getHeightId() {
    return R.dimen.location_h;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (TextUtils.isEmpty(viewMode)) {
      // The view mode must come from the layout attributes before the view is attached.
      throw new IllegalStateException("There is no config view mode set");
    }
  }

  @Override
  protected void onLayout(final boolean changed,
      final int l,
      final int t,
      final int r,
      final int b) {
    final int h = b - t;
    // Text size is 75% of the laid-out height. For 40 px the text is 30 px, and the baseline is 20
    // + 30 / 2.5 = 32.
    textPaint.setTextSize(h * .75f);
    // Measured after the text size is set, because the width depends on it.
    ellipsisWidth = (int) textPaint.measureText("...");
    baselineY = getHeight() / 2 + textPaint
        .getTextSize() / 2.5f;

    super.onLayout(changed, l, t, r, b);
  }
}
