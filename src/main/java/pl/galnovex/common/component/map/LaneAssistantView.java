/*
 * Draws a row of lane pieces for a LaneAssistant: an outer left piece, middle pieces and an outer
 * right piece, each overlaid with the lane's direction icon and divided by thin separators. Piece
 * sizes are fractions of the view height and are recomputed when layout params are set. For two or
 * more lanes, measureWidth and computeTotalWidth add the pieces up the same way the drawing loop
 * lays them out. Lane icons are loaded into the shared LaneIcon constants from XML attributes, and
 * attaching fails if any bitmap is missing.
 */
package pl.galnovex.common.component.map;

import pl.galnovex.common.util.DisplayUtils;

import pl.galnovex.common.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.laneassist.Lane;
import pl.galnovex.common.jni.laneassist.LaneAssistant;

import unnamed.BitmapCache;
import unnamed.ClassTag;
import unnamed.EventDispatcher;
import unnamed.LaneAssistantChangedEvent;
import unnamed.LaneAssistantVisibilityEvent;
import unnamed.LaneIcon;

public class LaneAssistantView extends BaseView {

	protected String tag = ClassTag.of(this);
	/**
	 * Piece widths derive from the height: outer pieces are 1.0×, middle icons 0.86× and
	 * separators 0.03×, with separators at least 1 px.
	 */
	private int straightWidth;
	private float straightScale = 1;
	private int iconSize;
	private float iconScale = 0.86f;
	private int separatorWidth;
	private float separatorScale = 0.03f;
	private Bitmap leftBitmap ;
	private Bitmap rightBitmap;
	private Bitmap middleBitmap;
	private Bitmap separatorBitmap;

	/**
	 * Starts non-null, so the first setLaneAssistant has a previous value to compare visibility
	 * with.
	 */
	private LaneAssistant laneAssistant = new LaneAssistant();

	public LaneAssistantView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
		loadAttributes(context, attrs);
	}

	public LaneAssistantView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		loadAttributes(context, attrs);
	}

	public LaneAssistantView(Context context) {
		super(context);
		init();
	}

	private LaneIcon getIconFor(Lane lane) {
		int laneIconId = lane.getNativeIconId();
		LaneIcon lIcon = LaneIcon.fromNativeId(laneIconId);
		return lIcon;
	}

	private boolean isLastLane(int iter, int length) {
		return iter == length - 1;
	}

	private boolean isFirstLane(int iter) {
		return iter == 0;
	}

	/**
	 * Returns the lane_assistant_h dimension in pixels times the scale factor; a scale of 1.5 on a
	 * 40 px dimension gives 60.
	 */
	public static float scaleHeight(float percentsScale) {
		return AppBase.getAppCtx().getResources().getDimension(R.dimen.lane_assistant_h) * percentsScale;
	}

	@Override
	protected int measureWidth(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		// For n ≥ 2 visible lanes, width = 2 × outer + (n−2) × icon + (n−1) × separator. Four
		// lanes at height 100 give 200 + 172 + 9 = 381. An invisible assistant, or one with fewer
		// than two lanes, measures 0.
		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			if (laneAssistant.isVisible()) {
				Lane[] lanes = laneAssistant.getLanes();
				if (lanes != null && lanes.length >= 2) {
					int length = lanes.length;
					result = straightWidth * 2;
					if (length > 2) {
						result += (length - 2) * iconSize;
					}
					// The pre-decrement turns the lane count into the separator count.
					result += (--length) * separatorWidth;
				}
			}
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	protected void init() {
		leftBitmap = NO_BITMAP;
		rightBitmap = NO_BITMAP;
		middleBitmap = NO_BITMAP;
		separatorBitmap = NO_BITMAP;

		// These sizes come from the base height and hold until setLayoutParams recomputes them
		// from the assigned height.
		straightWidth = (int) (straightScale * getBaseHeight());
		iconSize = (int) (iconScale * getBaseHeight());
		separatorWidth = (int) (separatorScale * getBaseHeight());
		// The clamp keeps a divider when 0.03× truncates to 0, which happens for any height under
		// 34.
		if (separatorWidth < 1) separatorWidth = 1;
	}

	protected void loadAttributes(Context context, AttributeSet attrs) {
		final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LaneAssistantAttr);

		int viewHeight = (int) DisplayUtils.toPixels(getBaseHeight());

		// Indexes 0–6 fill the static LaneIcon bitmaps at icon width, so every view inflated with
		// attributes overwrites the same shared icons.
		LaneIcon.LANEASSIST_ICON_INVALID_WRONG_LEAVE.setBitmap(
				BitmapCache.getInstance().loadFromTypedArray(attributes, 0, iconSize, viewHeight));

		LaneIcon.LANEASSIST_ICON_LEFT.setBitmap(
				BitmapCache.getInstance().loadFromTypedArray(attributes, 1, iconSize, viewHeight));

		LaneIcon.LANEASSIST_ICON_RIGHT.setBitmap(
				BitmapCache.getInstance().loadFromTypedArray(attributes, 2, iconSize, viewHeight));

		LaneIcon.LANEASSIST_ICON_STRAIGHT.setBitmap(
				BitmapCache.getInstance().loadFromTypedArray(attributes, 3, iconSize, viewHeight));

		LaneIcon.LANEASSIST_ICON_LEFT_STRAIGHT.setBitmap(
				BitmapCache.getInstance().loadFromTypedArray(attributes, 4, iconSize, viewHeight));

		LaneIcon.LANEASSIST_ICON_RIGHT_STRAIGHT.setBitmap(
				BitmapCache.getInstance().loadFromTypedArray(attributes, 5, iconSize, viewHeight));

		LaneIcon.LANEASSIS_ICON_LEFT_RIGHT_STRAIGHT.setBitmap(
				BitmapCache.getInstance().loadFromTypedArray(attributes, 6, iconSize, viewHeight));

		// Index 7 is the left outer piece and 8 the right outer piece, both at outer width; 9 is
		// the middle piece and 10 the separator.
		rightBitmap = BitmapCache.getInstance().loadFromTypedArray(attributes, 8, straightWidth, viewHeight);
		leftBitmap = BitmapCache.getInstance().loadFromTypedArray(attributes, 7, straightWidth, viewHeight);
		middleBitmap = BitmapCache.getInstance().loadFromTypedArray(attributes, 9, iconSize, viewHeight);
		separatorBitmap = BitmapCache.getInstance().loadFromTypedArray(attributes, 10, separatorWidth, viewHeight);

		attributes.recycle();
	}

	@Override
	protected void drawContent(Canvas canvas) {
		if (laneAssistant != null) {
			int length = laneAssistant.getLanes().length;

			int offset = 0;
			// In left-sided traffic the lanes array is walked from its end, so array order is
			// reversed on screen. i counts drawn positions and decides first, middle or last piece
			// independently of iter.
			boolean left = laneAssistant.isLeftSidedTraffic();
			int iter = left ? length - 1 : 0;
			int inc = left ? -1 : +1;
			for (int i = 0; iter >= 0 && iter < length; iter += inc, ++i) {
				Bitmap iconBitmap = getIconFor(laneAssistant.getLanes()[iter]).getBitmap();

				if (isFirstLane(i)) {
					drawScaledBitmap(canvas, leftBitmap, offset, 0, straightWidth, getHeight());
					// Only the first piece shifts its icon right by 2.6 converted with
					// toPixelsInt; the other pieces draw the icon at their left edge.
					drawScaledBitmap(canvas, iconBitmap, offset + toPixelsInt(2.6f), 0, iconSize, getHeight());
					offset += straightWidth;
					drawScaledBitmap(canvas, separatorBitmap, offset, 0, separatorWidth, getHeight());
					offset += separatorWidth;
				} else if (isLastLane(i, length)) {
					drawScaledBitmap(canvas, rightBitmap, offset, 0, straightWidth, getHeight());
					drawScaledBitmap(canvas, iconBitmap, offset, 0, iconSize, getHeight());
					offset += straightWidth;
				} else {
					drawScaledBitmap(canvas, middleBitmap, offset, 0, iconSize, getHeight());
					drawScaledBitmap(canvas, iconBitmap, offset, 0, iconSize, getHeight());
					offset += iconSize;
					drawScaledBitmap(canvas, separatorBitmap, offset, 0, separatorWidth, getHeight());
					offset += separatorWidth;
				}
			}
		}
	}

	/**
	 * Events are posted only when isVisible differs from the previous assistant, and this happens
	 * before the field is replaced. newLaneAssistant must be non-null, because isVisible is called
	 * on it.
	 */
	public void setLaneAssistant(LaneAssistant newLaneAssistant) {
		if (laneAssistant.isVisible() != newLaneAssistant.isVisible()) {
			LaneAssistantChangedEvent laneAssistantChangedEvent = new LaneAssistantChangedEvent(newLaneAssistant);
			LaneAssistantVisibilityEvent laneAssistantVisibilityEvent = new LaneAssistantVisibilityEvent(newLaneAssistant);
			EventDispatcher.getInstance().post(laneAssistantChangedEvent);
			EventDispatcher.getInstance().post(laneAssistantVisibilityEvent);
		}
		this.laneAssistant = newLaneAssistant;
		redraw();
	}

	/**
	 * Sums the same pieces as drawContent: first is outer plus separator, middle is icon plus
	 * separator, last is outer. Unlike measureWidth, it ignores visibility and counts a single
	 * lane as outer plus separator.
	 */
	public int computeTotalWidth() {
		int result = 0;
		if (laneAssistant != null) {
			int length = laneAssistant.getLanes().length;

			boolean left = laneAssistant.isLeftSidedTraffic();
			int iter = left ? length - 1 : 0;
			int inc = left ? -1 : +1;
			for (int i = 0; iter >= 0 && iter < length; iter += inc, ++i) {
				if (isFirstLane(i)) {
					result = result + straightWidth + separatorWidth;
				} else if (isLastLane(i, length)) {
					result = result + straightWidth;
				} else {
					result = result + iconSize + separatorWidth;
				}
			}
		}
		return result;
	}

	@Override
	protected int getHeightId() {
		return R.dimen.lane_assistant_h;
	}

	public LaneAssistant getLaneAssistant() {
		return laneAssistant;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		// The seven LaneIcon bitmaps are static and may already be filled by another instance. The
		// four frame bitmaps belong to each view, so a view created without attributes always
		// fails here.
		if (LaneIcon.LANEASSIST_ICON_INVALID_WRONG_LEAVE.getBitmap() == NO_BITMAP)
			throw new IllegalStateException("There is no bitmap set for apr an");
		if (LaneIcon.LANEASSIST_ICON_LEFT.getBitmap() == NO_BITMAP)
			throw new IllegalStateException("There is no bitmap set for apr al");
		if (LaneIcon.LANEASSIST_ICON_RIGHT.getBitmap() == NO_BITMAP)
			throw new IllegalStateException("There is no bitmap set for apr ar");
		if (LaneIcon.LANEASSIST_ICON_STRAIGHT.getBitmap() == NO_BITMAP)
			throw new IllegalStateException("There is no bitmap set for apr ad");
		if (LaneIcon.LANEASSIST_ICON_LEFT_STRAIGHT.getBitmap() == NO_BITMAP)
			throw new IllegalStateException("There is no bitmap set for apr adl");
		if (LaneIcon.LANEASSIST_ICON_RIGHT_STRAIGHT.getBitmap() == NO_BITMAP)
			throw new IllegalStateException("There is no bitmap set for apr adr");
		if (LaneIcon.LANEASSIS_ICON_LEFT_RIGHT_STRAIGHT.getBitmap() == NO_BITMAP)
			throw new IllegalStateException("There is no bitmap set for apr adlr");
		if (rightBitmap == NO_BITMAP)
			throw new IllegalStateException("There is no bitmap set for apr right");
		if (leftBitmap == NO_BITMAP)
			throw new IllegalStateException("There is no bitmap set for apr left");
		if (middleBitmap == NO_BITMAP)
			throw new IllegalStateException("There is no bitmap set for apr middle");
		if (separatorBitmap == NO_BITMAP) {
			throw new IllegalStateException("There is no bitmap set for apr div");
		}
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		// Piece sizes are recomputed from the new height before the params are passed on, so
		// measuring and drawing use the assigned size. Bitmaps loaded earlier are drawn through
		// drawScaledBitmap at these new sizes.
		straightWidth = (int) (straightScale * params.height);
		iconSize = (int) (iconScale * params.height);
		separatorWidth = (int) (separatorScale * params.height);
		if (separatorWidth < 1) {
			separatorWidth = 1;
		}
		super.setLayoutParams(params);
	}

}
