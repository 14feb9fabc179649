/*
 * A two-half touch button that steps the demo playback speed. Touching the left half shows the
 * left bitmap and, on release, reports the previous AccelerationSwitchState to the listener; the
 * right half reports the next state. The label of the current state is drawn centred over the
 * bitmap. Bitmaps, hold delay and blanking time come from XML attributes, and all three bitmaps
 * must be present before the view is attached. A delayed DemoHandler message is posted on press
 * and cancelled on release, and refresh redraws only while demo mode is enabled.
 */
package pl.galnovex.common.component.map;

import unnamed.ScaleSettings;
import pl.galnovex.common.util.DisplayUtils;

import pl.galnovex.common.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;


import unnamed.BitmapCache;
import unnamed.ClassTag;
import unnamed.DemoHandler;
import unnamed.MapViewHost;

public class DemoSwitchView extends BlankingView {

	protected String tag;
	private Bitmap normalBitmap;
	private Bitmap rightBitmap;
	private Bitmap leftBitmap;

	private boolean leftPressed = false;
	private boolean rightPressed = false;

	private AccelerationSwitchState state;

	private boolean demoEnabled = false;

	private Paint textPaint;
	/**
	 * Text position and size are set in setLayoutParams, so they stay 0 until layout params are
	 * assigned.
	 */
	float textY;
	float textX;

	private DemoHandler handler;
	private long holdDelay;
	private MapViewHost controller;
	private AccelerationSwitchView.OnStateChangeListener stateListener;

	public DemoSwitchView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		tag = ClassTag.of(this);
		init();
		loadAttributes(context, attrs);
	}

	public DemoSwitchView(Context context) {
		super(context);
		tag = ClassTag.of(this);
		init();
	}

	public DemoSwitchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		tag = ClassTag.of(this);
		init();
		loadAttributes(context, attrs);
	}

	/**
	 * The split is at half the view's width, and an x exactly at the midpoint counts as right.
	 * After this call exactly one side is marked pressed.
	 */
	private void updatePressed(MotionEvent event) {
		int halfWidth = getWidth() / 2;
		if (event.getX() < halfWidth) {
			leftPressed = true;
			rightPressed = false;
		} else {
			leftPressed = false;
			rightPressed = true;
		}
	}

	/**
	 * Any pending message with the same what code is removed before posting, so repeated presses
	 * leave at most one pending. DemoHandler receives it after holdDelay ms unless ACTION_UP
	 * cancels it first.
	 */
	private void scheduleLongPress() {
		Message hideMessage = new Message();
		hideMessage.what = 203; // message handled by DemoHandler
		handler.removeMessages(hideMessage.what);
		handler.sendMessageDelayed(hideMessage, holdDelay);
	}

	/**
	 * Must run before resetPressed on ACTION_UP, because it reads which half was pressed. The
	 * listener gets state.next() or state.previous(), but this view's own state is not changed
	 * here; setState must be called to show the new state. Without a listener nothing is reported
	 * and no refresh happens.
	 */
	private void notifyStateChanged() {
		if (stateListener != null) {
			refresh();
			if (rightPressed) {
				stateListener.onStateChanged(this, state.next());
			} else if (leftPressed) {
				stateListener.onStateChanged(this, state.previous());
			}
		}
	}

	private void cancelHide() {
		Message hideMessage = new Message();
		hideMessage.what = 203; // message handled by DemoHandler
		handler.removeMessages(hideMessage.what);
	}

	private void resetPressed() {
		leftPressed = false;
		rightPressed = false;
	}

	@Override
	protected int measureWidth(int measureSpec) {
		// EXACTLY uses the spec size. Otherwise the width of the normal bitmap is used, capped by
		// AT_MOST, or 0 while no bitmap is loaded.
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			if (normalBitmap != NO_BITMAP)
				result = normalBitmap.getWidth();
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	protected void init() {
		normalBitmap = NO_BITMAP;
		rightBitmap = NO_BITMAP;
		leftBitmap = NO_BITMAP;

		textPaint = new Paint();
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(Color.WHITE);
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextAlign(Paint.Align.CENTER);

		state = AccelerationSwitchState.ACCELERATION_1x;

		// holdDelay of 500 ms is the default until loadAttributes reads attribute 3.
		handler = new DemoHandler(this, null);
		holdDelay = 500; // ms
		setLongClickable(true);
	}

	protected void loadAttributes(Context context, AttributeSet attrs) {

		final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DemoSwitchAttr);
		// Bitmaps are loaded at a 1.2:1 width-to-height ratio of the base height in pixels; a 50
		// px height gives 60x50.
		float viewHeight = DisplayUtils.toPixels(getBaseHeight());
		int viewWidth = (int) (viewHeight * 1.2f);
		normalBitmap = BitmapCache.getInstance().loadFromTypedArray(attributes, 0, viewWidth, (int) viewHeight);
		rightBitmap = BitmapCache.getInstance().loadFromTypedArray(attributes, 1, viewWidth, (int) viewHeight);
		leftBitmap = BitmapCache.getInstance().loadFromTypedArray(attributes, 2, viewWidth, (int) viewHeight);
		// Indexes follow the DemoSwitchAttr styleable order: 0 normal, 1 right, 2 left, 3 hold
		// delay (default 500 ms), 4 blanking time (default 5000 ms).
		holdDelay = attributes.getInt(3, 500);
		setBlankingTimeInMills(attributes.getInt(4, 5000));
		attributes.recycle();
	}

	@Override
	protected void drawContent(Canvas canvas) {
		final int viewHeight = getHeight();
		// The drawing width comes from the height with the same 1.2 factor, not from getWidth().
		final int viewWidth = (int) (viewHeight * 1.2f);
		if (leftPressed) {
			drawScaledBitmap(canvas, leftBitmap, 0, 0, viewWidth, viewHeight);
		} else if (rightPressed) {
			drawScaledBitmap(canvas, rightBitmap, 0, 0, viewWidth, viewHeight);
		} else {
			drawScaledBitmap(canvas, normalBitmap, 0, 0, viewWidth, viewHeight);
		}
		canvas.drawText(state.getLabel(), textX, textY, textPaint);
	}

	public void setState(AccelerationSwitchState newState) {
		this.state = newState;
		redraw();
	}

	public void setController(MapViewHost controller) {
		this.controller = controller;
	}

	@Override
	protected int measureHeight(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			if (normalBitmap != NO_BITMAP)
				result = normalBitmap.getHeight();
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	public void setStateByName(final String name) {
		// An empty or null name falls back to 1x. An unknown name makes valueOf throw
		// IllegalArgumentException.
		setState(AccelerationSwitchState.valueOf(TextUtils.isEmpty(name) ? AccelerationSwitchState.ACCELERATION_1x.toString() : name));
	}

	/**
	 * Refreshes the view only if demo is enabled.
	 */
	public void refresh() {
		if (isDemoEnabled()) {
			redraw();
		}
	}

	public boolean isDemoEnabled() {
		return demoEnabled;
	}

	@Override
	protected int getHeightId() {
		return R.dimen.demo_swich_h;
	}

	public AccelerationSwitchState getState() {
		return state;
	}

	@Override
	protected int getWidthId() {
		return R.dimen.demo_swich_w;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Fails at attach time if any of the three bitmaps was not supplied, for example when the
		// view was built with the Context-only constructor, which skips loadAttributes.
		if (normalBitmap == NO_BITMAP)
			throw new IllegalStateException("There is no bitmap set for normal state of button");
		if (rightBitmap == NO_BITMAP)
			throw new IllegalStateException("There is no bitmap set for right selected state of button");
		if (leftBitmap == NO_BITMAP)
			throw new IllegalStateException("There is no bitmap set for left selected state of button");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = true;
		// Only DOWN and UP are consumed; every other action returns false.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				updatePressed(event);
				redraw();
				scheduleLongPress();
				// Also tells the map controller that it was touched, so setController must be
				// called before touches arrive.
				controller.getController().notifyMapTouched();
				break;

			case MotionEvent.ACTION_UP:
				// The order matters: the pending message is cancelled, the listener is told which
				// half was pressed, and only then is the pressed state cleared and the normal
				// bitmap drawn.
				cancelHide();
				notifyStateChanged();
				resetPressed();
				redraw();
				break;

			default:
				result = false;
		}
		return result;
	}

	public void setDemoEnabled(boolean enabled) {
		// Only a change of value acts: enabling refreshes the view and disabling calls hide().
		// Passing the current value does nothing.
		if (enabled && !demoEnabled) {
			demoEnabled = true;
			refresh();
		} else if (!enabled && demoEnabled) {
			demoEnabled = false;
			hide();
		}
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		// The text size is 40% of the height and the baseline sits at 52% of it, centred
		// horizontally. For a 100 px height, the text is 40 px with its baseline at y 52.
		textPaint.setTextSize(params.height * 0.4f);
		textY = params.height * 0.52f;
		textX = params.width / 2;

		// params must be RelativeLayout.LayoutParams. The bottom margin becomes the perspective
		// switch's scaled height plus twice its bottom margin.
		RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) params;
		float demoMarginBottom = PerspectiveSwitchView.scaleHeight(ScaleSettings.getScale()) + PerspectiveSwitchView.getMarginBottom() * 2;
		int bottomMargin = (int) demoMarginBottom;

		rp.setMargins(rp.leftMargin, rp.topMargin, rp.rightMargin, bottomMargin);

		super.setLayoutParams(params);
	}

	public void setOnDemoSwitchChangeStateListener(AccelerationSwitchView.OnStateChangeListener listener) {
		stateListener = listener;
	}
}
