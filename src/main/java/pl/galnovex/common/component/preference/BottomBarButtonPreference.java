/*
 * Builds a bottom-bar button from an inflated layout holding an image, a text label and two
 * background views. The constructor reads the icon and the label from styled attributes and starts
 * in the unselected look. A touch down switches the top background to the touched shape. A touch
 * up restores the selected or unselected look according to the selected flag, then fires
 * performClick. The label is shrunk horizontally on configuration and window-focus changes, when
 * the text view has a real width.
 */
package pl.galnovex.common.component.preference;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.DeviceType;
import pl.galnovex.common.util.DisplayUtils;

public class BottomBarButtonPreference extends RelativeLayout
{

    /**
     * Set only by showSelectedBackground and showUnselectedBackground. ACTION_UP reads it to undo
     * the touched look, so it must reflect the chosen state before the next touch.
     */
    public boolean selected = false;

    public ImageView image;
    public TextView describeText;

    public View bottomBackground;
    public View topBackground;

    public BottomBarButtonPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater layoutInflate = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated views become children of this layout; bindViews
        // needs that before its findViewById calls.
        layoutInflate.inflate(R.layout.bottom_bar_button_preference, this, true);
        this.setClickable(true);

        bindViews();

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.BottomBarButtonPreference);
        // TypedArray indices follow the attribute order of R.styleable.BottomBarButtonPreference:
        // position 1 is the icon and position 0 is the label.
        Drawable drawable = typedArray.getDrawable(1);
        image.setImageDrawable(drawable);

        String describe = typedArray.getString(0);
        describeText.setText(describe);
        typedArray.recycle();
        showUnselectedBackground();
    }

    public void showTouchedBackground()
    {
        topBackground
                .setBackgroundResource(R.drawable.bottom_bar_button_touched_background_shape);
    }

    /**
     * Shrinks only when the measured text is at least as wide as the view. The first pass applies
     * the ratio directly; each later pass lowers the scale by 0.05 and measures again. Example: a
     * view of 100 px and text of 125 px give a first scale of 0.8; if the remeasured width is
     * still 100 or more, the next pass uses 0.75.
     */
    public final void fitTextToWidth()
    {
        int viewWidth = describeText.getWidth();
        TextPaint textPaint = describeText.getPaint();
        float textWidth = textPaint.measureText(describeText.getText().toString());

        float datasetScalling = 1.0f;
        if (textWidth >= viewWidth)
        {
            float ratio = viewWidth / textWidth;
            datasetScalling = ratio;
        }
        float newTextScale = datasetScalling;

        // Shrink the text horizontally until it fits the view width
        while (textWidth >= viewWidth)
        {
            describeText.setTextScaleX(newTextScale);
            textPaint = describeText.getPaint();
            textWidth = textPaint.measureText(describeText.getText().toString());
            newTextScale -= 0.05f;
        }
    }

    public String getDescribe()
    {
        return describeText.getText().toString();
    }

    public final void bindViews()
    {
        image = (ImageView)findViewById(R.id.pref_image);
        describeText = (TextView)findViewById(R.id.pref_describe);
        bottomBackground = findViewById(R.id.pref_bottom_background);
        topBackground = findViewById(R.id.pref_top_background);

        // Runs in the constructor before the styled label is set. The size for device type 3
        // therefore applies from the first display.
        if (DeviceType.getInstance().getType() == 3)
        {
            describeText.setTextSize(DisplayUtils.toPixels(20.0F));
        }
    }

    public void showUnselectedBackground()
    {
        topBackground
                .setBackgroundResource(R.drawable.bottom_bar_button_unselected_background_shape);
        bottomBackground.setBackgroundResource(R.drawable.bottom_bar_button_unselected_shape);
        selected = false;
    }

    public void showSelectedBackground()
    {
        topBackground
                .setBackgroundResource(R.drawable.bottom_bar_button_selected_background_shape);
        bottomBackground.setBackgroundResource(R.drawable.bottom_bar_button_selected_shape);
        selected = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        // Recomputes the label scale before the framework handles the change.
        fitTextToWidth();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // A disabled button still consumes the event, but it changes no background and fires no
        // click.
        if (!isEnabled())
            return true;

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                showTouchedBackground();
                invalidate();
                // Returning true on ACTION_DOWN is what makes the view receive the matching
                // ACTION_UP.
                return true;
            case MotionEvent.ACTION_UP:
                if (selected)
                {
                    showSelectedBackground();
                } else
                {
                    showUnselectedBackground();
                }
                invalidate();
                // The click fires after the background is restored, so a listener that switches
                // the look, for example with showSelectedBackground, has the final say.
                performClick();
                return true;
        }
        // Other actions, including MOVE and CANCEL, return false and leave the background
        // unchanged.
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus)
    {
        fitTextToWidth();
        super.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * @param describe the describe to set
     */
    public void setDescribe(String describe)
    {
        describeText.setText(describe);
    }
}
