package pl.galnovex.common.component.map;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.DisplayUtils;
import pl.galnovex.common.util.PrefKeys;

import unnamed.BitmapCache;
import unnamed.DialogLauncher;

/**
 * A two-sided switch drawn from three bitmaps. A tap on the left half reports the previous
 * acceleration level, and a tap on the right half reports the next one.
 */
public class AccelerationSwitchView extends BlankingView {

	/**
	 * Receives the acceleration level chosen by a tap on one side of the switch.
	 */
	public static interface OnStateChangeListener {
		void onStateChanged(View view, AccelerationSwitchState state);
	}

	/**
	 * class for handling messages
	 *
	 */
	public class LongPressHandler extends Handler {
		/**
		 * Handling messages.
		 */
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// long press message
				case 203:
					performLongClick();
					break;
				default:
					break;
			}
		}
	}

	public String viewId2 = PrefKeys.objectTag(this);

	public boolean leftPressed = false;

	public boolean rightPressed = false;

	/**
	 * Listener connected to this view. For send change state actions.
	 */
	public OnStateChangeListener stateListener;

	/**
	 * Bitmap for normal state. If view is neither leftPressed nor rightPressed
	 */
	public Bitmap normalBitmap;

	/**
	 * Bitmap that appear when rightPressed state of button is set.
	 */
	public Bitmap rightSelectedBitmap;

	/**
	 * Bitmap that appear when leftPressed state of button is set.
	 */
	public Bitmap leftSelectedBitmap;

	/**
	 * Current state of the button object.
	 */
	public AccelerationSwitchState state;

	/**
	 * Handler for dispatching longPress events.
	 */
	public LongPressHandler longPressHandler;

	/**
	 * Time after which the long press action will be fired.
	 */
	public long longPressDelay;

	/**
	 * Flag that indicates is the button enabled.
	 */
	public boolean enabled = false;

	/**
	 * Flag that indicates is the button in long press enabled state.
	 */
	public boolean longPressEnabled;

	/**
	 * Paint used to render content of the view and state information.
	 */
	public Paint paint;

	/**
	 * Text X coordinate.
	 */
	public float textX;

	/**
	 * Text Y coordinate.
	 */
	public float textY;
	public boolean flag;

	public AccelerationSwitchView(Context context) {
		super(context);
		initDefaults();
	}

	public AccelerationSwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDefaults();
		loadAttributes(context, attrs);
	}

	public AccelerationSwitchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initDefaults();
		loadAttributes(context, attrs);
	}

	@Override
	public int getWidthId() {
		return R.dimen.acceleration_switch_w;
	}

	@Override
	public int getHeightId() {
		return R.dimen.acceleration_switch_h;
	}

	/**
	 * Shows the view only while the button is enabled.
	 */
	@Override
	public void show() {
		if (isEnabled()) {
			super.show();
		}
	}

	/**
	 * Sets the default bitmaps, paint, state and long press delay.
	 */
	public void initDefaults() {
		normalBitmap = NO_BITMAP;
		rightSelectedBitmap = NO_BITMAP;
		leftSelectedBitmap = NO_BITMAP;

		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setTextAlign(Paint.Align.CENTER);

		state = AccelerationSwitchState.ACCELERATION_1x;
		longPressHandler = new LongPressHandler();
		// This is the default for views built in code. loadAttributes replaces it with the XML
		// value, which also defaults to 500 ms.
		longPressDelay = 500;

		setLongClickable(true);
	}

	public boolean isLongPressEnabled() {
		return longPressEnabled;
	}

	public final void resetPressed() {
		leftPressed = false;
		rightPressed = false;
	}

	/**
	 * Loads additional attributes.
	 * 
	 * @param theContext
	 *            Application context to load resources
	 * @param theAttrs
	 *            Set of the attributes specified from XML document
	 */
	public void loadAttributes(Context theContext, AttributeSet theAttrs) {
		// The indices 0 to 4 are positions in the DemoSwitchAttr styleable and must follow its
		// attribute order.
		final TypedArray ta = theContext.obtainStyledAttributes(theAttrs, pl.galnovex.common.R.styleable.DemoSwitchAttr);

		final float scale = DisplayUtils.scaleByDensity(getBaseHeight());

		// Bitmaps are loaded at 1.2 times the scaled base height in width, e.g. a scaled height of
		// 50 px gives 60x50. drawContent uses the same ratio.
		normalBitmap = BitmapCache.getInstance().loadFromTypedArray(ta, 3, (int) (scale * 1.2f), (int) scale);
        rightSelectedBitmap = BitmapCache.getInstance().loadFromTypedArray(ta, 4, (int) (scale * 1.2f), (int) scale);
        leftSelectedBitmap = BitmapCache.getInstance().loadFromTypedArray(ta, 1, (int) (scale * 1.2f), (int) scale);

		longPressDelay = ta.getInt(2, 500);
		// The blanking time defaults to 5000 ms.
		setBlankingTimeInMills(ta.getInt(0, 5000));
		// The array must not be read after it is recycled, so this stays the last call.
		ta.recycle();
	}

	public final void cancelPendingLongPress() {
		final Message msg = new Message();
		msg.what = 203;
		// Removing the queued message cancels the long press, so an UP that arrives before
		// longPressDelay never calls performLongClick.
		longPressHandler.removeMessages(203);
	}

	public AccelerationSwitchState getState() {
		return state;
	}

	/**
	 * Width of the view: the exact spec size, or the width of the normal state bitmap
	 * (limited by an AT_MOST spec).
	 */
	@Override
	public int measureWidth(int measureSpec) {
		int result = 0;
		final int specMode = MeasureSpec.getMode(measureSpec);
		final int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			// We were told how big to be
			result = specSize;
		} else {
			// Without a normal bitmap the measured size stays 0. onAttachedToWindow rejects that
			// state anyway.
			if (normalBitmap != NO_BITMAP) {
				result = normalBitmap.getWidth();
			}

			if (specMode == MeasureSpec.AT_MOST) {
				// Respect AT_MOST value if that was what is called for by measureSpec
				result = Math.min(result, specSize);
			}
		}

		return result;
	}

	/**
	 * Height of the view: the exact spec size, or the height of the normal state bitmap
	 * (limited by an AT_MOST spec).
	 */
	@Override
	public int measureHeight(int measureSpec) {
		int result = 0;
		final int specMode = MeasureSpec.getMode(measureSpec);
		final int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			// We were told how big to be
			result = specSize;
		} else {
			if (normalBitmap != NO_BITMAP) {
				result = normalBitmap.getHeight();
			}

			if (specMode == MeasureSpec.AT_MOST) {
				// Respect AT_MOST value if that was what is called for by measureSpec
				result = Math.min(result, specSize);
			}
		}

		return result;

	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		// All three bitmaps are required. A view created with the one-argument constructor never
		// loads them and throws here when attached.
		if (normalBitmap == NO_BITMAP) {
			throw new IllegalStateException("There is no bitmap set for normal state of button");
		}

		if (rightSelectedBitmap == NO_BITMAP) {
			throw new IllegalStateException("There is no bitmap set for right selected state of button");
		}

		if (leftSelectedBitmap == NO_BITMAP) {
			throw new IllegalStateException("There is no bitmap set for left selected state of button");
		}
	}

	/**
	 * Handles touch event. A press selects a side and schedules a long press, a release
	 * notifies the listener and clears the selection.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
			final int action = event.getAction();
			// Only DOWN and UP are consumed. Every other action returns false and changes no
			// state.
			switch (action) {
				case MotionEvent.ACTION_DOWN:
					selectSideFromTouch(event);
					redraw();

					scheduleLongPress();
					return true;
				case MotionEvent.ACTION_UP:
					// Order matters. The pending long press is cancelled, the listener is notified
					// while the pressed flags still name the touched side, and only then are the
					// flags cleared. Clearing first would notify nothing.
					cancelPendingLongPress();
					notifyStateChange();
					resetPressed();
					redraw();

					return true;
				default:
					return false;
			}
	}

	public final void scheduleLongPress() {
		/* Register message for longpress execution */
		final Message msg = new Message();
		msg.what = 203;
		// Any earlier message is dropped, so at most one long press is ever pending.
		longPressHandler.removeMessages(203);
		longPressHandler.sendMessageDelayed(msg, longPressDelay);
	}

	/**
	 * Finds a side from touch event.
	 */
	public final void selectSideFromTouch(MotionEvent event) {
		// The switch is split at half of its width. With a width of 120, x below 60 is the left
		// side and x of 60 or more is the right side.
		final int normalWidth = getWidth() / 2;

		if (event.getX() < normalWidth) {
            leftPressed = true;
            rightPressed = false;
		} else {
            leftPressed = false;
            rightPressed = true;
		}
	}

	public void setEnabled(boolean enabled, boolean longPressEnabled, boolean flag) {
		this.longPressEnabled = longPressEnabled;
		this.flag = flag;

		// Visibility changes only on a real transition. The two flags are stored on every call,
		// but disabling clears them both.
		if (enabled && !this.enabled) {
			this.enabled = true;
			show();
		} else if (!enabled && this.enabled) {
			this.enabled = false;
			this.longPressEnabled = false;
			this.flag = false;
			hide();
		}
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		// Text size is 40% of the height and the baseline sits at 52%. A height of 50 gives 20 px
		// text at y 26, centred at half the width.
		paint.setTextSize(params.height * 0.40f);
		textY = params.height * 0.52f;
		textX = params.width / 2;
		super.setLayoutParams(params);
	}

	public void setOnAccelerationSwitchChangeStateListener(OnStateChangeListener listener) {
		stateListener = listener;
	}

	/**
	 * Draws the bitmap for the pressed side (or the normal one) and the label of the current state.
	 */
	@Override
	public void drawContent(Canvas canvas) {
		final int height = getHeight();
		// The drawn width is 1.2 times the height rather than getWidth(), to match the aspect
		// ratio of the loaded bitmaps.
		final int width = (int) (getHeight() * 1.2f);

		if (leftPressed) {
			drawScaledBitmap(canvas, leftSelectedBitmap, 0, 0, width, height);
		} else if (rightPressed) {
			drawScaledBitmap(canvas, rightSelectedBitmap, 0, 0, width, height);
		} else {
			drawScaledBitmap(canvas, normalBitmap, 0, 0, width, height);
		}

		canvas.drawText(state.getLabel(), textX, textY, paint);
	}

	/**
	 * Notifies a listener of state change.
	 */
	public final void notifyStateChange() {
		// With no listener, a release neither shows the view nor reports anything.
		if (stateListener != null) {

		    show();

			// state itself is not changed here. The listener only receives the neighbouring level.
			if(rightPressed) {
				// Which DialogLauncher method runs depends on the long press flag set through
				// setEnabled.
				if(isLongPressEnabled()) {
					DialogLauncher.INSTANCE.showMap();
				} else {
					DialogLauncher.INSTANCE.showMap3();
				}
				stateListener.onStateChanged(this, state.next());
			} else if(leftPressed) {
				if(isLongPressEnabled()) {
					DialogLauncher.INSTANCE.showMapC();
				} else {
					DialogLauncher.INSTANCE.openMap();
				}
				stateListener.onStateChanged(this, state.previous());

			}
		}
	}
}
