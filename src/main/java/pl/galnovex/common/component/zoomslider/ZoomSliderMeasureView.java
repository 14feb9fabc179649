/*
 * Draws a scale-measure strip: one bitmap in each bottom corner, a dashed horizontal line near the
 * bottom, a filled black bar centred at the top, and a centred text label. The end bitmaps are
 * read from styled attributes (index 0 for the left one, 1 for the right) at a size that includes
 * a tablet modifier. setScale later resizes the view height, the bar and the text.
 * onAttachedToWindow throws unless both bitmaps were loaded, so a view built with the context-only
 * constructor fails when attached.
 */
package pl.galnovex.common.component.zoomslider;

import pl.galnovex.common.util.DisplayUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;

import pl.galnovex.common.R;
import pl.galnovex.common.component.map.BaseView;

import unnamed.ClassTag;
import unnamed.BitmapCache;
import pl.galnovex.common.map.task.NightDaySwitchTask;
public class ZoomSliderMeasureView extends BaseView
{
	protected String tag = ClassTag.of(this);

	/**
	 * Base sizes are passed to toPixels after being multiplied by the tablet modifier; the bar and
	 * text sizes are also multiplied by the scale given to setScale.
	 */
	private static int baseImageHeight = 13;

	private static int baseImageWidth = 27;

	private static int baseBarHeight = 27;

	private static int baseBarWidth = 80;

	private static int baseTextSize = 13;

	int imageHeight;

	int imageWidth;

	/**
	 * The bar width and height stay 0, so the bar is drawn empty, until setScale runs.
	 */
	float barWidth;

	float barHeight;

	float lineStartX = toPixels(1);

	private Bitmap leftBitmap;

	private Bitmap rightBitmap;

	private Paint linePaint;

	private Paint textPaint;

	private Paint barPaint;

	private String label;

	public ZoomSliderMeasureView(Context context)
	{
		super(context);
		initPaints();
	}

	public ZoomSliderMeasureView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initPaints();
		loadAttributes(context, attrs);
	}

	public ZoomSliderMeasureView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initPaints();
		loadAttributes(context, attrs);
	}

	private void updateMeasureHeight()
	{
		imageHeight = DisplayUtils.toPixels(baseImageHeight * getScaleModifier());
	}

	private void updateMeasureWidth()
	{
		imageWidth = DisplayUtils.toPixels(baseImageWidth * getScaleModifier());
	}

	private float getScaleModifier()
	{
		// On a tablet every base size grows by 1.3; for example, the image width 27 becomes 35.1
		// before pixel conversion.
		return DisplayUtils.isTablet() ? 1.3f : 1f;
	}

	protected void initPaints()
	{
		leftBitmap = NO_BITMAP;
		rightBitmap = NO_BITMAP;
		label = "";

		linePaint = new Paint();
		linePaint.setColor(Color.BLACK);
		linePaint.setStyle(Style.STROKE);
		linePaint.setStrokeWidth(1f);
		linePaint.setAntiAlias(true);
		// The line is dashed 8 on and 5 off, repeating, with a phase of 1.
		linePaint.setPathEffect(new DashPathEffect(new float[] {8, 5, 8, 5}, 1f));

		textPaint = new Paint();
		textPaint.setStyle(Style.FILL);
		// No colour is set on the text paint here; it is passed to the night/day paint registry
		// under this class.
		NightDaySwitchTask.PaintRegistry.getInstance().registerPaint(getClass(), textPaint);
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextAlign(Align.CENTER);

		barPaint = new Paint();
		barPaint.setStyle(Style.FILL);
		barPaint.setColor(Color.BLACK);
		barPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
	}

	protected void loadAttributes(Context context, AttributeSet attrs)
	{
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZoomSliderMeasureAttr);

		// The sizes are computed first so that both bitmaps are loaded at the size they are drawn
		// at.
		updateMeasureWidth();
		updateMeasureHeight();

		leftBitmap = BitmapCache.getInstance().loadFromTypedArray(a, 0, imageWidth, imageHeight);
		rightBitmap = BitmapCache.getInstance().loadFromTypedArray(a, 1, imageWidth, imageHeight);

		a.recycle();
	}

	@Override
	protected void drawContent(Canvas canvas)
	{
		int left = 0;
		// Both images share the same top, so they sit on the bottom edge; the right image ends
		// flush with the right edge.
		int top = getHeight() - imageHeight;
		int right = getWidth() - imageWidth;
		int bottom = top;
		drawScaledBitmap(canvas, leftBitmap, left, top, imageWidth, imageHeight);
		drawScaledBitmap(canvas, rightBitmap, right, bottom, imageWidth, imageHeight);

		// The dashed line runs 4 units above the bottom, from 1 unit in from the left to 1 unit in
		// from the right.
		float lineStartY = getHeight() - toPixels(4);
		float lineStopX = getWidth() - toPixels(1);
		float lineStopY = lineStartY;
		canvas.drawLine(lineStartX, lineStartY, lineStopX, lineStopY, linePaint);

		float barLeft = (getWidth() / 2) - (barWidth / 2);
		float barTop = 0;
		float barRight = barLeft + barWidth;
		float barBottom = barHeight;
		canvas.drawRect(barLeft, barTop, barRight, barBottom, barPaint);

		float labelX = getWidth() / 2;
		// The baseline is pushed down by text size / 2.5 so the text looks vertically centred; a
		// 20 px text sits 8 px below the middle.
		float labelY = (getHeight() / 2) + (textPaint.getTextSize() / 2.5f);
		canvas.drawText(label, labelX, labelY, textPaint);
	}

	public void setLabel(String label)
	{
		// The view is not invalidated here; the new label appears on the next draw.
		this.label = label;
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();

		if (leftBitmap == NO_BITMAP)
			throw new IllegalStateException("There is no bitmap set for left measure image");

		if (rightBitmap == NO_BITMAP)
			throw new IllegalStateException("There is no bitmap set for right measure image");
	}

	@Override
	public void setScale(float scale)
	{
		float modifiedScale = scale * getScaleModifier();
		ViewGroup.LayoutParams params = getLayoutParams();
		// The view height follows the image height at the new scale; for example, scale 1 on a
		// tablet gives toPixels(13 × 1.3 = 16.9).
		params.height = DisplayUtils.toPixels(baseImageHeight * modifiedScale);
		setLayoutParams(params);

		// The image sizes get only the tablet modifier, not this scale, so the end bitmaps keep
		// their size while the bar and text grow.
		updateMeasureWidth();
		updateMeasureHeight();
		barWidth = toPixels(baseBarWidth * modifiedScale);
		barHeight = toPixels(baseBarHeight * modifiedScale);

		textPaint.setTextSize(toPixels(baseTextSize * modifiedScale));
	}
}
