/*
 * Abstract base for toolbar items that show a text label between left, middle and right bitmaps.
 * All sizes derive from the bottom_belt_h dimension: text size is 0.44 of it times the scale, and
 * the side and edge widths are fixed fractions of a given width. loadAttributes reads the title,
 * the three frame bitmaps and an optional view mode from ToolbarAttr, then hands the mode to
 * applyViewMode. setScale updates the local sizes before delegating to the superclass.
 */
package pl.galnovex.common.component.toolbar;

import pl.galnovex.common.util.DisplayUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import pl.galnovex.common.R;
import pl.galnovex.common.component.map.BaseView;
import pl.galnovex.common.component.map.TextScaledView;

import unnamed.BitmapCache;

public abstract class ToolbarTextScaledView extends TextScaledView {


	protected String title;
	protected String configViewMode;
	
	protected Bitmap rightSideBitmap;
	protected Bitmap leftSideBitmap;
	protected Bitmap middleBitmap;
	
	private float textSize = 0f;
    private float bitmapWidth = 0f;

	public ToolbarTextScaledView(Context context) {
		super(context);
		// textPaint must exist before initSizes, because setTextHeight writes the size into it.
		textPaint = new Paint();
		initSizes();
	}

	public ToolbarTextScaledView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		textPaint = new Paint();
		initSizes();
	}

	public ToolbarTextScaledView(Context context, AttributeSet attrs) {
		super(context, attrs);
		textPaint = new Paint();
		initSizes();
	}

    /**
     * Edge is 19% and side is 25% of the view's current width. A 400 px view gives 76 and 100.
     */
    public static int computeEdgeWidth(BaseView view) { return ToolbarTextScaledView.edgeMargin(view.getWidth()); }
    public static int computeSideWidth(BaseView view) { return (int) (0.25f * view.getWidth()); }
	private void initTextHeight() { setTextHeight(1f); }

	private void updateSizes(float aScale) 
	{
		setTextHeight(aScale);
		setBitmapWidth(aScale);
	}
	
	private void initSizes() {
		initTextHeight();
		resetBitmapWidth();
	}

	private void resetBitmapWidth() { setBitmapWidth(1f); }
	/**
	 * The result depends only on getViewHeight(), half of it, so every scale argument yields the
	 * same width.
	 */
	private void setBitmapWidth(float scale) { bitmapWidth = getViewHeight() * 0.5f; }
	/**
	 * In full view mode both side margins are removed, otherwise one. With a total of 400 that
	 * leaves 200 or 300.
	 */
	protected int availableWidth(int totalWidth, int sideSpace) {
		if (fullViewMode)
			return totalWidth - ToolbarTextScaledView.sideMargin(totalWidth) * 2; 
		else
			return totalWidth - ToolbarTextScaledView.sideMargin(totalWidth);
	}
	/**
	 * The int cast truncates, so 0.19 × 401 = 76.19 becomes 76.
	 */
	public static int edgeMargin(float totalWidth) { return (int) (0.19f * totalWidth); }
	public static int sideMargin(float totalWidth) { return (int) (0.25f * totalWidth); }
	
	protected void initView() {
		title = "";
		// Every bitmap slot starts as the identity-compared NO_BITMAP marker.
		rightSideBitmap = leftSideBitmap = middleBitmap = NO_BITMAP;
		
		textPaint.setStyle(Paint.Style.FILL);
		// Light grey, bold, anti-aliased and centered, so callers pass the label's horizontal
		// center as x. setFlags replaces any earlier paint flags with anti-alias alone.
		textPaint.setColor(Color.parseColor("#D6D6D6"));				
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextAlign(Paint.Align.CENTER);
		setClickable(true);
	}

	protected void loadAttributes(Context context, AttributeSet attrs) {
		TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.ToolbarAttr);
		// Attribute 0 is the title and also becomes the inherited text that gets drawn.
		title = styledAttrs.getString(0);
		text = title;
		float maxHeight = DisplayUtils.toDensityPixels(getViewHeight());
		// Side bitmaps are a quarter of the converted view height wide and full height tall. A
		// height of 80 gives 20×80.
		int sideWidth = ToolbarTextScaledView.sideMargin(maxHeight);
		rightSideBitmap = BitmapCache.getInstance().loadFromTypedArray(styledAttrs, 4,
				sideWidth, (int) maxHeight);
		leftSideBitmap = BitmapCache.getInstance().loadFromTypedArray(styledAttrs, 5,
				sideWidth, (int) maxHeight);
		// The middle width is the edge margin of the converted base width, reduced by
		// availableWidth. A base of 500 gives an edge of 95, then 72 normally or 49 in full view
		// mode.
		int centerWidth = availableWidth(ToolbarTextScaledView.edgeMargin(DisplayUtils.toDensityPixels(getBaseWidth())), (int) maxHeight);
		middleBitmap = BitmapCache.getInstance().loadFromTypedArray(styledAttrs, 6,
				centerWidth, (int) maxHeight);
		// configViewMode is only assigned when attribute 7 is present, so otherwise it keeps its prior
		// value.
		if (styledAttrs.hasValue(7)) {
			configViewMode = styledAttrs.getString(7);
		}
		applyViewMode(configViewMode);
		styledAttrs.recycle();
	}

	/**
	 * Squeezes the text horizontally so that the label fits the given width.
	 */
	protected void drawLabel(int width, String label) {
		// Resets to 1 first so the new factor is computed without a previous label's squeeze still
		// on the shared paint.
		resetTextScale();
		textPaint.setTextScaleX(DisplayUtils.measureTextScale(label, textPaint, width));
	}

	protected void resetTextScale() { textPaint.setTextScaleX(1f); }

    protected float getBitmapWidth() { return this.bitmapWidth; }
    protected int getEdgeBmpWidth() { return ToolbarTextScaledView.computeEdgeWidth(this); }
	@Override
	protected int getHeightId() { return R.dimen.bottom_belt_h; }
	protected int getSideBmpWidth() { return ToolbarTextScaledView.computeSideWidth(this); }
    protected float getTextHeight() { return textSize; }
	/**
	 * getHeight()/2 is integer division. Adding the text size divided by 2.5 lowers the baseline
	 * so the glyphs sit roughly centered.
	 */
	protected float getTextYOffset() { return (float) (this.getHeight() / 2 + textPaint.getTextSize() / 2.5f); }
	/**
	 * Resources.getDimension returns the bottom belt height already converted to pixels.
	 */
	protected float getViewHeight() { return this.getResources().getDimension(R.dimen.bottom_belt_h); }

	@Override
	public void setScale(float scale) {
		// Text and bitmap sizes are updated before super.setScale runs, so the superclass sees the
		// new values.
		updateSizes(scale);
		super.setScale(scale);
	}

	protected void setTextHeight(float scale) {
		// A view height of 100 and a scale of 1.5 give a text size of 66.
		textSize = getViewHeight() * scale * 0.44f;
		textPaint.setTextSize(this.getTextHeight());
	}
}
