/*
 * A toolbar button that paints a background image, or a "selected" image while a finger is down,
 * and draws a foreground icon over it, all stretched to the view's bounds. The constructors that
 * take attributes call initView and then loadAttributes. Those pull the three bitmaps from the
 * ToolbarAttr styled attributes, sized from the base dimensions. Measuring falls back to the
 * background bitmap's size. Touch handling switches the pressed state, repaints, and fires the
 * click on release. onAttachedToWindow refuses to run without a foreground and a background
 * bitmap.
 */
package pl.galnovex.common.component.toolbar;

import pl.galnovex.common.util.DisplayUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import pl.galnovex.common.R;

import unnamed.BitmapCache;
import unnamed.ClassTag;
import unnamed.AppLog;

public class ToolbarSettingsView extends Toolbar {

	private Bitmap backgroundBitmap;
	private Bitmap selectedBitmap;
	private Bitmap foregroundBitmap;
	protected String logTag = ClassTag.of(this);
	/**
	 * True from ACTION_DOWN until the next ACTION_UP; drawContent reads it to choose the selected
	 * image.
	 */
	private boolean pressed = false;
	
	public ToolbarSettingsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Runs first so every slot holds the NO_BITMAP marker before loadAttributes assigns
		// whatever the cache returns.
		initView();
		loadAttributes(context, attrs);
	}
	
	public ToolbarSettingsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		loadAttributes(context, attrs);
	}
	
	/**
	 * All three bitmaps stay NO_BITMAP here, so attaching a view built this way throws in
	 * onAttachedToWindow.
	 */
	public ToolbarSettingsView(Context context) {
		super(context);
		initView();
	}

	/**
	 * Static so ToolbarView.getMaxScale can add up item widths without an instance.
	 */
	public static int getMaxWidthId() {
		return R.dimen.bottom_belt_settings_w;
	}
	
	@Override
	protected int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // EXACTLY takes the parent's size as is. Otherwise the background bitmap width is used,
        // clamped under AT_MOST. For example, a 120 px bitmap gives 100 under AT_MOST 100, and 120
        // when the size is unspecified.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = (backgroundBitmap == NO_BITMAP) ? 0 : backgroundBitmap.getWidth();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
	}
	@Override
	protected void initView() {
		// NO_BITMAP is the "not set" marker and is compared by identity, so every slot must
		// start as that exact instance.
		backgroundBitmap = selectedBitmap = foregroundBitmap = NO_BITMAP;
		setClickable(true);
	}
	
	@Override
	protected void loadAttributes(Context context, AttributeSet attrs) {
		TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.ToolbarAttr);
		
		int bmpWidth, bmpHeight;

		// Target decode size is the base width and height passed through
		// DisplayUtils.toDensityPixels and truncated to int.
		bmpWidth = (int) DisplayUtils.toDensityPixels(getBaseWidth());
		bmpHeight = (int) DisplayUtils.toDensityPixels(getBaseHeight());
		// Attribute indices 1, 2 and 3 of ToolbarAttr hold the background, selected and foreground
		// images for this view.
		backgroundBitmap = BitmapCache.getInstance().loadFromTypedArray(styledAttrs, 1,
				bmpWidth, bmpHeight);
		selectedBitmap = BitmapCache.getInstance().loadFromTypedArray(styledAttrs, 2,
				bmpWidth, bmpHeight);
		foregroundBitmap = BitmapCache.getInstance().loadFromTypedArray(styledAttrs, 3,
				bmpWidth, bmpHeight);
		// Called only after all three reads, because the TypedArray must not be touched once
		// recycled.
		styledAttrs.recycle();
	}
	
	@Override
	protected void drawContent(Canvas canvas) {
		// Falls back to the plain background when no selected image was loaded, which is why
		// onAttachedToWindow only warns about that one.
		if(pressed && selectedBitmap != NO_BITMAP) {
			drawScaledBitmap(canvas, selectedBitmap, 0, 0, this.getWidth(), this.getHeight());
		} else {
			drawScaledBitmap(canvas, backgroundBitmap, 0, 0, this.getWidth(), this.getHeight());
		}
		// Drawn after the background so the icon stays on top in both states.
		drawScaledBitmap(canvas, foregroundBitmap, 0, 0, this.getWidth(), this.getHeight());
	}
	@Override
	protected int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // Same rule as measureWidth, using the background bitmap's height.
            result = (backgroundBitmap == NO_BITMAP) ? 0 : backgroundBitmap.getHeight();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }

        return result;            
	}

	@Override
	protected int getWidthId() {
		// Reports the same dimension that ToolbarView sums through the static getMaxWidthId.
		return getMaxWidthId();
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Foreground and background are required and throw. A missing selected image only logs,
		// since drawContent can do without it.
		if (foregroundBitmap == NO_BITMAP) throw new IllegalStateException("There is no bitmap set for foreground icon");
		if (selectedBitmap == NO_BITMAP && AppLog.isEnabled()) AppLog.warn(logTag,"There is no bitmap set for background selected image");
		if (backgroundBitmap == NO_BITMAP) throw new IllegalStateException("There is no bitmap set for background image");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean actionUsed = false;
		// Only DOWN and UP are consumed. MOVE, CANCEL and the rest return false and leave pressed
		// unchanged.
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN :
			// Chained assignment sets both the return flag and pressed to true.
			actionUsed = pressed = true;
			redraw();
			break;
		case MotionEvent.ACTION_UP :
			pressed = false;
			actionUsed = true;
			redraw();
			// The click is delivered after the unpressed repaint is requested.
			performClick();
			break;
		default : // do nothing
		}
		return actionUsed;
	}	
}
