/*
 * Adds a text scale factor and a setter that lets the paint used for the text be supplied from
 * outside.
 */
package pl.galnovex.common.component.map;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

public abstract class TextScaledViewEx extends TextScaledView
{
    public float textScale = 1.f;

    public TextScaledViewEx(Context context)
    {
        super(context);
    }

    public void setTextPaint(Paint textPaint)
    {
        this.textPaint = textPaint;
    }


    public TextScaledViewEx(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TextScaledViewEx(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
}
