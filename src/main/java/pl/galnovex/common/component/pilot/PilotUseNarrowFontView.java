/*
 * Base for pilot views whose speed text must fit their width. On each layout it resets the speed
 * paint's horizontal scale and, when narrowing applies, shrinks that scale so the measured text
 * fits beside any icon. It keeps copies of the speed paint and, optionally, the extra paint; these
 * copies follow theme colours and are registered for day/night switching under a class-based key.
 * The nested registry picks the narrowest paint from static per-class maps.
 */
package pl.galnovex.common.component.pilot;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import java.util.HashMap;

import pl.galnovex.common.map.conf.ColorsMode;
import pl.galnovex.common.util.DisplayUtils;
import pl.galnovex.common.util.PrefKeys;

import pl.galnovex.common.map.task.NightDaySwitchTask;
import unnamed.PilotControlTheme;
import unnamed.ScaleSettings;

public abstract class PilotUseNarrowFontView extends PilotBaseView
{
	public static final String classTag = PrefKeys.classTag(PilotUseNarrowFontView.class);
	public Paint cachedSpeedPaint;
	public Paint extraCachedPaint;

	public PilotUseNarrowFontView(Context context)
	{
		super(context);
	}

	@Override
	public void updateCachedPaint()
	{
		super.updateCachedPaint();
		// Class.toString gives a key such as "class <name>#backup", which is distinct from the
		// class key used for speedPaint.
		String tag = this.getClass() + "#backup";
		if(cachedSpeedPaint.getColor() == ColorsMode.DAY.getTextColor() || cachedSpeedPaint.getColor() ==
			ColorsMode.NIGHT.getTextColor())
		{
			NightDaySwitchTask.PaintRegistry.getInstance().applyPaint(tag, cachedSpeedPaint);
		}
		else
		{
			NightDaySwitchTask.PaintRegistry.getInstance().removePaint(tag);
		}
	}
	/**
	 * The 4 px margin keeps the text off the edges. For example, available 200, scale 0.9 and
	 * width 250 give 196 × 0.9 / 250 ≈ 0.706.
	 */
	public float computeScaledTextScale(float availableContentWidth, float textWidth)
	{
		return (availableContentWidth - 4.0F) * getTextScale() / textWidth;
	}
	public void ensureExtraPaint()
	{
		if(extraCachedPaint != null)
		{
			return;
		}
		extraCachedPaint = new Paint(extraSpeedPaint);
	}
	public Paint getSmallestExtraPaintText()
	{
		return PaintRegistry.getSmallestExtraPaint();
	}
	public Paint getSmallestPaintText()
	{
		return PaintRegistry.getSmallestPaint();
	}
	public abstract String getTextToMeasure();
	public float getTextScale()
	{
		return PilotBaseView.mainTextScale;
	}
	public float getTextWidth()
	{
		return speedPaint.measureText(getTextToMeasure());
	}
	public abstract int getWidthOfIconInPx();
	public boolean hasLeftIcon()
	{
		return false;
	}
	public abstract boolean shouldNarrowText();
	public boolean usesExtraPaint()
	{
		return false;
	}
	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		// Fitting runs before super.onLayout and uses the new width.
		setFontForDraw(right - left);
		super.onLayout(changed, left, top, right, bottom);
	}
	public void onPaintsChanged()
	{
	}
	@Override
	public void onPaintsInitialized()
	{
		ensureCachedPaint();
		// The extra copy is created only when usesExtraPaint is true at initialization. Later code
		// must null-check it, as setTheme does.
		if(usesExtraPaint())
		{
			ensureExtraPaint();
		}
	}
	public void ensureCachedPaint()
	{
		if(cachedSpeedPaint != null)
		{
			return;
		}
		// Copies speedPaint as initPaints configured it; setTheme applies the colour afterwards.
		cachedSpeedPaint = new Paint(speedPaint);
		onPaintsChanged();
	}
	public void setFontForDraw(int width)
	{
		// Resetting the scale first makes the measurement below independent of any earlier
		// narrowing.
		speedPaint.setTextScaleX(getTextScale());
		if(shouldNarrowText() || ScaleSettings.getScale() > 1.0F)
		{
			// Takes the width minus the paddings, and also minus the icon width in full view mode
			// or when a left icon exists. The scale only shrinks, and only when the text would
			// overflow.
			int availableContentWidth = width - getLeftPaddingOffset() - getRightPaddingOffset();
			if(fullViewMode || hasLeftIcon())
			{
				availableContentWidth -= getWidthOfIconInPx();
			}
			float textWidth = getTextWidth();
			if(textWidth > availableContentWidth)
			{
				float scale = computeScaledTextScale((float)availableContentWidth, textWidth);
				speedPaint.setTextScaleX(scale);
			}
		}
	}
	public void setTextAlign(Align align)
	{
		cachedSpeedPaint.setTextAlign(align);
		onPaintsChanged();
		speedPaint.setTextAlign(align);
	}
	@Override
	public void setTheme(PilotControlTheme theme)
	{
		// The copies are coloured before super.setTheme, whose updateCachedPaint then registers
		// cachedSpeedPaint by its new colour. cachedSpeedPaint must already exist at this point.
		cachedSpeedPaint.setColor(theme.getText());
		if(extraCachedPaint != null)
		{
			extraCachedPaint.setColor(theme.getTextExtra());
		}
		onPaintsChanged();
		super.setTheme(theme);
	}
	public static class PaintEntry
	{
		public boolean enabled;
		public Paint paint;

		public Paint getPaint()
		{
			return paint;
		}
		public boolean isEnabled()
		{
			return enabled;
		}
	}
	public static class PaintRegistry
	{
		public static HashMap<Class<? extends PilotUseNarrowFontView>, PilotUseNarrowFontView.PaintEntry>
			extraPaintEntries;
		public static HashMap<Class<? extends PilotUseNarrowFontView>, PilotUseNarrowFontView.PaintEntry>
			paintEntries;
		/**
		 * Returns the paint with the smallest text scale among the counted entries. It returns
		 * null for an empty map or when every entry is skipped. Ties keep the first entry found,
		 * in HashMap's unspecified order.
		 */
		public static Paint findSmallestPaint(HashMap<Class<? extends PilotUseNarrowFontView>, PilotUseNarrowFontView.PaintEntry> source)
		{
			Paint result = null;
			boolean isAppInLandscape = DisplayUtils.isAppInLandscape();
			for(PilotUseNarrowFontView.PaintEntry entry : source.values())
			{
				// enabled entries are skipped in landscape
				if(!entry.isEnabled() || !isAppInLandscape)
				{
					if(result == null)
					{
						result = entry.getPaint();
					}
					else if(entry.getPaint().getTextScaleX() < result.getTextScaleX())
					{
						result = entry.getPaint();
					}
				}
			}
			return result;
		}
		public static Paint getSmallestExtraPaint()
		{
			return findSmallestPaint(extraPaintEntries);
		}
		public static Paint getSmallestPaint()
		{
			return findSmallestPaint(paintEntries);
		}
		static
		{
			extraPaintEntries = new HashMap<>();
			paintEntries = new HashMap<>();
		}
	}
}
