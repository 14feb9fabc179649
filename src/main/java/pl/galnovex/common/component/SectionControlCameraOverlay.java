/*
 * Shows the current speed as an integer inside a filled circle. The circle uses the theme
 * background colour when the previous value is higher than the current one and the valid-speed
 * colour otherwise. updateSpeed receives speed updates, stores the text and lays it out, while
 * setActive and setForceHide add switches. Painting happens only when the overlay is enabled, has
 * speed and is not force-hidden, and view visibility is managed separately through visible and
 * forceHide.
 */
package pl.galnovex.common.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.component.map.BaseView;

import unnamed.AppContext;

public class SectionControlCameraOverlay extends BaseView {

	public String text = "";
	public Paint textPaint;
	public Paint backgroundPaint;
	public Paint validSpeedPaint;

	/**
	 * enabled is set by setActive and hasSpeed by updateSpeed; drawContent paints only when both
	 * are true.
	 */
	public boolean enabled = false;
	public boolean hasSpeed = false;

	/**
	 * visible follows whether speed data exists and forceHide overrides it; updateVisibility
	 * combines the two.
	 */
	public boolean visible;
	public boolean forceHide;

	public PointF textPosition = new PointF();
	public RectF ovalBounds;

	/**
	 * Current and previous speed; their comparison picks the circle colour in drawContent.
	 */
	public float value;
	public float previousValue;


	public SectionControlCameraOverlay(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Paints are created before the onInitialize hook so subclasses can use them there.
		initPaints();
		onInitialize(context, attrs);
	}

	private void updateVisibility() {
		this.setVisibility((visible && !forceHide)
				? View.VISIBLE
				: View.GONE);
	}

	public boolean shouldDraw() {
		return enabled && hasSpeed && !forceHide;
	}

	/**
	 * Enable display (elements) of section control speed camera
	 */
	public void setActive(boolean active) {
		// Prevent not relevant invalidate
		if (enabled == active) {
			return;
		} else {
			enabled = active;
		}

		invalidate();
	}

	@Override
	public int getHeightId() {
		return R.dimen.navigation_speed_limit_size;
	}

	@Override
	public int getWidthId() {
		return R.dimen.navigation_speed_limit_size;
	}

	public void onInitialize(Context context, AttributeSet attrs) {
	}

	public SectionControlCameraOverlay(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initPaints();
		onInitialize(context, attrs);
	}

	public void updateSpeed(boolean hasSpeed, final float value, final float previousValue) {
		// -1 is treated as no speed even when hasSpeed is passed as true.
		if (value == -1f) {
			hasSpeed = false;
		}

		if (this.hasSpeed != hasSpeed) {
			// Losing speed hides the view and returns early, leaving value, previousValue and text
			// as they were.
			if (!hasSpeed) {
				this.hasSpeed = hasSpeed;
				this.visible = false;
				updateVisibility();
				return;
			} else {
				this.hasSpeed = hasSpeed;
				this.visible = true;
				updateVisibility();
			}
		} else if (this.value == value && this.previousValue == previousValue) {
			return;
		}

		this.hasSpeed = hasSpeed;
		this.value = value;

		// The number is truncated, so 87.9 shows as "87".
		text = Integer.toString((int) value);
		this.previousValue = previousValue; // -> color

		layoutText();

		this.invalidate();
	}

	public final void layoutText() {
		// The circle size comes from its own dimension resource, not from the view size.
		int size = (int) AppContext.getAppContext().getResources().getDimension(R.dimen.control_camera_size);

		ovalBounds = new RectF(0, 0, size, size);

		textPaint.setTextSize(AppContext.getAppContext().getResources().getDimension(R.dimen.navigation_speed_limit_text_size));

		// Three or more digits, such as "120", are narrowed to 80% width to fit the circle.
		if (text.length() >= 3) {
			textPaint.setTextScaleX(0.8f);
		} else {
			textPaint.setTextScaleX(1f);
		}

		Rect bounds = new Rect();
		textPaint.getTextBounds(text, 0, text.length(), bounds);
		int textWidth = (int) textPaint.measureText(text);
		int textHeight = bounds.height();

		// Left-aligned text starts half its measured width left of the circle centre, and the
		// baseline sits half the glyph-bound height below centre, which vertically centres digits.
		textPosition.set(ovalBounds.centerX() - textWidth / 2f, ovalBounds.centerY() + textHeight / 2f);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		layoutText();
	}

	/**
	 * Prevent displaying regardless of the current speed data
	 */
	public void setForceHide(boolean forceHide) {
		// Both a redraw and a visibility update are needed because forceHide feeds both shouldDraw
		// and updateVisibility.
		this.forceHide = forceHide;
		invalidate();
		updateVisibility();
	}

	@Override
	public void drawContent(Canvas canvas) {
		RectF bounds = ovalBounds;

		if (shouldDraw() && bounds != null) {
			// Example: previous 90 and current 80 use backgroundPaint; equal or rising values use
			// validSpeedPaint.
			canvas.drawOval(bounds, previousValue > value ? backgroundPaint : validSpeedPaint);
			canvas.drawText(text, textPosition.x, textPosition.y, textPaint);
		}
	}

	public void initPaints() {
		textPaint = new Paint();
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextAlign(Paint.Align.LEFT);
		textPaint.setColor(getResources().getColor(R.color.whitesmoke));
		textPaint.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));

		backgroundPaint = new Paint();
		backgroundPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		backgroundPaint.setStyle(Paint.Style.FILL);

		// The background colour is read once from the theme view model; if it has no value yet,
		// the paint keeps its default colour.
		Integer color = (Integer) AppBase.getAppComponent().getThemeViewModel().getBackgroundColor().getValue();

		if (color != null){
			backgroundPaint.setColor(color);
		}

		validSpeedPaint = new Paint();
		validSpeedPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		validSpeedPaint.setStyle(Paint.Style.FILL);
		validSpeedPaint.setColor(getResources().getColor(R.color.speedCamValidSpeedColor));
	}
}
