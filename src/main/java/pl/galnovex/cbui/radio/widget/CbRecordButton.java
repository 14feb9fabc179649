/*
 * Image button that reflects a timed recording. setRecording animates scale and padding over 100
 * ms between normal and recording values and, when that ends, recolours the button; during
 * recording setRecordMillis moves the scale from recordingScale back to 1.0 as time passes,
 * recolours and asks for a redraw, and onDraw shows the seconds left as centred text. updateColor
 * picks the tint from the recording flag, the remaining time and whether activeChannel is
 * RadioChannel.Unknown. Views added with setSyncScaleWith follow every scale change.
 * setRecordMillis divides by recordMaxMillis, so that needs a positive value while recording.
 */
package pl.galnovex.cbui.radio.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import java.util.ArrayList;

import unnamed.RadioChannel;
import androidx.core.view.ViewCompat;

public class CbRecordButton
    extends AppCompatImageButton
{
    /**
     * True while the setRecording animation runs; setRecordMillis leaves the scale alone until it
     * ends so the two do not both set it.
     */
    public boolean animating;
    public boolean recording;
    public float recordingScale;
    /**
     * For both paddings, -1 means not set: setRecording then animates scale only and leaves the
     * padding untouched.
     */
    public int recordingPadding = -1;
    public int normalPadding = -1;

    public int normalColor;
    public int offColor;
    public int recordNormalColor;
    public int recordFinishingColor;

    /**
     * Full recording length and elapsed time in ms; their difference drives the countdown text,
     * the scale and the switch to the finishing colour.
     */
    public int recordMaxMillis;
    public int recordMillis;

    public final ArrayList<View> syncScaleViews   = new ArrayList<>();

    public RadioChannel activeChannel = RadioChannel.Factory.create();

    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Last colour given to setColorFilter; it starts at 0, so a first computed colour of 0 is
     * never applied.
     */
    public int currentColor = 0;

    public CbRecordButton(Context context)
    {
        super(context);
        initPaint();
    }

    public CbRecordButton(Context context,
                          AttributeSet attrs)
    {
        super(context, attrs);
        initPaint();
    }

    public CbRecordButton(Context context,
                          AttributeSet attrs,
                          int defStyle)
    {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint()
    {
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setActiveChannel(RadioChannel activeChannel)
    {
        this.activeChannel = activeChannel;
        updateColor();
    }

    public void setNormalColor(int normalColor)
    {
        this.normalColor = normalColor;
    }

    /**
     * Rounds to whole pixels; shown at once only when not recording, otherwise it waits for
     * setRecording(false) to animate to it.
     */
    public void setNormalPadding(float normalPadding)
    {
        this.normalPadding = Math.round(normalPadding);
        if(!recording) {setPadding(this.normalPadding);}
    }

    public void setNormalPaddingDp(float normalPaddingDp)
    {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Converts dp to px, e.g. 8 dp at density 2.0 gives 16 px.
        this.setNormalPadding(metrics.density * normalPaddingDp);
    }

    public void setOffColor(int offColor)
    {
        this.offColor = offColor;
    }

    public void setPadding(int padding)
    {
        super.setPadding(
                padding,
                padding,
                padding,
                padding
        );
    }

    public void setRecordFinishingColor(int finishingColor)
    {
        this.recordFinishingColor = finishingColor;
    }

    public void setRecordMaxMillis(int recordMaxMillis)
    {
        this.recordMaxMillis = recordMaxMillis;
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void setRecordMillis(int recordMillis)
    {
        if (!this.animating && this.recording)
        {
            // Example: recordingScale 1.5, recordMaxMillis 10000 and recordMillis 4000 give 1 +
            // 0.5 * 0.6 = 1.3; at recordMillis 0 the scale equals recordingScale.
            float scaleDiff = this.recordingScale - 1.0f;
            float scaleIn = (float) (this.recordMaxMillis - recordMillis) / (float) this.recordMaxMillis;
            setScaleXY(
                    1.0f + scaleDiff * scaleIn
            );
        }

        this.recordMillis = recordMillis;
        // Called on every update, so the colour can change mid-recording without another
        // setRecording call.
        updateColor();
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void setRecordNormalColor(int recordNormalColor)
    {
        this.recordNormalColor = recordNormalColor;
    }

    public void setRecording(boolean recording)
    {
        this.recording = recording;
        if(this.animating && getAnimation()!=null){ getAnimation().cancel(); }
        // Animations start from the current scale and left padding, not from fixed values.
        float from = getScaleX();
        float to = recording ? recordingScale  : 1.0f;
        int fromPadding = getPaddingLeft();
        int toPadding = (recording) ? recordingPadding : normalPadding;
        ValueAnimator paddingAnimator = (toPadding == -1) ? null : ValueAnimator.ofInt(fromPadding,toPadding);

        if(paddingAnimator != null)
        {
            paddingAnimator.addUpdateListener(
                    valueAnimator -> applyAnimatedPadding((ValueAnimator) valueAnimator)
            );
            paddingAnimator.setDuration(100L);
        }

        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(from, to);
        scaleAnimator.addUpdateListener(
                valueAnimator -> applyAnimatedScale((ValueAnimator) valueAnimator)
        );
        scaleAnimator.setDuration(100L);

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setTarget(this);
        AnimatorSet.Builder builder = animatorSet.play(scaleAnimator);
        if(paddingAnimator !=null){builder.with(paddingAnimator); }
        // Set before start and cleared in onAnimationEnd, which then calls updateColor, so the
        // colour changes only after the 100 ms animation.
        this.animating = true;
        animatorSet.addListener(
                new AnimatorListenerAdapter()
                {
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        setAnimating(CbRecordButton.this, false);
                        animatorSet.removeListener(this);
                        finishRecordingAnimation(CbRecordButton.this);
                    }
                }
        );
        animatorSet.start();
    }

    public void setRecordingPadding(float recordingPadding)
    {
        this.recordingPadding = Math.round(recordingPadding);
        // Shown at once only while recording.
        if(recording) {setPadding(this.recordingPadding);}
    }

    public void setRecordingPaddingDp(float recordingPaddingDp)
    {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        this.setRecordingPadding(metrics.density * recordingPaddingDp);
    }

    public void setRecordingScale(float recordingScale)
    {
        this.recordingScale = recordingScale;
    }

    public void setScaleXY(float scale)
    {
        super.setScaleX(scale);
        super.setScaleY(scale);
        for (View syncScaleView : syncScaleViews)
        {
            syncScaleView.setScaleX(scale);
            syncScaleView.setScaleY(scale);
        }
    }

    /**
     * Replaces any earlier synced view; an id not found under getRootView leaves the list empty,
     * so the target must already be in this view's tree.
     */
    public void setSyncScaleWith(int id)
    {
        syncScaleViews.clear();
        View view = getRootView().findViewById(id);
        if (view != null)
        {
            syncScaleViews.add(view);
        }
    }

    public void setTextBold(boolean bold)
    {
        Typeface typeface = textPaint.getTypeface();
        if(typeface==null) {typeface = Typeface.DEFAULT;}
        int currentStyle = typeface.getStyle();
        // Toggles only the BOLD bit and keeps italic: BOLD_ITALIC with bold false becomes ITALIC.
        int newStyle = (bold)
                ? currentStyle | Typeface.BOLD
                : currentStyle & (~ Typeface.BOLD);
        textPaint.setTypeface(Typeface.create(typeface,newStyle));
    }

    public void setTextColor(int textColor)
    {
        textPaint.setColor(textColor);
    }

    public void setTextFont(String fontName)
    {
        Typeface typeface = textPaint.getTypeface();
        if(typeface==null) {typeface = Typeface.DEFAULT;}
        int currentStyle = typeface.getStyle();
        // Keeps the current style, such as bold, while switching family by name.
        textPaint.setTypeface(Typeface.create(fontName,currentStyle));
    }

    public void setTextSize(float size)
    {
        textPaint.setTextSize(size);
    }

    public void setTextSizeDp(float textSizeDp)
    {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        this.setTextSize(metrics.density * textSizeDp);
    }

    /**
     * Static hooks called from the anonymous listener in setRecording.
     */
    public static void setAnimating(CbRecordButton cbRecordButton, boolean value)
    {
        cbRecordButton.animating = value;
    }

    public final void applyAnimatedPadding(ValueAnimator animator)
    {
        int value = (int) animator.getAnimatedValue();
        setPadding(value);
    }

    public final void applyAnimatedScale(ValueAnimator animator)
    {
        float value = (float) animator.getAnimatedValue();
        setScaleXY(value);
    }

    public static void finishRecordingAnimation(CbRecordButton cbRecordButton)
    {
        cbRecordButton.updateColor();
    }

    /**
     * Calls setColorFilter only when the colour differs from currentColor, so repeated ticks with
     * the same colour do nothing. Example: recordMaxMillis 30000 and recordMillis 27500 leave 2500
     * ms, under 3000, so recordFinishingColor is used.
     */
    public final void updateColor()
    {
        int color;

        if(recording)
        {
            // Switch to the finishing color for the last three seconds of recording
            int millisLeft = this.recordMaxMillis - this.recordMillis;
            if(millisLeft < 3000)
            {
                color = this.recordFinishingColor;
            }
            else
            {
                color = this.recordNormalColor;
            }
        }
        else
        {
            // Not recording: offColor when the active channel is RadioChannel.Unknown, normalColor
            // otherwise.
            if(activeChannel instanceof RadioChannel.Unknown)
            {
                color = this.offColor;
            }
            else
            {
                color = this.normalColor;
            }
        }

        if(color!=this.currentColor)
        {
            setColorFilter(color);
            this.currentColor = color;
        }
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if(!recording){return;}
        // Centre of the view; width/2 is integer division before widening to float.
        float x = getWidth()/2;
        float y = getHeight()/2;

        // Text is drawn from its baseline, so shifting by half of descent plus ascent (ascent is
        // negative) puts the text's vertical centre on y.
        float textY = (y - (textPaint.descent()+textPaint.ascent())/2f);

        int millisLeft = this.recordMaxMillis - this.recordMillis;
        // Rounds the remaining time up to whole seconds: 2500 ms shows 3, 1000 shows 1 and 0 shows
        // 0.
        String text = Integer.toString(((millisLeft + 999) / 1000));

        canvas.drawText(
                text,
                (int) x,
                (int) textY,
                textPaint
        );
    }
}
