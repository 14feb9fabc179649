/*
 * Abstract base for the pilot dashboard drawing widgets: it builds the fill, accent, circle and
 * two text paints, colours them from a PilotControlTheme, and reads layout metrics from resources.
 * The base constructor does not call initPaints, so subclasses must call it from their own
 * constructors. Inside initPaints the onPaintsInitialized hook runs before the default theme is
 * applied, so subclass paints already exist when an overridden setTheme uses them. Each time a
 * theme is set, updateCachedPaint registers or unregisters speedPaint with the day/night paint
 * registry, depending on its colour.
 */
package pl.galnovex.common.component.pilot;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Typeface;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.component.map.TextScaledViewEx;
import pl.galnovex.common.map.conf.ColorsMode;
import pl.galnovex.common.util.DisplayUtils;

import unnamed.AppResources;
import pl.galnovex.common.map.task.NightDaySwitchTask;
import unnamed.PilotControlTheme;

public abstract class PilotBaseView extends TextScaledViewEx
{
	public Paint borderPaint;
	public Paint circlePaint;
	public Paint speedPaint;
	public Paint extraSpeedPaint;
	public static float mainTextScale = 0.9F;
	public static float extraTextScale = 0.9F;
	public PilotControlTheme theme;
	public Paint accentPaint;
	public boolean isExpanded;

	public PilotBaseView(Context context)
	{
		super(context);
	}

	public void initPaints()
	{
		borderPaint = new Paint();
		borderPaint.setStyle(Style.FILL);
		circlePaint = new Paint();
		circlePaint.setStyle(Style.FILL);
		circlePaint.setAntiAlias(true);
		accentPaint = new Paint();
		accentPaint.setStyle(Style.FILL);
		accentPaint.setAntiAlias(true);
		speedPaint = new Paint();
		speedPaint.setStyle(Style.FILL);
		extraSpeedPaint = new Paint();
		extraSpeedPaint.setStyle(Style.FILL);
		setTextPaint(extraSpeedPaint);
		Typeface normal = Typeface.create(AppResources.getString(R.string.pilot_dashboard_default_font_family), Typeface.NORMAL);
		Typeface bold = Typeface.create(AppResources.getString(R.string.pilot_dashboard_default_font_family), Typeface.BOLD);
		speedPaint.setTypeface(bold);
		speedPaint.setTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.pilot_dashboard_text_size_speed));
		speedPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		speedPaint.setTextScaleX(getMainTextScale());
		speedPaint.setTextAlign(Align.LEFT);
		speedPaint.setSubpixelText(true);
		extraSpeedPaint.setTypeface(normal);
		extraSpeedPaint.setTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.pilot_dashboard_text_size_speed_extra));
		extraSpeedPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		extraSpeedPaint.setTextScaleX(extraTextScale);
		extraSpeedPaint.setTextAlign(Align.CENTER);
		extraSpeedPaint.setSubpixelText(true);
		// On low-density screens both text sizes grow by 40%, so 20 px becomes 28 px.
		if(DisplayUtils.isLowDensity())
		{
			speedPaint.setTextSize(speedPaint.getTextSize() * 1.4F);
			extraSpeedPaint.setTextSize(extraSpeedPaint.getTextSize() * 1.4F);
		}
		// The hook runs before applyDefaultTheme, so subclasses can copy speedPaint with its size
		// and scale already set. Their copies then exist before an overriding setTheme
		// dereferences them.
		onPaintsInitialized();
		applyDefaultTheme();
		setClickable(true);
		setLongClickable(true);
	}
	/**
	 * Registers speedPaint under this view's runtime class only while its colour equals the
	 * ColorsMode day or night text colour. Any other colour removes the class from the registry.
	 */
	public void updateCachedPaint()
	{
		if(speedPaint.getColor() == ColorsMode.DAY.getTextColor() || speedPaint.getColor() ==
			ColorsMode.NIGHT.getTextColor())
		{
			NightDaySwitchTask.PaintRegistry.getInstance().registerPaint(getClass(), speedPaint);
		}
		else
		{
			NightDaySwitchTask.PaintRegistry.getInstance().unregisterPaint(getClass());
		}
	}
	public void onPaintsInitialized(){}
	public final void applyDefaultTheme()
	{
		PilotControlTheme theme = new PilotControlTheme();
		setTheme(theme);
	}
	/**
	 * Centres the text vertically by taking half the height minus the midpoint of ascent and
	 * descent. With height 100, ascent -30 and descent 8, the midpoint is -11, which gives
	 * baseline 61.
	 */
	public int getTextBaseline()
	{
		return (int)(getHeight() / 2.0F - (speedPaint.descent() + speedPaint.ascent()) / 2.0F);
	}
	public float getMainTextScale()
	{
		return mainTextScale;
	}
	public int getBaselineForMainText()
	{
		return fullViewMode ? getTextBaseline() : (int)(getHeight() - getMarginHeight() - getMarginBottom());
	}
	public PilotControlTheme getTheme()
	{
		return theme;
	}
	public static float getMarginBottom()
	{
		Resources resources = AppBase.getAppCtx().getResources();
		return resources.getDimension(R.dimen.pilot_dashboard_margin_bottom);
	}
	public static float getMarginTop()
	{
		Resources resources = AppBase.getAppCtx().getResources();
		return resources.getDimension(R.dimen.pilot_dashboard_margin_top);
	}
	public static float getMarginHeight()
	{
		return getLineBorderHeight() * 2.0F;
	}
	public static float getLineBorderHeight()
	{
		Resources resources = AppBase.getAppCtx().getResources();
		return resources.getDimension(R.dimen.pilot_border_line_h);
	}
	public static float getLineBorderWidth()
	{
		Resources resources = AppBase.getAppCtx().getResources();
		return resources.getDimension(R.dimen.pilot_border_line_w);
	}
	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Attaching throws while the inherited fullViewMode and partViewMode flags are equal.
		if(fullViewMode == partViewMode)
		{
			throw new IllegalStateException("There is no view mode set");
		}
	}
	public void setConfigViewMode(String newValue)
	{
		applyViewMode(newValue);
	}
	public void setIsPilotExpanded(boolean isExpanded)
	{
		this.isExpanded = isExpanded;
	}
	/**
	 * Requires initPaints to have run first, because every paint is dereferenced here. The top
	 * border colours accentPaint, the bottom border colours circlePaint, and the background
	 * colours borderPaint.
	 */
	public void setTheme(PilotControlTheme theme)
	{
		this.theme = theme;
		accentPaint.setColor(theme.getTopBorder());
		circlePaint.setColor(theme.getBottomBorder());
		borderPaint.setColor(theme.getBackground());
		speedPaint.setColor(theme.getText());
		extraSpeedPaint.setColor(theme.getTextExtra());
		updateCachedPaint();
	}
}
