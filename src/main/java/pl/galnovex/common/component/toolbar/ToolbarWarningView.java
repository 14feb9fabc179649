/*
 * A toolbar item that draws a narrow left strip, a middle image across the remaining width, and a
 * fixed-size foreground icon centered with a small rightward shift. initView sets the icon size to
 * toPixelsInt(59) by toPixelsInt(35), and loadAttributes decodes all three bitmaps (indices 5, 6
 * and 3 of ToolbarAttr) at that size. Attaching fails unless all three are present. Touches set
 * and clear pressed, request a repaint and fire the click on release; drawing does not vary with
 * pressed.
 */
package pl.galnovex.common.component.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import pl.galnovex.common.R;

import unnamed.BitmapCache;
import unnamed.ClassTag;

public class ToolbarWarningView extends Toolbar {

	private Bitmap foregroundBitmap;
	private Bitmap leftBitmap;
	private Bitmap middleBitmap;
	/**
	 * The icon's pixel size is also the decode size for all three bitmaps.
	 */
	private int bitmapWidth;
	private int bitmapHeight;
	

	protected String logTag = ClassTag.of(this);
	private boolean pressed = false;
	
	
	public ToolbarWarningView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
		// initView must run first because loadAttributes reads bitmapWidth and bitmapHeight, which
		// would otherwise still be 0.
		loadAttributes(context, attrs);
	}
	
	public ToolbarWarningView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		loadAttributes(context, attrs);

	}
	
	public ToolbarWarningView(Context context) {
		super(context);
		// Skips loadAttributes, so every bitmap stays NO_BITMAP and onAttachedToWindow will throw.
		initView();
	}

	@Override
	protected void initView() {
		leftBitmap = middleBitmap = foregroundBitmap = NO_BITMAP;
		bitmapWidth = toPixelsInt(59);
		bitmapHeight = toPixelsInt(35);
		setClickable(true);
	}
	
	@Override
	protected void loadAttributes(Context context, AttributeSet attrs) {
		TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.ToolbarAttr); 
		leftBitmap = BitmapCache.getInstance().loadFromTypedArray(styledAttrs, 5,
				bitmapWidth, bitmapHeight);
		middleBitmap = BitmapCache.getInstance().loadFromTypedArray(styledAttrs, 6,
				bitmapWidth, bitmapHeight);

		foregroundBitmap = BitmapCache.getInstance().loadFromTypedArray(styledAttrs, 3,
				bitmapWidth, bitmapHeight);
		styledAttrs.recycle();
	}
	
	@Override
	protected void drawContent(Canvas canvas) {
		if(pressed) {
			// not used
		}
		// The left strip spans the first toPixelsInt(21), and the middle image starts where that
		// strip ends.
		drawScaledBitmap(canvas, leftBitmap, 0, 0, toPixelsInt(21), this.getHeight());
		drawScaledBitmap(canvas, middleBitmap, toPixelsInt(21), 0, this.getWidth()-toPixelsInt(21), this.getHeight());

		// The icon is centered and then moved right by toPixels(4f). A 200 px wide view with a 59
		// px icon gives 70.5 plus that shift.
		float posX = (this.getWidth() - bitmapWidth ) / 2f + toPixels(4f);
		float posY = (this.getHeight() - bitmapHeight ) / 2f;
		
		// The int casts truncate the fractional position.
		drawScaledBitmap(canvas, foregroundBitmap, (int)posX, (int)posY, bitmapWidth, bitmapHeight);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// All three bitmaps are required; the first one missing throws.
		if (leftBitmap == NO_BITMAP) throw new IllegalStateException("There is no bitmap set for route left side image");
		if (middleBitmap == NO_BITMAP) throw new IllegalStateException("There is no bitmap set for route middle image");
		if (foregroundBitmap == NO_BITMAP) throw new IllegalStateException("There is no bitmap set for foreground image");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean actionUsed = false;
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN :
			// pressed is recorded here, but drawContent draws the same way either way.
			actionUsed = pressed = true;
			redraw();
			break;
		case MotionEvent.ACTION_UP :
			pressed = false;
			actionUsed = true;
			redraw();
			performClick();
			break;
		default : // do nothing
		}
		return actionUsed;
	}	
}
