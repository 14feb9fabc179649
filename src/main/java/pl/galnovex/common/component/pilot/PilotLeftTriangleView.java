/*
 * Draws a right-pointing triangle with an inset inner triangle, in colours taken from whichever
 * theme is active. It holds a normal theme and a speed-exceeded theme. activeTheme follows
 * whichever of the two it currently equals, so replacing that theme also replaces the active one
 * and refreshes the two cached colours.
 */
package pl.galnovex.common.component.pilot;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;

import pl.galnovex.common.util.PrefKeys;

import pl.galnovex.common.component.pilot.theme.PilotControlThemes;
import unnamed.PilotControlTheme;

public class PilotLeftTriangleView extends PilotBaseView
{
	public String tag = PrefKeys.objectTag(this);
	public Paint trianglePaint;
	public int triangleWidth;
	public float[] outerPoints;
	public float[] innerPoints;
	public PilotControlTheme speedExceededTheme;
	public PilotControlTheme activeTheme;
	public int activeColor;
	public int activeAccentColor;

	public PilotLeftTriangleView(Context context)
	{
		super(context);
		initPaints();
	}

	@Override
	public void onAttachedToWindow()
	{
	}

	@Override
	public void initPaints()
	{
		super.initPaints();
		triangleWidth = toPixelsInt(12.0F);
		trianglePaint = new Paint();
		trianglePaint.setAntiAlias(true);
		trianglePaint.setSubpixelText(true);
		trianglePaint.setStrokeWidth(1.0F);
		trianglePaint.setStyle(Style.FILL);
		setClickable(true);
		PilotControlThemes greenColorScheme = PilotControlThemes.GREEN_BLACK;
		setTheme(greenColorScheme.createTheme());
		PilotControlThemes redColorTheme = PilotControlThemes.RED_BLACK;
		setSpeedExceededTheme(redColorTheme.createTheme());
		// After the green-black and red-black themes are set, the green one is active. This is
		// because setSpeedExceededTheme replaces activeTheme only when it equals the old
		// speed-exceeded theme.
		activeTheme = getTheme();
		PilotControlTheme activeTheme = this.activeTheme;
		if(activeTheme != null)
		{
			activeColor = activeTheme.getBottomBorder();
			activeAccentColor = this.activeTheme.getBackground();
		}
	}

	public void setSpeedExceededTheme(PilotControlTheme theme)
	{
		if(speedExceededTheme == activeTheme)
		{
			activeTheme = theme;
			if(activeTheme != null)
			{
				activeColor = activeTheme.getBottomBorder();
				activeAccentColor = activeTheme.getBackground();
			}
		}
		speedExceededTheme = theme;
	}

	@Override
	public void setTheme(PilotControlTheme theme)
	{
		// During super.initPaints both getTheme() and activeTheme are still null. The default
		// theme therefore becomes active here first, and the green theme replaces it afterwards.
		if(getTheme() == activeTheme)
		{
			activeTheme = theme;
			if(activeTheme != null)
			{
				activeColor = activeTheme.getBottomBorder();
				activeAccentColor = activeTheme.getBackground();
			}
		}
		super.setTheme(theme);
	}

	@Override
	public void drawContent(Canvas canvas)
	{
		outerPoints = new float[]
			{
				0.0F, 0.0F, triangleWidth, getHeight() / 2.0F, 0.0F, getHeight()
			};
		// The inner triangle reaches two thirds of the outer width and starts at x = -1. With
		// triangleWidth 24, its tip is at 16, which leaves an 8 px band of activeColor at the
		// point.
		innerPoints = new float[]
			{
				-1.0F, 0.0F, triangleWidth / 1.5F, getHeight() / 2.0F, -1.0F, getHeight()
			};
		Path path = new Path();
		path.moveTo(outerPoints[0], outerPoints[1]);
		path.lineTo(outerPoints[2], outerPoints[3]);
		path.lineTo(outerPoints[4], outerPoints[5]);
		trianglePaint.setColor(activeColor);
		canvas.drawPath(path, trianglePaint);
		path.reset();
		path.moveTo(innerPoints[0], innerPoints[1]);
		path.lineTo(innerPoints[2], innerPoints[3]);
		path.lineTo(innerPoints[4], innerPoints[5]);
		trianglePaint.setColor(activeAccentColor);
		canvas.drawPath(path, trianglePaint);
	}
}
