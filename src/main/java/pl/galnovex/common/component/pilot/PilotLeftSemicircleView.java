/*
 * Draws half of a circlePaint disc. The circle has a radius of half the height and is centred on
 * the left edge, so only its right half lies inside the view.
 */
package pl.galnovex.common.component.pilot;

import android.content.Context;
import android.graphics.Canvas;

import pl.galnovex.common.util.PrefKeys;

public class PilotLeftSemicircleView extends PilotBaseView
{
	public String tag = PrefKeys.objectTag(this);

	public PilotLeftSemicircleView(Context context)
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
		canvas.drawCircle(0.0F, getHeight() / 2.0F, getHeight() / 2.0F, circlePaint);
	}
}
