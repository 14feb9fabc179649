/*
 * Abstract base for views that draw text at a scale, holding the text, its line count and the
 * paint subclasses draw with.
 */
package pl.galnovex.common.component.map;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.DisplayUtils;

public abstract class TextScaledView extends BaseView
{
    public String text = "";

    public int lineCount = 0;

    public Paint textPaint;

    public TextScaledView(Context context)
    {
        super(context);
    }

    @Override
    protected int getWidthId()
    {
        // Wide screens get the extended width resource, so the text has more room.
        if(DisplayUtils.isWideScreen())
        {
            return R.dimen.bottom_belt_scale_extended_w;
        }
        else
            return R.dimen.bottom_belt_scale_w;
    }

    public TextScaledView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TextScaledView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
}
