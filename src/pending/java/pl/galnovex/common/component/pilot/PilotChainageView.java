/*
 * Dashboard view that draws a chainage value, a small icon and a unit label on the pilot
 * dashboard. setupPaints fixes right-aligned fonts and sizes; setConfigViewMode and setIcon set
 * the icon size and margins; onLayout sets the right edge for the value. drawContent lays out
 * icon, value and unit in one of two arrangements, left- or right-aligned, and updateValues or
 * resetValues replace the texts with "--" when nothing is available. setIcon must be called before
 * the view is attached to a window.
 */
package pl.galnovex.common.component.pilot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

import unnamed.ColorUtils;
import pl.galnovex.common.util.DisplayUtils;
import unnamed.IconFactory;
import unnamed.LogTags;
import unnamed.PilotData;
import unnamed.AppResources;
import pl.galnovex.core.theme.Theme;
public class PilotChainageView extends PilotUseNarrowFontView {

	protected String logTag = LogTags.tagFor(this);

	private float iconLeft;
	private float valueRightMargin;
	private int rightBound;
	private String valueText;
	private String secondaryText;
	private Bitmap icon;
	private int iconWidth;
	private int iconHeight;
	private String unitText;

	public PilotChainageView(Context context) {
		super(context);
		setupPaints();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Recomputed on every layout from the current width minus the horizontal margin; it is the
		// x of the right-aligned value text in the left-aligned mode.
		rightBound = getWidth() - (int) AppBase.getAppCtx().getResources().getDimension(R.dimen.pilot_dashboard_view_mtf_horizontal_margin);
	}


	@Override
	public void setupPaints() {
		super.setupPaints();
		mainPaint.setTextAlign(Paint.Align.RIGHT);
		valuePaint.setTextAlign(Paint.Align.RIGHT);
		Typeface font = Typeface.create(AppResources.getString(pl.galnovex.common.R.string.pilot_dashboard_default_font_family), Typeface.NORMAL);

		mainPaint.setTypeface(font);
		valuePaint.setTypeface(font);
		mainPaint.setTextSize(AppBase.getAppCtx().getResources().getDimension(R.dimen.pilot_dashboard_text_size_chainage));
		valuePaint.setTextSize(AppBase.getAppCtx().getResources().getDimension(R.dimen.pilot_dashboard_text_size_chainage));
		unitPaint.setTextSize(AppBase.getAppCtx().getResources().getDimension(R.dimen.pilot_dashboard_text_size_chainage_unit));
		unitPaint.setTextAlign(Paint.Align.LEFT);
		unitText = AppResources.getString(pl.galnovex.common.R.string.pilot_dashboard_chainage_unit);

		setTextAlign(Paint.Align.RIGHT);

		// Icon sizes stay zero until setIcon or setConfigViewMode calls updateIconSizes.
		iconWidth = 0;
		iconHeight = 0;
		valueText = "--";
		secondaryText = "--";
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		// Attaching fails fast if setIcon never replaced the default bitmap or the icon height is
		// still zero.
		if (icon == defaultIcon) {
			throw new IllegalStateException("There is no bitmap set for icon");
		}
		if (iconHeight == 0) {
			throw new IllegalStateException("There is no height for icon");
		}
		if (iconHeight == 0) {
			throw new IllegalStateException("There is no width for icon");
		}
	}

	@Override
	public void drawContent(Canvas canvas) {
		drawBackground(canvas);
		drawIconAndText(canvas);
		drawDecorations(canvas);
	}

	private void drawIconAndText(Canvas canvas) {

		int y = 0;
		float y1 = 0;
		float unitY = 0;
		float x = 0;

		// Left-aligned mode: the icon sits near the bottom above the margins, shifted down 2 dp,
		// and the value uses the baseline shared with PilotSpeedView so both line up.
		// Right-aligned mode centres the icon vertically. If neither flag is set, x and both
		// baselines stay 0.
		if (leftAligned) {
			x = rightBound;
			y = getHeight() - (int) getMarginHeight() - (int) getMarginBottom() - iconHeight + dp(2);
			drawIcon(canvas, icon, (int) iconLeft, y, iconWidth, iconHeight);
			y1 = PilotSpeedView.valueBaseline;
			unitY = getHeight() - getMarginHeight() - getMarginBottom();
		} else if (rightAligned) {
			x = getWidth() - valueRightMargin;
			y = (int) ((getHeight() - iconHeight) / 2F);
			drawIcon(canvas, icon, (int) iconLeft, y, iconWidth, iconHeight);
			y1 = getBaselineForMainText();
			// The unit is raised above the value baseline by a quarter of the free vertical space;
			// for a height of 60 px and an icon of 20 px that is (60 - 20) / 4 = 10 px.
			unitY = y1 - ((getHeight() - iconHeight) / 4F);

		}

		prepareUnitPaint();
		canvas.drawText(valueText, x, y1, valuePaint);
		// The unit starts right of the icon at 1.5 times the icon's left margin plus its width;
		// with iconLeft 8 px and iconWidth 6 px it starts at x = 18.
		canvas.drawText(unitText, iconLeft * 1.5f + iconWidth, unitY, unitPaint);
	}


	@Override
	protected void resetValues() {
		valueText = "--";
		secondaryText = "--";

		refreshLabels();
	}

	@Override
	protected void updateValues(PilotData data) {
		// Blank texts are replaced with "--", so drawText never receives a null or empty value.
		valueText = data.getValueText();
		secondaryText = data.getSecondaryText();

		if (isBlank(valueText)) {
			valueText = "--";
		}


		if (isBlank(secondaryText)) {
			secondaryText = "--";
		}

		refreshLabels();
	}

	/**
	 * Sizes are updated first so the bitmap is created at 6 by 20 dp rather than at zero size.
	 */
	public void setIcon(int icon) {
		updateIconSizes();
		this.icon = IconFactory.getInstance().createIcon(icon, iconWidth, iconHeight);
	}

	private void updateIconSizes() {
		iconWidth = dp(6);
		iconHeight = dp(20);
	}

	/**
	 * Switching view mode resets the icon size and reads both margins again from the same chainage
	 * margin dimension.
	 */
	@Override
	public void setConfigViewMode(String configViewMode) {
		super.setConfigViewMode(configViewMode);
		updateIconSizes();
		iconLeft = getIconLeftPosition();
		valueRightMargin = getValueRightMargin();
	}

	@Override
	public void setTheme(Theme theme) {
		super.setTheme(theme);
		// Only the left-aligned mode overrides the theme, with a black background, grey text and a
		// bold font; right-aligned keeps the superclass colours.
		if (leftAligned) {
			backgroundPaint.setColor(ColorUtils.getColor(getContext(), R.color.automapa_pilot_black_background));
			int whiteColor = ColorUtils.getColor(getContext(), R.color.ui_grey);
			mainPaint.setColor(whiteColor);
			valuePaint.setColor(whiteColor);
			if (unitPaint != null) {
				unitPaint.setColor(whiteColor);
			}
			if (secondaryPaint != null) {
				secondaryPaint.setColor(whiteColor);
			}

			Typeface font = Typeface.create(AppResources.getString(pl.galnovex.common.R.string.pilot_dashboard_default_font_family), Typeface.BOLD);

			mainPaint.setTypeface(font);
			valuePaint.setTypeface(font);
		}
	}


	private float getIconLeftPosition() {
		return AppBase.getAppCtx().getResources().getDimension(R.dimen.pilot_dashboard_view_chainage_horizontal_margin);
	}

	private float getValueRightMargin() {
		return AppBase.getAppCtx().getResources().getDimension(R.dimen.pilot_dashboard_view_chainage_horizontal_margin);
	}

	@Override
	protected float getTextScale() {
		return getDefaultTextScale();
	}

	@Override
	protected boolean shouldUseNarrowFont() {
		return DisplayUtils.isNarrow();
	}

	@Override
	protected int getWidthOfIconInPx() {
		// Right-aligned mode reports the full icon width, the other mode a third of it; for an 18
		// px icon that is 6 px.
		return rightAligned ? iconWidth : iconWidth / 3;
	}

	@Override
	protected String getTextToMeasure() {
		// Auto-scaling measures only the value text, not the unit.
		return valueText;
	}

	@Override
	protected boolean isAutoScaleText() {
		return true;
	}

	@Override
	protected float getDefaultTextScale() {
		return 0.8f;
	}
}
