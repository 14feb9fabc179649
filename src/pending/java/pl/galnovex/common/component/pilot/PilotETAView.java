/*
 * Draws an estimated arrival clock as hours and minutes around a colon, under a describe label.
 * updateFromMetrics adds the time to destination to the route start time, or to the current time
 * when there is none, and formats hours and minutes separately; clearValues restores "--"
 * placeholders. setDescribe must be called before the view is attached, and setConfigViewMode
 * chooses centered or left-aligned placement. Three copies of the value paint split the drawing:
 * valuePaint for the minutes, centerPaint for the colon or placeholder, and rightPaint for the
 * hours.
 */
package pl.galnovex.common.component.pilot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.map.conf.ColorsMode;

import unnamed.AppResources;
import unnamed.BitmapCache;
import unnamed.PaintBackups;
import unnamed.LogTags;
import pl.galnovex.common.util.DisplayUtils;
import unnamed.PilotMetrics;

public class PilotETAView extends PilotUseNarrowFontView {
	private String hours,minutes;
	private Bitmap icon;
	private String describe;
	private float valueRightMargin;
	private float describeXPosition;
	private SimpleDateFormat hourFormat, minuteFormat;
	Paint centerPaint;
	Paint rightPaint;
	protected String tag = LogTags.of(this);

	public PilotETAView(final Context context) {
		super(context);
		initialize();
	}

	@Override
	public void initialize() {
		super.initialize();
		// Separate hour and minute formats let drawTime place each half on its own side of the
		// colon.
		hourFormat = new SimpleDateFormat("HH");
		minuteFormat = new SimpleDateFormat("mm");
		hours = "--";
		minutes =  "--";
		// The time paints get the dashboard font family and the ttd text size.
		final Typeface tegelaTypeface = Typeface.create(AppResources.getString(R.string.pilot_dashboard_default_font_family), Typeface.NORMAL);
		Context context = AppBase.getAppCtx();
		headerPaint.setTextSize(context.getResources().getDimension(pl.galnovex.automapa.R.dimen.pilot_dashboard_text_size_control_header));
		ttdPaint.setTypeface(tegelaTypeface);
		valuePaint.setTypeface(tegelaTypeface);
		ttdPaint.setTextSize(context.getResources().getDimension(pl.galnovex.automapa.R.dimen.pilot_dashboard_text_size_ttd));
		valuePaint.setTextSize(context.getResources().getDimension(pl.galnovex.automapa.R.dimen.pilot_dashboard_text_size_ttd));
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// setDescribe is required before attach, because drawTime draws describe on every frame.
		if (TextUtils.isEmpty(describe)) {
			throw new IllegalStateException(
					"There is no describe set");			
		}
	}

	@Override
	public void drawControl(final Canvas canvas) {
		updateLayout();
		drawIcon(canvas);
		drawTime(canvas);
		drawExtras(canvas);
	}

	private void drawTime(Canvas canvas) {
		final int maxHeaderWidth;
		// Width given to the header: the full width when centered, 40% when left-aligned, and 0
		// otherwise.
		if (isCentered) {
			maxHeaderWidth = (int) (getWidth() * 1.00f);
		} else if (isLeftAligned) {
			maxHeaderWidth = (int) (getWidth() * 0.4f);
		} else {
			maxHeaderWidth = 0;
		}
		// The scale is reset each frame, so a shrink applied for a longer label does not carry
		// over.
		headerPaint.setTextScaleX(textScaleX);
		final float headerScale = fitTextScale(maxHeaderWidth, describe);
		if (headerScale < 1.0f) {
			headerPaint.setTextScaleX(textScaleX * headerScale);
		}

		if (isCentered) {
			canvas.drawText(describe, getWidth() / 2, getBaselineForDescribe(),
					describePaint);
		} else {
			canvas.drawText(describe, describeXPosition,
					getBaselineForDescribe(), describePaint);
		}
		final float colonMiddleWidth = valuePaint.measureText(":") / 2f;

		centerPaint.setTextAlign(Paint.Align.CENTER);
		float centerX = getWidth() / 2f;
		if (isLeftAligned) {
			if (minutes.equalsIgnoreCase("--")) {
				// The placeholder is centered so that its right edge sits at the margin.
				centerX = getWidth() - valueRightMargin - valuePaint.measureText("--") / 2;
			} else {
				// Puts the colon so that the minutes end at the right margin. Example: width 300,
				// margin 16, colon half-width 5 and minutes 40 px wide give centerX 239; the
				// minutes then run from 244 to 284, 16 px from the edge.
				centerX = getWidth() - valueRightMargin 
					- colonMiddleWidth - valuePaint.measureText(minutes);
			}	
		}
	
		// Minutes of "--" mean there is no value, so a single placeholder replaces the whole
		// hh:mm.
		if (minutes.equalsIgnoreCase("--")) {
			canvas.drawText("--", centerX, getBaselineForMainText(), centerPaint);
		} else {
			canvas.drawText(":", centerX, getBaselineForMainText(), centerPaint);			
			rightPaint.setTextAlign(Paint.Align.RIGHT);
			// Hours end just left of the colon and minutes start just right of it, on the same
			// baseline.
			canvas.drawText(hours, centerX - colonMiddleWidth, getBaselineForMainText(), rightPaint);
			canvas.drawText(minutes, centerX + colonMiddleWidth, getBaselineForMainText(), valuePaint);
		}
	}	

	@Override
	public void setConfigViewMode(String mode) {
		super.setConfigViewMode(mode);
		if (isLeftAligned) {
			headerPaint.setTextAlign(Paint.Align.LEFT);
			describePaint.setTextAlign(Paint.Align.LEFT);
		} else {
			headerPaint.setTextAlign(Paint.Align.CENTER);
			describePaint.setTextAlign(Paint.Align.CENTER);
		}
		// Computed from the width at call time; in centered mode drawTime uses the live width
		// instead.
		describeXPosition = getDescribeXPosition();
		valueRightMargin = getValueRightMargin();
	}

	private float getDescribeXPosition() {
		if (isLeftAligned) {
			return AppBase.getAppCtx().getResources().getDimension(pl.galnovex.automapa.R.dimen.pilot_dashboard_view_default_horizontal_margin);
		} else {
			return getWidth() / 2;
		}
	}

	private float getValueRightMargin() {
		if (isLeftAligned) {
			return AppBase.getAppCtx().getResources().getDimension(pl.galnovex.automapa.R.dimen.pilot_dashboard_view_default_horizontal_margin);
		} else {
			return 0f;
		}
	}

	@Override
	protected void clearValues() {
		hours = "--";
		minutes = "--";
		refreshDisplay();
	}

	@Override
	protected void updateFromMetrics(final PilotMetrics metrics) {
		final int ttd = metrics.getTimeToDestination();
		long timesAtStart = metrics.getStartTime();
		// A no-value time to destination yields placeholders for both halves, which drawTime then
		// shows as a single "--".
		hours = isNoValue(ttd) ? "--" : formatTime(timesAtStart, ttd, hourFormat);
		minutes = isNoValue(ttd) ? "--" : formatTime(timesAtStart, ttd, minuteFormat);
		refreshDisplay();
	}

	/**
	 * The start time is in seconds since the epoch and is used only when positive; otherwise the
	 * current time is the base. Example: base 14:50 and ttd 1200 s give 15:10, so hours "15" and
	 * minutes "10".
	 */
	private String formatTime(long timesAtStart, int ttd, SimpleDateFormat format) {
		final Calendar now = Calendar.getInstance();
		if (timesAtStart > 0) {
			now.setTimeInMillis(timesAtStart * 1000L);
		}
		now.add(Calendar.SECOND, ttd);
		return format.format(now.getTime());
	}

	public void setDescribe(final String describe) {
		this.describe = describe;
	}

	public void setIcon(final int resId) {
		// A square bitmap with one pilot height on each side.
		this.icon = BitmapCache.getInstance().getBitmap(
				resId, PilotControlsView.getPilotHeight(),
				PilotControlsView.getPilotHeight());
	}

	@Override
	protected float getTextScale() {
		return TEXT_SCALE;
	}

	@Override
	protected boolean isCompactLayout() {
		return DisplayUtils.isSmallScreen();
	}

	@Override
	protected int getWidthOfIconInPx() {
		// The icon is square, so its width equals the view's height.
		return getHeight();
	}

	@SuppressWarnings("unused")
	private int getHeightOfIconInPx() {
		return getHeight();
	}

	@Override
	protected String getTextToMeasure() {
		// Gives "--:--" while cleared.
		return hours + ":" +  minutes;
	}

	@Override
	protected void initPaints() {
		// The copies take valuePaint's font and size at this point, then get their own alignment.
		centerPaint = new Paint(valuePaint);
		centerPaint.setTextAlign(Paint.Align.CENTER);
		rightPaint = new Paint(valuePaint);
		rightPaint.setTextAlign(Paint.Align.RIGHT);
	}

	@Override
	protected boolean isAlwaysVisible() {
		return true;
	}

	@Override
	protected void backupPaints()	{
		super.backupPaints();
		// Keys are per runtime class, e.g. "class
		// pl.galnovex.common.component.pilot.PilotETAView#backup_center".
		final String backupKeyCenter = String.valueOf(this.getClass()) + "#backup_center";
		final String backupKeyRight = String.valueOf(this.getClass()) + "#backup_right";
		// only paints using the default day or night text color are backed up; stop at the first one that is not
		if(centerPaint.getColor() == ColorsMode.DAY.getTextColor()
				|| centerPaint.getColor() == ColorsMode.NIGHT.getTextColor()) {
			PaintBackups.Store.getInstance().save(backupKeyCenter, centerPaint);
		} else {
			PaintBackups.Store.getInstance().remove(backupKeyCenter);
			return;
		}
		if (rightPaint.getColor() == ColorsMode.DAY.getTextColor()
				|| rightPaint.getColor() == ColorsMode.NIGHT.getTextColor()) {
			PaintBackups.Store.getInstance().save(backupKeyRight, rightPaint);
		} else {
			PaintBackups.Store.getInstance().remove(backupKeyRight);
		}
	}

	@Override
	public boolean isFixedHeight() {
		// Returning true makes PilotControlsView set this view's click listener to open settings.
		return true;
	}
}
