/*
 * Draws a vertical picker with an up arrow above and a down arrow below a centred formatted
 * integer, and changes that integer by taps, press-and-hold repeats or vertical drags.
 * onTouchEvent classifies each gesture through touchState, then sends taps and repeats to
 * stepByTap and drags to onDragStep. Both end in changeValueBy, which applies range clamping or
 * wrapping, keeps the separate negative flag for a signed zero, invalidates and notifies
 * listeners. The direction field is shared by touch handling and draw to highlight the active
 * arrow. Two posted Runnables, RepeatTask and ResetTask, drive timed repeats and clear that
 * highlight after release.
 */
package pl.galnovex.common.component;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import pl.galnovex.common.R;
import pl.galnovex.common.util.PrefKeys;

import unnamed.LogUtils2;

/**
 * <b>NumberPicker</b>,
 * Android View for picking a number or value
 * Validates range and notifies listeners about value changes
 */
public class NumberPicker extends View {
	/**
	 * Arrow triangle size in pixels, derived from pickerScale in setPickerScale and used by draw
	 * to place the arrows at the top and bottom edges.
	 */
	public float arrowHeight;
	public float arrowWidth;
	/**
	 * Current number; together with negativeValue it forms the shown state, so a zero can carry a
	 * sign when allowNegativeZero is on.
	 */
	public int value = 0;
	public int minValue = -99;
	public int maxValue = 99;
	/**
	 * Base size in pixels, used as the arrow width and, via initAttributes, as the text size;
	 * starts at 0 until setPickerScale stores a different value.
	 */
	public float pickerScale;
	/**
	 * Passed to String.format with the shown number as first argument and unitSuffix as second.
	 */
	public String valueFormat = "%d";
	public String unitSuffix = "";
	public boolean displayAbsoluteValue = false;
	public Paint increasePaint;
	public Paint decreasePaint;
	public Paint textPaint;
	/**
	 * Which arrow is highlighted; set on press and during drags, and reset to NO_CHANGE by
	 * ResetTask after release.
	 */
	public ScrollDirection direction = ScrollDirection.NO_CHANGE;
	public boolean negativeValue = false; // For negative values !
	public boolean looped;
	/**
	 * When true, changeValueBy spends one extra step on the zero crossing so that +0 and -0 are
	 * separate positions.
	 */
	public boolean allowNegativeZero = false;
	/**
	 * Listeners are added and iterated while holding this list's lock.
	 */
	public ArrayList<OnValueChangeListener> listeners = new ArrayList<>();
	/**
	 * Triangle shared by both arrows, pointing down in view coordinates; draw flips it for the
	 * upper arrow.
	 */
	public final Path arrowPath = new Path();
	public TouchState touchState = TouchState.NONE;
	/**
	 * pressPoint is where the finger went down and decides when a press becomes a drag; lastPoint
	 * is the previous sample used to measure each drag increment.
	 */
	public PointF pressPoint = new PointF();
	public PointF lastPoint = new PointF();
	/**
	 * Drag distance, in dp despite the name, that equals one step; onDragStep divides by it.
	 */
	public float pixelsPerStep = 10;

	/**
	 * Gesture phase: PRESSED after a down with no large move, MOVING once dragged over 10 px
	 * vertically, CONTINUUS once RepeatTask has fired; only PRESSED turns the release into a tap
	 * step.
	 */
	public enum TouchState {
		NONE,
		PRESSED,
		MOVING,
		CONTINUUS
	}

	public enum ScrollDirection {
		DECREASE,
		NO_CHANGE,
		INCREASE
	}

	/**
	 * Leftover fraction of a step carried between drag events, kept within -0.5 to 0.5 by
	 * rounding; reset to 0 on press and on release.
	 */
	public float fractionalSteps = 0;
	/**
	 * Horizontal shift in pixels applied to everything draw paints.
	 */
	public float horizontalOffset = 0;
	public RepeatTask repeatTask;
	public ResetTask resetTask;

	public interface OnValueChangeListener {
		void onValueChanged(int value, boolean negative);
	}

	// =========================================================================================================
	//	Tags, constans, etc
	// =========================================================================================================
	public final static String TAG = PrefKeys.classTag(NumberPicker.class);

	// =========================================================================================================
	//	Constrcutors
	// =========================================================================================================
	public NumberPicker(Context context) {
		super(context);
		initAttributes(context, null);
	}

	public NumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public NumberPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs);
	}

	// =========================================================================================================
	// 	public API
	// =========================================================================================================
	public float getHorizontalOffset() {
		return horizontalOffset;
	}

	public int getMaxValue() {
		return maxValue;
	}

	public int getMinValue() {
		return minValue;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Set if negative 0 may be represented; never allowed when min or max value is 0
	 */
	public void setAllowNegativeZero(final boolean allowNegativeZero) {
		// The check reads the current range, so min and max must be set first, as initAttributes
		// and onRestoreInstanceState do; a later range change does not revisit this flag.
		if (this.minValue == 0 || this.maxValue == 0) {
			this.allowNegativeZero = false;
		} else {
			this.allowNegativeZero = allowNegativeZero;
		}
	}

	public void setDisplayAbsoluteValue(final boolean displayAbsoluteValue) {
		this.displayAbsoluteValue = displayAbsoluteValue;
	}

	public void setHorizontalOffset(final float horizontalOffset) {
		this.horizontalOffset = horizontalOffset;
	}

	public void setLooped(final boolean looped) {
		this.looped = looped;
	}

	public void setMaxValue(final int maxValue) {
		this.maxValue = maxValue;
	}

	public void setMinValue(final int minValue) {
		this.minValue = minValue;
	}

	public boolean isNegative() {
		return negativeValue;
	}

	/**
	 * Despite the setter name this appends, so calling it twice registers two listeners and both
	 * are notified.
	 */
	public void setOnValueChangeListener(final OnValueChangeListener listener) {
		synchronized (listeners) {
			listeners.add(listener);
		}
	}

	/**
	 * A sign request only counts for zero with negative zero allowed; otherwise the sign follows
	 * value, so value must be set before this call. Example: value -5 with a false request still
	 * yields negativeValue true.
	 */
	public void setNegativeValue(final boolean negativeValue) {
		if (this.value == 0 && this.allowNegativeZero) {
			this.negativeValue = negativeValue;
		} else if (this.value > 0) {
			this.negativeValue = false;
		} else if (this.value < 0) {
			this.negativeValue = true;
		} else {
			this.negativeValue = false;
		}
	}

	public void setPickerScale(final float scale) {
		// The equality check skips rebuilding; since pickerScale starts at 0, a request of 0
		// leaves the path empty.
		if (this.pickerScale == scale) {
			return;
		} else {
			this.pickerScale = scale;
		}

		this.arrowWidth = scale;
		// Height of an equilateral triangle with side scale; for scale 30 px this is about 25.98
		// px.
		this.arrowHeight = (float) (scale * Math.sqrt(3) / 2);

		this.arrowPath.reset();
		// Points (0,0), (w/2,h), (w,0): with y growing downward the tip points down.
		this.arrowPath.moveTo(0, 0);
		this.arrowPath.lineTo(this.arrowWidth / 2, this.arrowHeight);
		this.arrowPath.lineTo(this.arrowWidth, 0);
		this.arrowPath.close();

		invalidate();
	}

	public void setScaleInDp(float dp) {
		setPickerScale(dpToPx(dp));
	}

	/**
	 * Stores the number without range checks, sign update or listener calls; only changeValueBy
	 * does those.
	 */
	public void setValue(final int value) {
		if (this.value != value) {
			this.value = value;
			invalidate();
		}
	}

	@Override
	public void draw(Canvas canvas) {
		// Shifts every later drawing call, arrows and text alike.
		canvas.translate(this.horizontalOffset, 0);

		{
			canvas.save();
			// Centres the arrow and moves its origin down by arrowHeight; the y-flip then puts the
			// base on that line and the tip at the top edge, so it points up. It is highlighted
			// while direction is INCREASE.
			canvas.translate((this.getWidth() - this.pickerScale) / 2, this.arrowHeight);
			canvas.scale(1, -1);
			canvas.drawPath(this.arrowPath, this.direction == ScrollDirection.INCREASE ? this.increasePaint : this.decreasePaint);
			canvas.restore();
		}

		{
			canvas.save();
			// The lower arrow keeps its downward tip, base at height minus arrowHeight and tip at
			// the bottom edge; it is highlighted while direction is DECREASE.
			canvas.translate((this.getWidth() - this.pickerScale) / 2, this.getHeight() - this.arrowHeight);
			canvas.drawPath(this.arrowPath, this.direction == ScrollDirection.DECREASE ? this.increasePaint : this.decreasePaint);
			canvas.restore();
		}

		int valueToDisplay = displayAbsoluteValue ? Math.abs(value) : value;
		// unitSuffix is passed as a second format argument, so a format such as "%d%s" would embed
		// it; the default "%d" ignores it.
		String valueText = String.format(valueFormat, valueToDisplay, unitSuffix);
		float valueWidth = textPaint.measureText(valueText);

		Paint.FontMetrics fm = textPaint.getFontMetrics();
		// fm.top is negative, so this places the baseline where the middle of the top-to-bottom
		// font box sits on the vertical centre. Example: top -20, bottom 5, leading 0 gives 20 -
		// 12.5 - 1 = 6.5 px below centre.
		float valueYOffset = fm.leading - fm.top - (fm.bottom - fm.top) / 2 - 1;

		float textX = (getWidth() - valueWidth) / 2;
		float textY = getHeight() / 2f + valueYOffset;

		canvas.drawText(valueText, textX, textY, textPaint);

		if (unitSuffix.length() > 0) {
			// The suffix is drawn right after the measured number text, on the same baseline.
			canvas.drawText(unitSuffix, textX + valueWidth, textY, textPaint);
		}
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if (state instanceof Bundle) {
			Bundle bundle = (Bundle) state;
			// Keys are prefixed with the runtime class name, matching onSaveInstanceState, so a
			// subclass reads and writes its own keys.
			super.onRestoreInstanceState(bundle.getParcelable(this.getClass().getName() + "-instanceState"));

			// Order matters: the range comes before allowNegativeZero, which checks it, and value
			// before negativeValue, which setNegativeValue derives from value.
			this.setMaxValue(bundle.getInt(this.getClass().getName() + "-maxValue"));
			this.setMinValue(bundle.getInt(this.getClass().getName() + "-minValue"));

			this.setPickerScale(bundle.getFloat(this.getClass().getName() + "-scale"));
			this.setHorizontalOffset(bundle.getFloat(this.getClass().getName() + "-horizontalOffset"));
			this.setDisplayAbsoluteValue(bundle.getBoolean(this.getClass().getName() + "-displayAbsoluteValue"));
			this.setAllowNegativeZero(bundle.getBoolean(this.getClass().getName() + "-allowNegativeZero"));
			this.setLooped(bundle.getBoolean(this.getClass().getName() + "-looped"));

			// Restoring does not notify listeners, since these setters bypass changeValueBy.
			this.setValue(bundle.getInt(this.getClass().getName() + "-value"));
			this.setNegativeValue(bundle.getBoolean(this.getClass().getName() + "-negativeValue"));

		} else {
			super.onRestoreInstanceState(state);
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		// The superclass state is wrapped inside the Bundle so onRestoreInstanceState can hand it
		// back.
		Parcelable superState = super.onSaveInstanceState();
		Bundle bundle = new Bundle();

		bundle.putParcelable(this.getClass().getName() + "-instanceState", superState);

		bundle.putInt(this.getClass().getName() + "-value", this.value);
		bundle.putBoolean(this.getClass().getName() + "-negativeValue", this.negativeValue);

		bundle.putInt(this.getClass().getName() + "-minValue", this.minValue);
		bundle.putInt(this.getClass().getName() + "-maxValue", this.maxValue);

		bundle.putFloat(this.getClass().getName() + "-scale", this.pickerScale);
		bundle.putFloat(this.getClass().getName() + "-horizontalOffset", this.horizontalOffset);
		bundle.putBoolean(this.getClass().getName() + "-displayAbsoluteValue", this.displayAbsoluteValue);
		bundle.putBoolean(this.getClass().getName() + "-allowNegativeZero", this.allowNegativeZero);
		bundle.putBoolean(this.getClass().getName() + "-looped", this.looped);

		return bundle;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		// Records whether a step already invalidated the view, so the arrow highlight change does
		// not trigger a second invalidate.
		boolean changed = false;
		int action = event.getActionMasked();
		ScrollDirection lastDirection = this.direction;

		if (action == MotionEvent.ACTION_DOWN) {
			touchState = TouchState.PRESSED;

			this.pressPoint.set(event.getX(), event.getY());
			this.lastPoint.set(event.getX(), event.getY());

			fractionalSteps = 0;

			// The upper half of the view steps up and the lower half steps down; stepByTap uses
			// the same split.
			if (event.getY() < (getHeight() / 2)) {
				this.direction = ScrollDirection.INCREASE;
			} else {
				this.direction = ScrollDirection.DECREASE;
			}

			if (repeatTask != null) {
				repeatTask.cancel();
			}

			// The first repeat fires 1000 ms after the press, then RepeatTask reposts itself every
			// 300 ms while the press lasts.
			repeatTask = new RepeatTask(event.getX(), event.getY(), 300); // +first delay
			NumberPicker.this.postDelayed(repeatTask, 1000);

			// Cancelling the pending reset keeps it from clearing the new highlight when the
			// previous release was less than 600 ms ago.
			if (resetTask != null) {
				resetTask.cancel();
				resetTask = null;
			}
		} else if (action == MotionEvent.ACTION_UP) {
			// Only a release that never moved far and never triggered repeats counts as a tap, so
			// a hold or drag does not add an extra step.
			if (touchState == TouchState.PRESSED) {
				changed = stepByTap(event.getX(), event.getY());
			}

			touchState = TouchState.NONE;
			fractionalSteps = 0;

			if (repeatTask != null) {
				repeatTask.cancel();
				repeatTask = null;
			}

			if (resetTask != null) {
				resetTask.cancel();
			}

			// The arrow highlight stays for 600 ms after release, then ResetTask clears it.
			resetTask = new ResetTask();
			NumberPicker.this.postDelayed(resetTask, 600);
		} else if (action == MotionEvent.ACTION_MOVE) {
			if (touchState == TouchState.PRESSED) {
				// More than 10 px of vertical travel from the press point turns the gesture into a
				// drag and stops hold-to-repeat.
				if (Math.abs(pressPoint.y - event.getY()) > 10) {
					touchState = TouchState.MOVING;

					if (repeatTask != null) {
						repeatTask.cancel();
						repeatTask = null;
					}
				}
			}
		}

		// Also runs on the move that first enters MOVING, so that event already applies the
		// distance from the press point; an ACTION_UP never gets here because the state was reset
		// to NONE above.
		if (touchState == TouchState.MOVING) {
			// A finger moving up (smaller y) highlights the increase arrow; an unchanged y leaves
			// direction as it was.
			if (lastPoint.y > event.getY()) {
				direction = ScrollDirection.INCREASE;
			}

			if (lastPoint.y < event.getY()) {
				direction = ScrollDirection.DECREASE;
			}

			changed = onDragStep(this.lastPoint.x, this.lastPoint.y, event.getX(), event.getY());
			this.lastPoint.set(event.getX(), event.getY());
		}

		if (!changed) {
			if (this.direction != lastDirection) {
				invalidate();
			}
		}

		// Consumes every event so the view keeps receiving the rest of the gesture.
		return true;
	}

	// =========================================================================================================
	//	Internal methods
	// =========================================================================================================
	public final void initAttributes(Context context, AttributeSet attrs) {
		// Defaults used when no attributes are given or an attribute is absent.
		int increaseColor = Color.rgb(0, 128, 0);
		int decreaseColor = Color.GREEN;
		int textColor = Color.WHITE;

		this.setFocusable(true);

		if (attrs != null) {
			// Reads the picker's styleable by position, with defaults matching the field
			// declarations.
			TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NumberPicker, 0, 0);

			// The range comes first because setAllowNegativeZero below reads it, and value comes
			// before negativeValue because setNegativeValue derives the sign from value.
			this.setMinValue(attributes.getInt(7, -99));
			this.setMaxValue(attributes.getInt(6, 99));

			this.setPickerScale(attributes.getDimension(10, dpToPx(30)));
			this.setHorizontalOffset(attributes.getDimension(4, 0));
			this.setDisplayAbsoluteValue(attributes.getBoolean(3, false));
			this.setAllowNegativeZero(attributes.getBoolean(0, false));
			this.setLooped(attributes.getBoolean(5, false));

			this.setValue(attributes.getInt(12, 0));
			this.setNegativeValue(attributes.getBoolean(9, false));

			decreaseColor = attributes.getColor(2, Color.GREEN);
			increaseColor = attributes.getColor(1, Color.rgb(0, 128, 0));
			textColor = attributes.getColor(13, Color.WHITE);

			CharSequence stringValue = attributes.getString(8);

			if (stringValue != null) {
				this.valueFormat = stringValue.toString();
			}

			stringValue = attributes.getString(11);

			if (stringValue != null) {
				this.unitSuffix = stringValue.toString();
			}
		} else {
			// Without attributes only the 30 dp scale is applied; the other fields keep their
			// declared defaults.
			this.setScaleInDp(30);
		}

		this.increasePaint = new Paint();
		this.increasePaint.setColor(increaseColor);
		this.increasePaint.setAntiAlias(true);

		this.decreasePaint = new Paint();
		this.decreasePaint.setColor(decreaseColor);
		this.decreasePaint.setAntiAlias(true);

		this.textPaint = new Paint();
		this.textPaint.setColor(textColor);
		this.textPaint.setTextAlign(Paint.Align.LEFT);
		// Text size equals pickerScale, so this must run after the scale is set above; later calls
		// to setPickerScale do not update it.
		this.textPaint.setTextSize(this.pickerScale);
		this.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		this.textPaint.setAntiAlias(true);
	}

	public boolean changeValueBy(final int steps) {
		int newValue = value;
		boolean newNegativeValue = negativeValue;

		// With negative zero allowed, crossing zero takes an extra step through -0 / +0
		if (allowNegativeZero && (value >= 0) && (value + steps < 0) && !negativeValue) {
			// Example: value 1, steps -2: the sum -1 crosses zero, so newValue = 1 + 1 - 2 = 0
			// with the negative flag, landing on -0; steps -3 would give -1.
			newValue = value + 1 + steps;
			newNegativeValue = true;
		} else if (allowNegativeZero && (value <= 0) && (value + steps > 0) && negativeValue) {
			// Mirror case: from -0 (value 0, negative) with steps +1, newValue = 0 - 1 + 1 = 0 and
			// the flag clears, landing on +0.
			newValue = value - 1 + steps;
			newNegativeValue = false;
		} else if (allowNegativeZero) {
			// No crossing, so the sign flag is kept: -2 stepped by +1 stays negative at -1.
			newValue = value + steps;
		} else {
			// Without a signed zero the flag simply follows the sign of the result, and zero
			// counts as positive.
			newValue = value + steps;

			if (newValue < 0) {
				newNegativeValue = true;
			} else {
				newNegativeValue = false;
			}
		}

		if (looped) {
			// Wrapping moves one position per unit of overflow: with range -99..99, 101 becomes
			// -99 + (101 - 99 - 1) = -98. The loops handle steps wider than the range, and the
			// sign is recomputed, so wrapping onto zero yields +0.
			while (newValue > maxValue) {
				newValue = minValue + (newValue - maxValue - 1);

				if (newValue < 0) {
					newNegativeValue = true;
				} else {
					newNegativeValue = false;
				}
			}

			while (newValue < minValue) {
				newValue = maxValue - (minValue - newValue - 1);

				if (newValue < 0) {
					newNegativeValue = true;
				} else {
					newNegativeValue = false;
				}
			}
		} else {
			// Clamping keeps the sign flag chosen above.
			if (newValue > maxValue) {
				newValue = maxValue;
			} else if (newValue < minValue) {
				newValue = minValue;
			}
		}

		boolean changed;

		// A sign change alone, such as +0 to -0, counts as a change and notifies listeners.
		changed = value != newValue || negativeValue != newNegativeValue;
		value = newValue;
		negativeValue = newNegativeValue;

		if (changed) {
			invalidate();

			synchronized (listeners) {
				for (OnValueChangeListener listener : listeners) {
					// Each listener runs under the list lock, and an exception is logged so the
					// remaining listeners still get called.
					try {
						listener.onValueChanged(value, negativeValue);
					} catch (Exception e) {
						LogUtils2.logError(TAG, "Error executing listener: " + listener.getClass().getName(), e);
					}
				}
			}
		}

		return changed;
	}

	public final boolean onDragStep(final float lastX, final float lastY, final float touchX, final float touchY) {
		// Upward motion (lastY greater than touchY) gives positive steps, and the pixel distance
		// is converted to dp before dividing. Example: carry 0.3 and 16 px up at density 2 give
		// 0.3 + 8 / 10 = 1.1, so one step now and 0.1 carried.
		final float dpStepsFrac = fractionalSteps + pxToDp(lastY - touchY) / pixelsPerStep;
		// Rounding leaves a remainder within -0.5 to 0.5, so slow drags accumulate into whole
		// steps instead of being lost.
		final int dpStepsInt = Math.round(dpStepsFrac);

		fractionalSteps = dpStepsFrac - dpStepsInt;

		return changeValueBy(dpStepsInt);
	}

	public final boolean stepByTap(final float touchX, final float touchY) {
		// The split uses integer division of the height; for a height of 101 px, y below 50 steps
		// up.
		if (touchY < (getHeight() / 2)) {
			return changeValueBy(1);
		} else {
			return changeValueBy(-1);
		}
	}

	/**
	 * Divides by the system display density; dpToPx multiplies by the same factor, so the two are
	 * inverses.
	 */
	public static float pxToDp(float px) {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float dp = px / (displayMetrics.density);
		return dp;
	}

	public static float dpToPx(float dp) {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		float px = dp * (displayMetrics.density);
		return px;
	}

	/**
	 * Hold-to-repeat: replays a tap at the original press coordinates while the press continues.
	 */
	public class RepeatTask implements Runnable {
		public float touchX;
		public float touchY;
		public long delayMillis;
		public boolean cancelled = false;

		public RepeatTask(final float touchX, final float touchY, long delayMillis) {
			this.touchX = touchX;
			this.touchY = touchY;
			this.delayMillis = delayMillis;
		}

		@Override
		public void run() {
			// Cancellation is a flag and the posted callback stays queued, so a cancelled task
			// still runs once and then stops without reposting; the state check also stops it
			// after release or once a drag starts.
			if (!this.cancelled && (NumberPicker.this.touchState == TouchState.PRESSED || NumberPicker.this.touchState == TouchState.CONTINUUS)) {
				// Switching to CONTINUUS keeps ACTION_UP from adding a tap step after the repeats.
				NumberPicker.this.touchState = TouchState.CONTINUUS;
				NumberPicker.this.stepByTap(this.touchX, this.touchY);
				NumberPicker.this.postDelayed(this, this.delayMillis);
			}
		}

		public void cancel() {
			this.cancelled = true;
		}
	}

	/**
	 * Clears the arrow highlight after a release unless a new press cancelled it first.
	 */
	public class ResetTask implements Runnable {
		public boolean cancelled = false;

		@Override
		public void run() {
			if (NumberPicker.this.direction != ScrollDirection.NO_CHANGE && !this.cancelled) {
				NumberPicker.this.direction = ScrollDirection.NO_CHANGE;
				NumberPicker.this.invalidate();
			}
		}

		public void cancel() {
			this.cancelled = true;
		}
	}

}
