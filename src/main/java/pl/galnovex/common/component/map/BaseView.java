package pl.galnovex.common.component.map;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.DisplayUtils;
import pl.galnovex.common.util.PrefKeys;

import unnamed.ScaleSettings;

/**
 * Base for map views. It handles measuring, stretched bitmap drawing, sizes taken from dimension
 * resources times a scale, and a flag that suppresses all drawing.
 */
public abstract class BaseView extends View {

	/**
	 * NO_BITMAP is null, so comparisons against it are null checks.
	 */
	public static final Bitmap NO_BITMAP = null;

	public Paint bitmapPaint;

	public float density;

	public DisplayMetrics displayMetrics;

	public boolean fullViewMode = false;
	public boolean partViewMode = false;

	public boolean drawable = true;

	public String viewId = PrefKeys.objectTag(this);

	/**
	 * Constructor for creating the view in code.
	 * 
	 * @param context Current application Context
	 */
	public BaseView(final Context context) {
		super(context);

		initDisplayMetrics();
		initPaint();
	}

	/**
	 * Constructor for the XML UI layout.
	 * 
	 * @param context Current application Context
	 * @param attrs Set of the attributes specified from XML
	 */
	public BaseView(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		initDisplayMetrics();
		initPaint();
	}

	public BaseView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		initDisplayMetrics();
		initPaint();
	}

	public final void initDisplayMetrics() {
		displayMetrics = getResources().getDisplayMetrics();
		density = displayMetrics.density;
	}

	/**
	 * Draws scaled bitmap to given parameters
	 * 
	 * @param canvas Target canvas on which bitmap should be drawn
	 * @param bitmap input bitmap beeng drawn
	 * @param left left coordinate of the view
	 * @param top top coordinate of the view
	 * @param width expected width to which bitmap should be scaled
	 * @param height expected height to which bitmap should be scaled
	 */
	public void drawScaledBitmap(final Canvas canvas, final Bitmap bitmap, final int left,
			final int top, final int width, final int height) {
		// The whole bitmap is stretched to the destination without keeping its aspect ratio.
		// bitmap must not be null.
		final Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final Rect dst = new Rect(left, top, width + left, height + top);
		canvas.drawBitmap(bitmap, src, dst, bitmapPaint);
	}

	/**
	 * Measures the view with measureWidth() and measureHeight().
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int width;
		final int height;

		width = measureWidth(widthMeasureSpec);
		height = measureHeight(heightMeasureSpec);

		setMeasuredDimension(width, height);
	}

	/**
	 * Describes elastic size of this UI element.<br>
	 * This method should determine width of this UI control.
	 * 
	 * @param measureSpec Current measure spec, as handed by Android system
	 * @return Calculated width of this UI element
	 */
	protected int measureWidth(final int measureSpec) {
		int result = 0;
		final int specMode = MeasureSpec.getMode(measureSpec);
		final int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			// We were told how big to be
			result = specSize;
		} else {
			// Before the first layout getWidth() is 0, so a view measured without an EXACTLY spec
			// starts at width 0.
			result = getWidth();

			if (specMode == MeasureSpec.AT_MOST) {
				// Respect AT_MOST value if that was what is called for by measureSpec
				result = Math.min(result, specSize);
			}
		}

		return result;
	}

	/**
	 * Describes elastic size of this UI element.<br>
	 * This method should determine height of this UI control.
	 * 
	 * @param measureSpec Current measure spec, as handed by Android system
	 * @return Calculated height of this UI element
	 */
	protected int measureHeight(final int measureSpec) {
		int result = 0;
		final int specMode = MeasureSpec.getMode(measureSpec);
		final int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			// We were told how big to be
			result = specSize;

		} else {
			result = getHeight();

			if (specMode == MeasureSpec.AT_MOST) {
				// Respect AT_MOST value if that was what is called for by measureSpec
				result = Math.min(result, specSize);
			}
		}

		return result;
	}

	/**
	 * Initializes inner paint object, used for content drawing.
	 */
	public final void initPaint() {
		bitmapPaint = new Paint();
		// Filtering smooths the stretching done in drawScaledBitmap.
		bitmapPaint.setFilterBitmap(true);
	}

	/**
	 * Converts dp value to real pixels.
	 * 
	 * @param dp Input dp parameter
	 * @return pixel representation of dp
	 */
	public float toPixels(final float dp) {
		return DisplayUtils.scaleDown(dp, density) * density;
	}

	/**
	 * Converts dp value to real pixels.
	 * 
	 * @param dp Input dp parameter
	 * @return pixel representation of dp
	 */
	public int toPixelsInt(final float dp) {
		// The cast truncates toward zero, e.g. 10.9 px becomes 10.
		return (int) (DisplayUtils.scaleDown(dp, density) * density);
	}

	/**
	 * Base height multiplied by the current scale (1.0 in edit mode).
	 * 
	 * @return Scaled height of the view
	 */
	public float getScaledHeight() {
		// In edit mode the scale is fixed at 1.0 and ScaleSettings is not read.
		return getBaseHeight() * (isInEditMode() ? 1.0f : ScaleSettings.getScale());
	}

	/**
	 * Base width multiplied by the current scale (1.0 in edit mode).
	 * 
	 * @return Scaled width of the view
	 */
	public float getScaledWidth() {
		return getBaseWidth() * (isInEditMode() ? 1.0f : ScaleSettings.getScale());
	}

	/**
	 * Height dimension from getHeightId(), or 0 if no id is set.
	 * 
	 * @return Default height of view in current density
	 */
	public float getBaseHeight() {
		// Id 0 means no resource, so it is never looked up.
		return (getHeightId() == 0) ? 0.0f : getResources().getDimension(getHeightId());
	}

	/**
	 * Width dimension from getWidthId(), or 0 if no id is set.
	 * 
	 * @return Default width of view in current density
	 */
	public float getBaseWidth() {
		return (getWidthId() == 0) ? 0.0f : getResources().getDimension(getWidthId());
	}

	/**
	 * Sets the layout size to the base dimensions multiplied by the given scale.<br>
	 * Note: this method has no effect if the view does not have width or height ID set.
	 */
	public void setScale(final float newScale) {
		applyDimensions(newScale, getWidthId(), getHeightId());
	}

	/**
	 *Applies base view dimensions multiplied by required scale factor
	 */
	public final void applyDimensions(final float scale, final int width, final int height) {
		// With both ids 0 the layout params are untouched. With only one id set, the other
		// dimension is kept. The view must already have layout params.
		if ((width != 0) || (height != 0)) {
			final ViewGroup.LayoutParams currentParams = this.getLayoutParams();
			final Resources resources = getResources();

			if (height != 0) {
				// The scaled size is truncated, e.g. 33 px at scale 1.5 gives 49.
				currentParams.height = (int) (resources.getDimension(height) * scale);
			}

			if (width != 0) {
				currentParams.width = (int) (resources.getDimension(width) * scale);
			}

			// Calling setLayoutParams lets subclasses that override it, such as
			// AccelerationSwitchView, recompute their text metrics.
			this.setLayoutParams(currentParams);
		}
	}

	/**
	 * Id of the view height dimension resource, 0 if none.
	 */
	protected int getHeightId() {
		return 0;
	}

	/**
	 * Id of the view width dimension resource, 0 if none.
	 */
	protected int getWidthId() {
		return 0;
	}

	/**
	 * Draws the view only if it is drawable.
	 * 
	 * @param canvas Drawing canvas
	 */
	@Override
	public void draw(final Canvas canvas) {
		// When not drawable, nothing is drawn, not even the background.
		if (isDrawable()) {
			super.draw(canvas);
		}
	}

	/**
	 * Draws the view and its content only if it is drawable.
	 * 
	 * @param canvas Drawing canvas
	 */
	@Override
	public void onDraw(final Canvas canvas) {
		if (isDrawable()) {
			super.onDraw(canvas);
			// Content is drawn after super.onDraw so it appears on top.
			drawContent(canvas);
		}
	}

	/**
	 * Redraw content of this item.
	 * 
	 * @param canvas
	 *            Drawing canvas
	 */
	protected abstract void drawContent(Canvas canvas);

	/**
	 * Force redraw of the View.<br>
	 * Usually this method is called to recalculate draw state.
	 */
	public void redraw() {
		invalidate();
	}

	/**
	 * Set capability / mode for this view.
	 */
	public void applyViewMode(final String viewMode) {
		final String fullMode = getContext().getString(R.string.config_full_view_mode);
		final String partMode = getContext().getString(R.string.config_part_view_mode);
		// A null mode, or one that matches neither string, leaves both flags unchanged.
		if (fullMode.equals(viewMode)) {
			fullViewMode = true;
			partViewMode = false;
		} else if (partMode.equals(viewMode)) {
			fullViewMode = false;
			partViewMode = true;
		}
	}

	/**
	 * Returns whether this view is drawn.
	 */
	public boolean isDrawable() {
		return drawable;
	}

	/**
	 * Set flag whether this view will be drawn.
	 * 
	 * @param drawable Changes the drawable flag
	 */
	public void setDrawable(final boolean drawable) {
		this.drawable = drawable;
	}
}
