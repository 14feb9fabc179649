/*
 * Draws an auto-radar patrol badge: an outlined circle holding a centered radar bitmap, a triangle
 * that orbits the ring at the current heading, and below it a rounded box showing the minutes plus
 * " min". Construction creates the paint, reads the enable preference and loads base sizes from
 * XML. onSizeChanged scales those sizes and fetches the bitmap, and it must run before drawContent
 * uses them. setPatrolData and setForceHide change the inputs of isRadarVisible and tell each
 * VisibilityListener when its result flips.
 */
package pl.galnovex.common.autoradar.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;

import pl.galnovex.automapa.R;
import pl.galnovex.common.component.map.BaseView;

import unnamed.BitmapCache;
import unnamed.BuildFeatures;
import unnamed.ScaleSettings;

public class AutoRadarPatrolView extends BaseView {
  /**
   * Stays -1 only when the attribute is missing, and in that case readAttributes throws.
   */
  public int imageResId = -1;
  public Bitmap radarBitmap;

  public final Rect destRect = new Rect();
  public final Rect srcRect = new Rect();
  public Paint paint;

  public boolean active = false;
  public boolean autoRadarEnabled = false;
  public int heading = 0;
  public int imageSize;
  public int scaledImageSize;
  public float baseStrokeWidth;
  public float baseArrowSize;
  public float arrowSize;
  public float baseSmallTextSize;
  public float scaledSmallTextSize;
  public float strokeWidth;
  /**
   * -1 means there is no patrol data; isRadarVisible also needs the distance to be below 3000.
   */
  public int distance;
  public int sectionId;
  public int minutes;
  public float baseTextSize;
  public float scaledLargeTextSize;


  public int fillColor = Color.BLACK;
  public int strokeColor = Color.LTGRAY;
  public int arrowColor = Color.BLACK;

  /**
   * Built lazily on the first draw from the arrowSize of that moment, then reused afterwards.
   */
  public Path markerPath;
  public Path arrowPath;

  public int scaledWidth;
  public int scaledHeight;
  public boolean forceHidden;

  public RectF boxRect = new RectF();

  public final ArrayList<VisibilityListener> listeners = new ArrayList<VisibilityListener>();

  public AutoRadarPatrolView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initRadarPaint();
    readAttributes(context, attrs);
  }

  public AutoRadarPatrolView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initRadarPaint();
    readAttributes(context, attrs);
  }

  @Override
  public int getHeightId() {
    return R.dimen.autoradar_patrol_view_h;
  }

  @Override
  public int getWidthId() {
    return R.dimen.autoradar_patrol_view_w;
  }

  /**
   * Builds a triangle with its apex at -2/3 of the height and its base at +1/3, spanning the
   * width, so its centroid is the origin; width and height 6 give (0,-4), (3,2), (-3,2).
   */
  public static Path createArrowPath(final float width, final float height) {
    return new Path() {
      {
        moveTo(0f * width, -2f * height / 3f);
        lineTo(0.5f * width, 1 * height / 3f);
        lineTo(-0.5f * width, 1 * height / 3f);
        close();
      }
    };
  }

  public final Path getMarkerPath() {
    if (markerPath == null) {
      markerPath = createArrowPath(arrowSize, arrowSize);
    }

    return markerPath;
  }

  /**
   * Made 2*density wider and taller than the marker and drawn first in strokeColor, so it shows as
   * a border around the marker.
   */
  public final Path getArrowPath() {
    if (arrowPath == null) {
      arrowPath = createArrowPath(arrowSize + 2*density, arrowSize + 2*density);
    }

    return arrowPath;
  }

  /**
   * Reads the amOptionAutoRadar preference, which is enabled by default; the layout editor skips
   * preferences and forces enabled and active so the preview draws.
   */
  public void initRadarPaint() {
    paint = new Paint();
    paint.setAntiAlias(true);

    if (isInEditMode()) {
      autoRadarEnabled = true;
      active = true;
      return;
    }

    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
    autoRadarEnabled = preferences.getBoolean("amOptionAutoRadar", true);
  }

  /**
   * Throws when the build lacks the auto-radar feature or when no image resource is given; each
   * size gets a base value and a working copy, and onSizeChanged replaces the copy with base times
   * scale.
   */
  public void readAttributes(final Context context, final AttributeSet attrs) {
    if (!BuildFeatures.AUTO_RADAR_ENABLED) {
      throw new RuntimeException("Non AutoRadar version");
    }

    final TypedArray a = context.obtainStyledAttributes(attrs, pl.galnovex.common.R.styleable.AutoRadarPatrolView);

    imageResId = a.getResourceId(2, -1);
    if (imageResId == -1) {
      throw new RuntimeException("image not set");
    }
    imageSize = a.getDimensionPixelSize(3, 0);
    scaledImageSize = imageSize;
    baseStrokeWidth = a.getDimension(1, 3 * density);
    strokeWidth = baseStrokeWidth;
    baseArrowSize = a.getDimension(0, 6 * density);
    arrowSize = baseArrowSize;
    baseTextSize = a.getDimension(4, 12 * density);
    scaledLargeTextSize = baseTextSize;
    baseSmallTextSize = baseTextSize - 3 * density;
    scaledSmallTextSize = baseSmallTextSize;
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    scaledWidth = (int) getScaledWidth();
    scaledHeight = (int) getScaledHeight();

    // The editor decodes the resource directly; otherwise the bitmap comes from the shared cache
    // at scaledWidth by scaledWidth.
    if (isInEditMode()) {
      radarBitmap = BitmapFactory.decodeResource(getResources(), imageResId);
    } else {
      radarBitmap = BitmapCache.getInstance().getCachedBitmap(imageResId, this.scaledWidth, this.scaledWidth);
    }
    // Outside the editor every size is multiplied by ScaleSettings.getScale(); the editor uses a
    // factor of 1.
    scaledImageSize = (int)(imageSize * (isInEditMode() ? 1.0f : ScaleSettings.getScale()));

    // Centers the image inside the top square: with scaledWidth 100 and scaledImageSize 60, diff
    // is 20 and destRect runs from 20 to 80 on both axes.
    final int diff = (this.scaledWidth - scaledImageSize) / 2;

    destRect.set(0, 0, scaledImageSize, scaledImageSize);
    destRect.offset(diff, diff);
    srcRect.set(0, 0, radarBitmap.getWidth(), radarBitmap.getHeight());
    strokeWidth = baseStrokeWidth * (isInEditMode() ? 1.0f : ScaleSettings.getScale());
    arrowSize = baseArrowSize * (isInEditMode() ? 1.0f : ScaleSettings.getScale());
    scaledLargeTextSize = baseTextSize * (isInEditMode() ? 1.0f : ScaleSettings.getScale());
    scaledSmallTextSize = baseSmallTextSize * (isInEditMode() ? 1.0f : ScaleSettings.getScale());
  }

  public boolean isRadarVisible() {
    return active && autoRadarEnabled && distance < 3000 && distance != -1 && !forceHidden;
  }

  /**
   * Changes here only trigger a redraw; listeners and lastVisible are not updated.
   */
  public void setActive(boolean active) {
    if (this.active == active) {
      return;
    }

    this.active = active;
    this.invalidate();
  }

  /**
   * Holds the last value sent to listeners, so they hear only transitions.
   */
  public boolean lastVisible = false;
  public void setForceHide(boolean hide) {
    forceHidden = hide;
    boolean visible = isRadarVisible();

    if (visible != lastVisible) {
      notifyListeners(visible);
      lastVisible = visible;
    }
    this.invalidate();
  }

  @Override
  public void drawContent(Canvas canvas) {
    if (!isRadarVisible()) {
      return;
    }

    final float strokeWidth = this.strokeWidth;
    // cy uses the width because the circle fills the top square; it equals radius plus
    // strokeWidth, which keeps the stroke inside the square.
    final float cx = scaledWidth/2f;
    final float cy = scaledWidth/2f;
    final float radius = scaledWidth/2f - strokeWidth;

    paint.setColor(fillColor);
    paint.setStyle(Paint.Style.FILL);
    canvas.drawCircle(cx, cy, radius, paint);

    paint.setColor(strokeColor);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeWidth);
    canvas.drawCircle(cx, cy, radius, paint);

    paint.setStyle(Paint.Style.FILL);
    canvas.drawBitmap(radarBitmap, srcRect, destRect, paint);

    canvas.save();
    {
      // After moving to the ring's top, rotating about (0, radius) turns around the circle's
      // center, so the outward-pointing arrow moves along the ring by heading degrees.
      canvas.translate(cx, strokeWidth);
      canvas.rotate(heading, 0, radius);
      {
        canvas.save();

        paint.setColor(strokeColor);
        canvas.drawPath(getArrowPath(), paint);

        canvas.restore();
      }

      paint.setColor(arrowColor);
      canvas.drawPath(getMarkerPath(), paint);
    }
    canvas.restore();

    canvas.save();
    {
      // The box fills the area below the circle, scaledHeight minus scaledWidth tall, with its
      // colors swapped relative to the circle.
      canvas.translate(0, scaledWidth);
      boxRect.set(0.f, 0.f, scaledWidth, scaledHeight-scaledWidth);

      paint.setColor(strokeColor);
      paint.setStyle(Paint.Style.FILL);
      canvas.drawRoundRect(boxRect, 5.f, 5.f, paint);

      paint.setColor(fillColor);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(0);
      canvas.drawRoundRect(boxRect, 5.f, 5.f, paint);

      String minTxt = Integer.toString(minutes);
      paint.setTextSize(scaledLargeTextSize);
      paint.setTextScaleX(1.f);
      paint.setTypeface(Typeface.DEFAULT_BOLD);
      final float minWidth = paint.measureText(minTxt);

      paint.setTextSize(scaledSmallTextSize);
      paint.setTextScaleX(0.8f);
      paint.setTypeface(Typeface.DEFAULT);
      final float unitsWidth = paint.measureText(" min");

      paint.setColor(fillColor);
      paint.setStyle(Paint.Style.FILL);

      paint.setTextSize(scaledLargeTextSize);
      paint.setTextScaleX(1.f);
      paint.setTypeface(Typeface.DEFAULT_BOLD);

      // Subtracting the mean of descent and ascent puts the text's vertical middle at half the box
      // height.
      float yPos = ((scaledHeight-scaledWidth) / 2f) - ((paint.descent() + paint.ascent()) / 2f) ;
      // With box width 100, minWidth 30 and unitsWidth 20, the minutes start at 25 and " min" at
      // 55, where the minutes end.
      canvas.drawText(minTxt, scaledWidth / 2f - (minWidth + unitsWidth) / 2f, yPos, paint);
      paint.setTextSize(scaledSmallTextSize);
      paint.setTextScaleX(0.8f);
      paint.setTypeface(Typeface.DEFAULT);
      yPos = ((scaledHeight-scaledWidth) / 2f) - ((paint.descent() + paint.ascent()) / 2f);
      canvas.drawText(" min", scaledWidth / 2f + (minWidth - unitsWidth) / 2f, yPos, paint);
    }
    canvas.restore();
  }

  public void setPatrolData(int direction, int distance, int sectionId, int minutes)
  {
    // Any -1 field means there is no data, so all four become -1; distance -1 then makes
    // isRadarVisible false.
    if (direction == -1 || distance == -1 || sectionId == -1 || minutes == -1) {
      direction = -1;
      distance = -1;
      sectionId = -1;
      minutes = -1;
    }

    if (this.heading == direction && this.distance == distance && this.sectionId == sectionId && this.minutes == minutes) {
      return;
    }

    this.heading = direction;
    this.distance = distance;
    this.sectionId = sectionId;
    this.minutes = minutes;

    boolean visible = isRadarVisible();
    if (visible != lastVisible) {
      notifyListeners(visible);
      lastVisible = visible;
    }

    this.invalidate();
  }

  public static interface VisibilityListener {
    public void onVisibilityChanged(AutoRadarPatrolView view, boolean visible);
  }

  /**
   * Synchronized on the view; the size is read once before the loop, so listeners added during a
   * callback are not called in this pass.
   */
  public final synchronized void notifyListeners(boolean visible) {
    final ArrayList<VisibilityListener> listeners = this.listeners;
    final int size = listeners.size();
    for (int i = 0; i < size; i++) {
      listeners.get(i).onVisibilityChanged(AutoRadarPatrolView.this, visible);
    }
  }
}
