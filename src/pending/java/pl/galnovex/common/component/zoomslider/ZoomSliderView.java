/*
 * Vertical zoom slider: the inner slider layout, which holds the zoom buttons and the info text,
 * moves by changing its top margin within 0..maxMargin, and that margin maps to a 0–100
 * percentage. On ACTION_DOWN inside the slider the view either starts a drag or marks a zoom
 * button as pressed. ACTION_MOVE drags the slider and shows the measure view, unless a button
 * press is still within the cancel distance. ACTION_UP applies a fixed percentage step for a
 * button press, or a final move for a drag. Labels, backgrounds and move callbacks come from the
 * ZoomSliderStrategy, and the map host is told about each move and up. setZoomSliderStrategy and
 * setMapView must be called before touches arrive, because those paths dereference both without
 * checks.
 */
package pl.galnovex.common.component.zoomslider;

import unnamed.ScaleSettings;
import pl.galnovex.common.util.DisplayUtils;

import pl.galnovex.common.R;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.galnovex.common.component.pilot.ManeuveringBoardView;
import pl.galnovex.common.component.pilot.PilotControlsView;
import pl.galnovex.common.settings.general.GeneralSettingsActivity;

import unnamed.Scalable;
import unnamed.ZoomSliderStrategy;
import unnamed.MapViewHost;
import unnamed.ClassTag;
import unnamed.DeviceUtil;

/**
 * <p>
 * Zoom controls for the map. Use {@link ZoomSliderStrategy}
 * to change zoomslider behaviour.
 * </p>
 * <p>
 * The range in which the slider can move is recalculated
 * within onLayout method.
 * </p>
 */
public class ZoomSliderView extends RelativeLayout implements Scalable
{
	private static float baseTextSize = 18.0f;

	private LinearLayout sliderLayout;

	private TextView infoText;

	protected final String tag = ClassTag.of(this);

	private ImageView zoomInButton;

	private ImageView zoomOutButton;

	private ZoomSliderMeasureView measureView;

	private RelativeLayout.LayoutParams sliderParams;

	private MapViewHost mapView;

	private float dragStartY = 0;

	private boolean dragging = false;

	private boolean zoomInPressed = false;

	private boolean zoomOutPressed = false;

	private int maxMargin = 0;

	private float percentage = 0f;

	private boolean drawable = true;

	private ZoomSliderStrategy strategy;

	protected DisplayMetrics displayMetrics;

	public ZoomSliderView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		inflateLayout(context);
		initDisplayMetrics();
		bindViews();
		// The view starts hidden, and setScale(1) sizes the buttons, the info text and the measure
		// view from their base dimensions.
		setVisibility(View.INVISIBLE);
		setScale(1f);
	}

	private float distanceBetween(float f1, float f2)
	{
		return Math.abs(f1 - f2);
	}

	private float bottomOfViews(float top, View v1, View v2)
	{
		float bottom = top + v1.getHeight();
		if (v2 != null)
		{
			bottom += v2.getHeight();
		}
		return bottom;
	}

	private float topOfViews(View v1, View v2)
	{
		float top = v1.getTop();
		if (v2 != null)
		{
			top += v2.getTop();
		}
		return top;
	}

	private int clampMargin(int margin)
	{
		// Clamps the margin to 0..maxMargin; with maxMargin 420, -15 becomes 0 and 500 becomes
		// 420.
		return Math.max(Math.min(margin, maxMargin),0);
	}

	private void inflateLayout(Context context)
	{
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.zoom_slider_view, this, true);
	}

	private void scaleButton(final ImageView button, float scale)
	{
		ViewGroup.LayoutParams lp = button.getLayoutParams();
		lp.width = (int) (scale * getBaseButtonWidth());
		lp.height = (int) (scale * getBaseButtonHeight());
		button.setLayoutParams(lp);
	}

	private void setButtonBackground(final ImageView button, final int resId)
	{
		button.setBackgroundDrawable(getResources().getDrawable(resId));
	}

	private boolean isBeyondThreshold(float distance)
	{
		// 10 - jak oddalic zeby anulowac klikniecie w + lub -
		return distance > 10;
	}

	private boolean isBetween(float val, float lowerLimit, float upperLimit)
	{
		return lowerLimit <= val && upperLimit >= val;
	}

	private boolean onTouchDown(MotionEvent event)
	{
		// A touch counts only if it is within the slider's vertical span and inside a strip as
		// wide as the zoom-in button, ending at the slider's right edge.
		this.dragging = isTouchOnSlider(event, this.sliderLayout, this.zoomInButton);
		if (this.dragging)
		{
			strategy.onTouchStart(percentage);
			this.dragStartY = event.getY();
			// Each button's top is added to the slider's top, and the span also adds both heights,
			// so the two checks can both be true when their spans overlap; zoom-in then wins here
			// and in onTouchUp.
			this.zoomInPressed = isYWithinViews(event, this.sliderLayout, this.zoomInButton);
			this.zoomOutPressed = isYWithinViews(event, this.sliderLayout, this.zoomOutButton);
			if (this.zoomInPressed)
			{
				setButtonBackground(this.zoomInButton, strategy.getZoomInPressedBackground());
			}
			else if (this.zoomOutPressed)
			{
				setButtonBackground(this.zoomOutButton, strategy.getZoomOutPressedBackground());
			}
			return true;
		}
		return false;
	}

	private boolean isTouchOnSlider(MotionEvent event, View v, View button)
	{
		boolean isYWithinBounds = isYWithinViews(event, v, null);
		boolean isXWithinBounds = isXWithinViews(event, v, button);
		return isYWithinBounds && isXWithinBounds;
	}

	private void initDisplayMetrics()
	{
		this.displayMetrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(this.displayMetrics);
	}

	private void movePercentageBy(float deltaPercentage)
	{
		setPercentagePosition(this.percentage + deltaPercentage);
	}

	private void moveSliderTo(float currentY, float startY)
	{
		// Adds the finger's Y movement to the current margin, clamps it, then derives the
		// percentage from the clamped margin; with maxMargin 200, margin 50 and a move of +30, the
		// margin becomes 80 and the percentage 40.
		setLayoutMarginParam((int) (currentY - startY) + sliderParams.topMargin);
		setPercentage(currentPercentage());
		updateLabel();
	}

	private boolean onTouchMove(MotionEvent event)
	{
		if (this.dragging)
		{
			// Moves outside this view's height are consumed but do not move the slider.
			if (isYInSlider(event))
			{
				onDrag(event);
			}
			return true;
		}
		return false;
	}

	/**
	 * 
	 * <p>
	 * Check if Y is between the summed tops of both views and that value
	 * plus the summed heights of both views.
	 * </p>
	 */
	private boolean isYWithinViews(MotionEvent event, View v1, View v2)
	{
		float y = event.getY();
		float top = topOfViews(v1, v2);
		float bottom = bottomOfViews(top, v1, v2);
		return isBetween(y, top, bottom);
	}

	private static float clampPercentage(float percentage)
	{
		return Math.max(Math.min(percentage, 100f), 0f);
	}

	private void bindViews()
	{
		this.sliderLayout = (LinearLayout) findViewById(R.id.zoom_slider_layout);
		this.infoText = (TextView) findViewById(R.id.zoom_slider_info);
		this.zoomInButton = (ImageView) findViewById(R.id.button_zoom_in);
		this.zoomOutButton = (ImageView) findViewById(R.id.button_zoom_out);
		this.measureView = (ZoomSliderMeasureView) findViewById(R.id.zoom_slider_measure);
		this.sliderParams = (RelativeLayout.LayoutParams) sliderLayout.getLayoutParams();
	}

	private boolean isYInSlider(final MotionEvent event)
	{
		final float y = event.getY();
		final float top = 0;		
		final float bottom = getHeight();
		return isBetween(y, top, bottom);
	}

	private boolean isXWithinViews(MotionEvent event, View v1, View v2)
	{
		float x = event.getX();
		float left = v1.getRight() - v2.getWidth();
		float right = v1.getRight();
		return isBetween(x, left, right);
	}

	private void onDrag(final MotionEvent event)
	{
		if (isButtonPressed())
		{
			// While a button is pressed, movement only cancels the press once it exceeds the
			// threshold; after that, later moves drag the slider.
			releaseButtonIfFar(event);
		}
		else
		{
			showMeasureView();
			strategy.beforeMove(percentage);
			moveSliderTo(event.getY(), this.dragStartY);
			// The start point is reset after each move so the next move applies only the new
			// movement rather than the total.
			this.dragStartY = event.getY();
			strategy.afterMove(percentage);
		}
	}

	private boolean isButtonPressed()
	{
		return this.zoomInPressed || this.zoomOutPressed;
	}

	private float currentPercentage()
	{
		// This is the inverse of marginForPercentage: margin 80 of 200 gives 40 percent.
		return ((float) sliderParams.topMargin / maxMargin) * 100;
	}

	private void releaseButtonIfFar(final MotionEvent event)
	{
		float distance = distanceBetween(this.dragStartY, event.getY());
		if (isBeyondThreshold(distance))
		{
			this.zoomInPressed = false;
			this.zoomOutPressed = false;
		}
	}

	private void updateLabel()
	{
		final String text = strategy.getLabel(percentage);
		measureView.setLabel(text);
		infoText.setText(text);
	}

	private boolean onTouchUp(MotionEvent event)
	{
		if (this.dragging)
		{
			if (this.zoomInPressed)
			{
				// A button tap shifts the percentage by 31/7, about 4.43; zoom-in raises it, so 50
				// becomes about 54.43, clamped to 0..100 in setPercentagePosition.
				movePercentageBy(31f / 7f);
			}
			else if (this.zoomOutPressed)
			{
				movePercentageBy(-31f / 7f);
			}
			else
			{
				// On release after a drag, the last movement since the previous move is applied.
				moveSliderTo(event.getY(), this.dragStartY);
			}
			// The strategy sees the final percentage before the controls reappear and the press
			// flags and backgrounds are reset.
			strategy.onTouchEnd(percentage);
			showControls();
			resetState();
			return true;
		}
		return false;
	}

	private void showMeasureView()
	{
		this.zoomOutButton.setVisibility(View.INVISIBLE);
		this.zoomInButton.setVisibility(View.INVISIBLE);
		this.infoText.setVisibility(View.GONE);
		this.measureView.setVisibility(View.VISIBLE);
	}

	private boolean onTouchIgnored(MotionEvent event)
	{
		// Other actions are consumed only while a drag is in progress.
		return this.dragging;
	}

	private float getBaseButtonHeight()
	{
		return (int) getResources().getDimension(R.dimen.zoom_slider_button_h);
	}

	private float getBaseButtonWidth()
	{
		return (int) getResources().getDimension(R.dimen.zoom_slider_button_w);
	}

	private float getBaseInfoHeight()
	{
		return (int) getResources().getDimension(R.dimen.zoom_info_h);
	}

	private float getBaseInfoWidth()
	{
		return (int) getResources().getDimension(R.dimen.zoom_info_w);
	}

	private int getSliderHeight()
	{
		// The slider height is two buttons plus the info text, scaled by ScaleSettings rather than
		// by the value last passed to setScale.
		float base = 2 * getBaseButtonHeight() + getBaseInfoHeight();
		float scale = ScaleSettings.getScale();
		return (int) (base * scale);
	}

	private int marginForPercentage()
	{
		// The result is truncated to an int; 25 percent of maxMargin 210 gives 52.
		return (int) ((percentage / 100) * maxMargin);
	}

	private void showControls()
	{
		this.zoomOutButton.setVisibility(View.VISIBLE);
		this.zoomInButton.setVisibility(View.VISIBLE);
		this.infoText.setVisibility(View.VISIBLE);
		this.measureView.setVisibility(View.GONE);
	}

	private void resetState()
	{
		this.zoomInPressed = false;
		this.dragging = false;
		this.zoomOutPressed = false;
		setButtonBackground(this.zoomInButton, strategy.getZoomInBackground());
		setButtonBackground(this.zoomOutButton, strategy.getZoomOutBackground());
	}

	private void notifyMapInteraction()
	{
		mapView.getController().notifyMapTouched();
	}

	private void setLayoutMarginParam(final int topMargin)
	{
		int clampedMargin = clampMargin(topMargin);
		sliderParams.topMargin = clampedMargin;
		sliderLayout.setLayoutParams(sliderParams);
	}

	private void setPercentage(float percentage)
	{
		this.percentage = percentage;
	}

	private void setPercentagePosition(float percentage)
	{
		float clampedPercentage = clampPercentage(percentage);
		setPercentage(clampedPercentage);
		setLayoutMarginParam(marginForPercentage());
		updateLabel();
	}

	public void refresh()
	{
		// Re-clamps the stored margin against the current maxMargin (for example after onLayout
		// shrinks it) and recomputes the percentage from it.
		setLayoutMarginParam(sliderParams.topMargin);
		setPercentage(currentPercentage());
	}

	@Override
	public void draw(Canvas canvas)
	{
		// When drawable is false, neither this view nor its children are drawn, but touch handling
		// continues.
		if (drawable)
		{
			super.draw(canvas);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		// maxMargin is the travel left for the slider inside this view; a height of 600 with a
		// slider height of 180 gives 420.
		this.maxMargin = b - t - getSliderHeight();
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// The action is not masked, so multi-touch pointer actions reach onTouchIgnored.
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
			{
				return onTouchDown(event);
			}
			case MotionEvent.ACTION_MOVE:
			{
				notifyMapInteraction();
				return onTouchMove(event);
			}
			case MotionEvent.ACTION_UP:
			{
				notifyMapInteraction();
				return onTouchUp(event);
			}
		}
		return onTouchIgnored(event);
	}

	public void setDrawable(boolean drawable)
	{
		this.drawable = drawable;
	}

	/**
	 * Setuje gorny margines dla ZoomSliderView pod pilotem i, jesli jest wyswietlana,
	 * pod tablica manewrow.
	 */
	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params)
	{
			// Every call overrides the top margin with the pilot height, plus the manoeuvre board
			// height when it is visible; params must be RelativeLayout.LayoutParams or the cast
			// throws.
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)params;
			int topMargin = PilotControlsView.getPilotHeight();
			if (DeviceUtil.isManeuveringBoardVisible())
			{
				topMargin+= ManeuveringBoardView.getHeightInPx();
			}
			lp.setMargins(lp.leftMargin, topMargin, lp.rightMargin, lp.bottomMargin); 
		super.setLayoutParams(params);
	}

	public void setMapView(MapViewHost mapView)
	{
		this.mapView = mapView;
	}

	public void setPercentagePositionFromOutdoor(float percentage, String text)
	{
		// Outside updates are ignored during a drag so they do not fight the finger; the given
		// text is shown directly instead of being taken from the strategy.
		if (!this.dragging)
		{
			setPercentage(clampPercentage(percentage));
			setLayoutMarginParam(marginForPercentage());
			this.infoText.setText(text);
			this.measureView.setLabel(text);
		}
	}

	@Override
	public void setScale(float scale)
	{
		scaleButton(zoomInButton, scale);
		scaleButton(zoomOutButton, scale);
		ViewGroup.LayoutParams lp = this.infoText.getLayoutParams();
		lp.height = (int) (getBaseInfoHeight() * scale);
		lp.width = (int) (getBaseInfoWidth() * scale);
		this.infoText.setLayoutParams(lp);
		// The info text size is set in dp, so 18 × scale is converted by display density.
		this.infoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, baseTextSize * scale);
		measureView.setScale(scale);
	}

	public void setZoomSliderStrategy(ZoomSliderStrategy strategy)
	{
		this.strategy = strategy;
		// resetState applies the strategy's normal button backgrounds at once, which also prepares
		// the backgrounds for the first touch.
		resetState();
	}
}
