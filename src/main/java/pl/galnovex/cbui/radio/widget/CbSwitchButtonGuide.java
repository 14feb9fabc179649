/*
 * Paints guide bars in the space around another view, found by id through setTracked. Each draw
 * picks a vertical or horizontal layout from the canvas shape, reads the tracked view's size and
 * translation along that axis, and fills the gap at each enabled end, less spacingPx, with a
 * lightPaint half and a darkPaint half. Nothing is drawn while no tracked view is set.
 */
package pl.galnovex.cbui.radio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

public class CbSwitchButtonGuide
    extends View
{
    public Paint lightPaint;
    public Paint darkPaint;
    public float density;

    public View trackedView;
    public float spacingPx;
    public boolean incrementGuide = true;
    public boolean decrementGuide = true;

    public CbSwitchButtonGuide(Context context)
    {
        super(context);
        init();
    }

    public CbSwitchButtonGuide(Context context,
                               AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public CbSwitchButtonGuide(Context context,
                               AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        if(trackedView == null){ return; }

        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // Taller than wide counts as vertical; a square canvas uses the horizontal layout.
        boolean isVertical = (width < height);

        float trackedViewTranslation = isVertical ? trackedView.getTranslationY() : trackedView.getTranslationX();
        int trackedViewSize = isVertical ? trackedView.getHeight() : trackedView.getWidth();
        int viewSize = isVertical ? height : width;
        // Gap on each side of a centred tracked view minus the spacing; the halving is integer
        // division. Example: viewSize 300, tracked size 100 and spacingPx 6 give 100 - 6 = 94.
        float size = (viewSize - trackedViewSize)/2 - spacingPx;

        if(isVertical)
        {
            // Vertical: the increment guide fills the top from 0 to size plus the translation,
            // with the light half on the left, so it grows as the tracked view moves down.
            if(incrementGuide)
            {
                canvas.drawRect(
                        0,
                        0,
                        width/2,
                        size + trackedViewTranslation,
                        lightPaint
                );
                canvas.drawRect(
                        width/2,
                        0,
                        width,
                        size + trackedViewTranslation,
                        darkPaint
                );
            }

            if(decrementGuide)
            {
                // The bottom bar's top edge shifts by the same translation, keeping the gap to the
                // tracked view the same at both ends.
                canvas.drawRect(
                        0,
                        height-size + trackedViewTranslation,
                        width/2,
                        height,
                        lightPaint
                );
                canvas.drawRect(
                        width/2,
                        height-size + trackedViewTranslation,
                        width,
                        height,
                        darkPaint
                );
            }
        }
        else
        {
            // Horizontal: decrement sits at the left end and increment at the right, each with a
            // light top half and dark bottom half.
            if(decrementGuide)
            {
                canvas.drawRect(
                        0,
                        0,
                        size + trackedViewTranslation,
                        height/2,
                        lightPaint
                );
                canvas.drawRect(
                        0,
                        height/2,
                        size + trackedViewTranslation,
                        height,
                        darkPaint
                );
            }

            if(incrementGuide)
            {
                canvas.drawRect(
                        width-size + trackedViewTranslation,
                        0,
                        width,
                        height/2,
                        lightPaint
                );
                canvas.drawRect(
                        width-size + trackedViewTranslation,
                        height/2,
                        width,
                        height,
                        darkPaint
                );
            }
        }
    }

    public final void init()
    {
        density = getResources().getDisplayMetrics().density;
        lightPaint = new Paint();
        lightPaint.setColor(Color.WHITE);
        darkPaint = new Paint();
        darkPaint.setColor(Color.BLACK);
        // Needs density from the line above; the default spacing is 3 dp.
        setSpacingDp(3.0f);
    }

    public void setDarkColor(int color)
    {
        darkPaint.setColor(color);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void setDecrementGuide(boolean decrementGuide)
    {
        // Neither guide flag redraws the view; the change shows on the next draw.
        this.decrementGuide = decrementGuide;
    }

    public void setIncrementGuide(boolean incrementGuide)
    {
        this.incrementGuide = incrementGuide;
    }

    public void setLightColor(int color)
    {
        lightPaint.setColor(color);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void setTracked(int id)
    {
        // Looks up from the root view; a missing id leaves trackedView null, which stops drawing.
        this.trackedView = getRootView().findViewById(id);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void setSpacingDp(float value)
    {
        // Uses density cached in init; e.g. 3 dp at density 2.0 gives 6 px. No redraw is
        // requested.
        this.spacingPx = value * this.density;
    }
}
