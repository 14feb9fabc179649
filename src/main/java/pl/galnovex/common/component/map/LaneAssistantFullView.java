/*
 * Inflates a layout holding a LaneAssistantView and a road-number button and keeps both in step
 * with a LaneAssistant. The button stays hidden until an assistant reports a visible road number.
 * Its text size, width, height and left margin are then computed from the lane view's scaled
 * height and total width, and the container's own height is enlarged to fit. Scaling is passed on
 * to the lane view.
 */
package pl.galnovex.common.component.map;

import pl.galnovex.common.R;

import pl.galnovex.common.util.DisplayUtils;

import android.content.Context;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;

import pl.galnovex.common.jni.laneassist.LaneAssistant;

import unnamed.Scalable;

/**
 * Container for {@link pl.galnovex.common.component.map.LaneAssistantView} and
 * road number {@link android.widget.Button}
 *
 */
public class LaneAssistantFullView extends RelativeLayout implements Scalable {
	Button roadNumberView = null;
	LaneAssistantView laneView = null;

	/**
	 * Views are looked up right after inflating, so the layout must contain the lane_assist and
	 * road_number ids.
	 */
	public LaneAssistantFullView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout(context);
		initViews();

	}

	private void initViews() {
		laneView = (LaneAssistantView) findViewById(R.id.lane_assist);
		roadNumberView = (Button) findViewById(R.id.road_number);
		// A background alpha of 192 out of 255 makes the button about three quarters opaque.
		roadNumberView.getBackground().setAlpha(192);
		roadNumberView.setVisibility(GONE);
	}

	private void inflateLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.lane_assistant_full, this, true);
	}

	/**
	 * Updating road number text layout
	 */
	private void updateRoadNumberLayout() {
		// Before the container is laid out its width is 0, so the button stays hidden instead of
		// being positioned from zero.
		if (getWidth() == 0) {
			roadNumberView.setVisibility(GONE);
		} else {
			// Text size is half the lane height divided by density, because setTextSize takes
			// scaled pixels. A 120 px lane at density 2 gives 30.
			float text_size = (float) laneView.getScaledHeight() / (2 * DisplayUtils.getDensity());
			roadNumberView.setTextSize(text_size);
			TextPaint textPaint = roadNumberView.getPaint();
			// Button width is 1.5 times the measured text width plus the padding; 40 px of text
			// gives 60 plus padding.
			final int ROAD_NUMBER_WIDTH_PADDING = (int) (Layout.getDesiredWidth(roadNumberView.getText(), textPaint) * 1.5f);
			final float ROAD_NUMBER_HEIGHT_SCALE = 0.75f;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) roadNumberView.getLayoutParams();
			params.width = ROAD_NUMBER_WIDTH_PADDING
					+ roadNumberView.getTotalPaddingLeft()
					+ roadNumberView.getTotalPaddingRight();
			params.height = (int) (laneView.getScaledHeight() * ROAD_NUMBER_HEIGHT_SCALE);

			float ROAD_NUMBER_HEIGHT_EXTEND = 0.9f;
			float ROAD_NUMBER_POSITION_SCALE = 0.75f;
			// Container height is 0.9 of the lane height plus the button height. For 120 px lanes
			// that is 108 + 90 = 198.
			int heightForReal = (int) (laneView.getScaledHeight() * ROAD_NUMBER_HEIGHT_EXTEND) + params.height;
			// The left edge is half the container width plus half the lanes' total width, minus
			// 0.75 of the button width. So a quarter of the button extends past that point.
			params.leftMargin = (int) (getWidth() / 2 + laneView.computeTotalWidth() / 2 - params.width * ROAD_NUMBER_POSITION_SCALE);
			roadNumberView.setLayoutParams(params);

			RelativeLayout.LayoutParams rootParams = (RelativeLayout.LayoutParams) getLayoutParams();
			rootParams.height = heightForReal;
			setLayoutParams(rootParams);

		}
	}

	/**
	 * A null assistant hides the whole container. Otherwise the button shows only when the
	 * assistant reports both a visible road number and visibility, and only then is its layout
	 * recomputed.
	 */
	public void setLaneAssistant(LaneAssistant laneAssistant) {
		laneView.setLaneAssistant(laneAssistant);
		if (laneAssistant == null) {
			setVisibility(GONE);
		} else {
			laneView.setLaneAssistant(laneAssistant);
			if (!laneAssistant.isRoadNumberVisible()) {
				roadNumberView.setVisibility(GONE);
			} else {
				boolean isRoadNumberVisible = laneAssistant.isVisible();
				int ROAD_NUMBER_VISIBILITY = isRoadNumberVisible ? VISIBLE : GONE;
				roadNumberView.setVisibility(ROAD_NUMBER_VISIBILITY);
				if (ROAD_NUMBER_VISIBILITY != GONE) {
					roadNumberView.setText(laneAssistant.getRoadNumber());
					updateRoadNumberLayout();
				}
			}
		}
	}

	@Override
	public void setScale(float scale) {
		if (laneView != null) {
			laneView.setScale(scale);
		}
	}
}
