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
import unnamed.DemoState;
import unnamed.DemoStateListener;
import unnamed.MapHost;

public class DemoSwitchView extends BlankingView {

	protected String tag;
	private Bitmap normalBitmap;
	private Bitmap rightBitmap;
	private Bitmap leftBitmap;

	private boolean leftPressed = false;
	private boolean rightPressed = false;

	private DemoState state;

	private boolean demoEnabled = false;

	private Paint textPaint;
	float textY;
	float textX;

	private DemoHandler handler;
	private long holdDelay;
	private MapHost controller;
	private DemoStateListener stateListener;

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

	private void scheduleHide() {
		Message hideMessage = new Message();
		hideMessage.what = 203; // message handled by DemoHandler
		handler.removeMessages(hideMessage.what);
		handler.sendMessageDelayed(hideMessage, holdDelay);
	}

	private void notifyStateChanged() {
		if (stateListener != null) {
			refresh();
			if (rightPressed) {
				stateListener.onStateChange(this, state.next());
			} else if (leftPressed) {
				stateListener.onStateChange(this, state.previous());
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

	@Override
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

		state = DemoState.ACCELERATION_1x;

		handler = new DemoHandler(this, null);
		holdDelay = 500; // ms
		setLongClickable(true);
	}

	@Override
	protected void loadAttributes(Context context, AttributeSet attrs) {

		final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DemoSwitchAttr);
		float viewHeight = DisplayUtils.toPixels(getBaseHeight());
		int viewWidth = (int) (viewHeight * 1.2f);
		normalBitmap = BitmapCache.getInstance().loadFromTypedArray(attributes, 0, viewWidth, (int) viewHeight);
		rightBitmap = BitmapCache.getInstance().loadFromTypedArray(attributes, 1, viewWidth, (int) viewHeight);
		leftBitmap = BitmapCache.getInstance().loadFromTypedArray(attributes, 2, viewWidth, (int) viewHeight);
		holdDelay = attributes.getInt(3, 500);
		setBlankingTimeInMills(attributes.getInt(4, 5000));
		attributes.recycle();
	}

	@Override
	protected void drawContent(Canvas canvas) {
		final int viewHeight = getHeight();
		final int viewWidth = (int) (viewHeight * 1.2f);
		if (leftPressed) {
			drawBitmap(canvas, leftBitmap, 0, 0, viewWidth, viewHeight);
		} else if (rightPressed) {
			drawBitmap(canvas, rightBitmap, 0, 0, viewWidth, viewHeight);
		} else {
			drawBitmap(canvas, normalBitmap, 0, 0, viewWidth, viewHeight);
		}
		canvas.drawText(state.getLabel(), textX, textY, textPaint);
	}

	public void setState(DemoState newState) {
		this.state = newState;
		redraw();
	}

	public void setController(MapHost controller) {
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
		setState(DemoState.valueOf(TextUtils.isEmpty(name) ? DemoState.ACCELERATION_1x.toString() : name));
	}

	/**
	 * Refreshes the view only if demo is enabled.
	 */
	@Override
	public void refresh() {
		if (isDemoEnabled()) {
			super.refresh();
		}
	}

	public boolean isDemoEnabled() {
		return demoEnabled;
	}

	@Override
	protected int getHeightId() {
		return R.dimen.demo_swich_h;
	}

	public DemoState getState() {
		return state;
	}

	@Override
	protected int getWidthId() {
		return R.dimen.demo_swich_w;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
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
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				updatePressed(event);
				redraw();
				scheduleHide();
				controller.getController().onUserInteraction();
				break;

			case MotionEvent.ACTION_UP:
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
		textPaint.setTextSize(params.height * 0.4f);
		textY = params.height * 0.52f;
		textX = params.width / 2;

		RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) params;
		float demoMarginBottom = PerspectiveSwitchView.scaleHeight(ScaleSettings.getScale()) + PerspectiveSwitchView.getMarginBottom() * 2;
		int bottomMargin = (int) demoMarginBottom;

		rp.setMargins(rp.leftMargin, rp.topMargin, rp.rightMargin, bottomMargin);

		super.setLayoutParams(params);
	}

	public void setOnDemoSwitchChangeStateListener(DemoStateListener listener) {
		stateListener = listener;
	}
}
