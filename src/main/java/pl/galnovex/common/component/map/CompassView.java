/*
 * Draws a compass needle as an arrow-shaped path sized to the view and rotated about its centre by
 * the current angle. The path is rebuilt in onLayout whenever the height changes, so drawContent
 * relies on layout having run first. setAngle reads the show-compass preference on every call;
 * when it is off, the view is hidden and the angle is ignored. The angle is saved to and restored
 * from a Bundle.
 */
package pl.galnovex.common.component.map;

import pl.galnovex.common.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;

import pl.galnovex.common.AppBase;

import pl.galnovex.common.util.PrefKeys;
import unnamed.BundleStateHolder;
import unnamed.Scalable;

public class CompassView extends BaseView implements Scalable, BundleStateHolder {
	private int lastHeight = 0;
	private float angle = 0f;
	private Path path = null;

	/**
	 * Builds the arrowhead: the tip is at top centre (width/2, 2), the two legs sit at one and two
	 * thirds of the width near the bottom edge, and a notch lies on the centre line. For a 90x90
	 * view the legs are at (30, 88) and (60, 88), and the notch is at y = 90 − 20 − 2 = 68.
	 */
	private void updatePath() {
		if (lastHeight != getHeight() || path == null) {
			lastHeight = getHeight();
			path = new Path();
			float x = getWidth() / 2f;
			float firstLegX = getWidth() / 3f;
			float firstLegY = (getHeight() - 2.0f);
			float secondLegX = getWidth() * 2f / 3f;
			float secondLegY = getHeight() - getHeight() / 4.5f - 2.0f;
			path.moveTo(firstLegX, firstLegY);
			path.lineTo(x, 2f);
			path.lineTo(secondLegX, firstLegY);
			path.lineTo(x, secondLegY);
			path.close();
		}
	}

	public CompassView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
		loadAttributes(context, attrs);
	}

	public CompassView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		loadAttributes(context, attrs);
	}

	public CompassView(Context context) {
		super(context);
		init();
	}

	/**
	 * bitmapPaint is inherited from BaseView; here it is set to fill and stroke the needle in
	 * light gray.
	 */
	protected void init() {
		bitmapPaint.setColor(getContext().getResources().getColor(R.color.lightgray));
		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setStyle(Paint.Style.FILL_AND_STROKE);
	}

	protected void loadAttributes(Context context, AttributeSet attrs) {

	}

	@Override
	protected void drawContent(Canvas canvas) {
		canvas.save();
		// Rotation pivots on the view centre, computed with integer division of width and height.
		canvas.rotate(angle, getWidth() / 2, getHeight() / 2);
		canvas.drawPath(path, bitmapPaint);
		canvas.restore();
	}

	@Override
	public void saveState(Bundle savedInstanceState) {
		savedInstanceState.putFloat("COMPASS_CURRENT_ANGLE_STATE", angle);
	}

	@Override
	public void restoreState(Bundle savedInstanceState) {
		// The field is assigned directly first, so the restored value is kept even when the
		// preference hides the compass. setAngle then only applies visibility and the redraw.
		angle = savedInstanceState.getFloat("COMPASS_CURRENT_ANGLE_STATE");
		setAngle(angle);
	}

	/**
	 * The preference default is a string resource parsed with Boolean.parseBoolean, so anything
	 * other than "true" (ignoring case) reads as false.
	 */
	public void setAngle(float angle) {
		final boolean visiblePreiview = PreferenceManager.getDefaultSharedPreferences(
				AppBase.getAppCtx()).getBoolean(getContext().getString(R.string.settings_map_show_compass_key),
				Boolean.parseBoolean(getContext().getString(R.string.settings_map_show_compass_default_value)));

		if (visiblePreiview) {
			this.angle = angle;
		}

		setVisibility(visiblePreiview ? View.VISIBLE : View.GONE);

		if (visiblePreiview) {
			redraw();
		}

	}

	@Override
	protected int getHeightId() {
		return R.dimen.compass;
	}

	@Override
	protected int getWidthId() {
		// Width reuses the height dimension, which keeps the view square.
		return getHeightId();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		updatePath();
	}

	@Override
	public void setScale(float scale) {
		super.setScale(scale);
	}
}
