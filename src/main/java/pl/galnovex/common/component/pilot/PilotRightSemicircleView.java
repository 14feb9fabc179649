/*
 * Draws a circlePaint disc with a radius of half the height, centred on the right edge, so only
 * its left half lies inside the view. Attaching skips PilotBaseView's view-mode check.
 */
package pl.galnovex.common.component.pilot;

import android.content.Context;
import android.graphics.Canvas;

import pl.galnovex.common.util.PrefKeys;

public class PilotRightSemicircleView extends PilotBaseView
{
	public String tag = PrefKeys.objectTag(this);

	public PilotRightSemicircleView(Context context)
	{
		super(context);
		initPaints();
	}

	@Override
	public void onAttachedToWindow()
	{
	}

	@Override
	public void drawContent(Canvas canvas)
	{
		canvas.drawCircle(getWidth(), getHeight() / 2.0F, getHeight() / 2.0F, circlePaint);
	}
}
