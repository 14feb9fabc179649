/*
 * Shows a coloured message banner whose text is shrunk, cut with an ellipsis or wrapped to fit the
 * width it gets, and shows or hides it with a fade and vertical-scale animation. Callers pass the
 * text, a type that supplies the colours, a listener and a duration to showInfo. showInfo resets
 * the text state, sets the auto-hide time and requests layout, after which measureWidth picks a
 * single-line or multi-line form and drawContent draws it. The state field, applyState, show and
 * hide control visibility, and hideRunnable posted on the main-loop handler ends timed messages. A
 * message given while a hide animation runs is kept in the pending fields and shown when that
 * animation ends.
 */
package pl.galnovex.common.component.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import pl.galnovex.automapa.R;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.autoradar.view.AutoRadarPatrolView;
import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.util.DisplayUtils;
import pl.galnovex.common.util.PrefKeys;

import unnamed.BundleCallback;
import unnamed.FeatureFlags;
import unnamed.LogUtils2;
import unnamed.PopupLevel;
import unnamed.PopupType;
import unnamed.PilotControls;
import unnamed.ScaleSettings;

/**
 * Implements BundleCallback through onResult and the patrol visibility listener through
 * onVisibilityChanged.
 */
public class PopupInfoView extends BaseView implements  BundleCallback, AutoRadarPatrolView.VisibilityListener
{

    /**
     * applyState maps NO and YES to hide and show without animation, and the _ANIMATED values to
     * the animated forms.
     */
    public enum ViewState
    {
        NO, NO_ANIMATED, YES, YES_ANIMATED;
    }

    /**
     * While true, applyState always runs an animated hide, whatever state holds.
     */
    public boolean forceHidden;

    public static final String TAG = PrefKeys.classTag(PopupInfoView.class);

    public static final String KEY_TEXT = PopupInfoView.class.getSimpleName()+".MSG";

    /**
     * onResult stores shownListener under this key.
     */
    public static final String KEY_TYPE = PopupInfoView.class.getSimpleName()+".MT";

    public static final String KEY_DURATION = PopupInfoView.class.getSimpleName()+".PD";

    public static final String KEY_SHOWN = PopupInfoView.class.getSimpleName()+".SHOWN";

    public static final String KEY_AUTO_HIDE_AT = PopupInfoView.class.getSimpleName()+".AHAT";

    public static final String KEY_SINGLE_LINE = PopupInfoView.class.getSimpleName()+".SL";

    /**
     * Runs hideRunnable; each show path calls removeCallbacks before posting, so an earlier hide
     * time is replaced rather than added.
     */
    public Handler handler = GpsStateAwareApplication.mainloopHandler;

    public String text;

    /**
     * 1 selects single-line drawing; measureHeight multiplies the base height by this value.
     */
    public int lineCount = 1;

    public boolean singleLine = true;

    /**
     * Shrink factor set by fitTextWidth, lowered in steps of 0.02 and not taken below about 0.80.
     */
    public float textScale = 1.0f;

    public float viewScale = 1.0f;

    /**
     * Width of "..." at the current text size, added while measureWidth trims the single-line
     * text.
     */
    public int ellipsisWidth;

    /**
     * Seconds; kept only for a show that has to wait for a running hide animation.
     */
    public float duration;

    public PopupType shownInfo;

    public PopupLevel shownListener;

    public PopupType pendingInfo;

    public PopupLevel pendingListener;

    /**
     * Uptime in milliseconds at which the banner hides; 0 means it stays until hidden some other
     * way.
     */
    public long autoHideAt;

    public TextPaint textPaint;

    /**
     * Copy of text that measureWidth may cut and end with "..."; drawSingleLine draws this copy,
     * not text itself.
     */
    public StringBuilder textBuilder;

    /**
     * Wrapped layout built by measureWidth for multi-line text, null in single-line mode.
     */
    public StaticLayout tl;

    /**
     * True only while the hide animation runs; hide sets it and its animation end clears it.
     */
    public volatile boolean animating = false;

    /**
     * Set by show when it is called during a hide animation, so the pending message is shown once
     * that animation ends.
     */
    public volatile boolean pendingShow = false;

    public String pendingText;

    /** NO - gone, YES - visible */
    public ViewState state = ViewState.NO;

    public boolean hasLeftBar;

    public boolean hasRightBar;

    public boolean usePatrolMargin;

    public boolean patrolVisible;

    /**
     * Width of the patrol view plus its horizontal margins, set by onVisibilityChanged.
     */
    public int patrolWidth;

    public int marginLeft;

    public int patrolMargin;

    public boolean pendingRedraw = false;

    public PopupInfoView(Context context)
    {
        super(context);
        initPaint3();
    }

    /**
     * Bold, white, anti-aliased and centred; the size is set later by updateTextSize from the two
     * scale factors.
     */
    public void initPaint3()
    {
        textPaint = new TextPaint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG|Paint.SUBPIXEL_TEXT_FLAG);

        textPaint.setTextAlign(Paint.Align.CENTER);

        textBuilder = new StringBuilder();
    }

    @Override
    public int getHeightId()
    {
        return R.dimen.upper_belt_h;
    }

    /**
     * Goes through applyState, so forceHidden is still honoured when the timer fires.
     */
    public final Runnable hideRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            state = ViewState.NO_ANIMATED;
            applyState();
        }
    };

    /**
     * forceHidden takes priority over state, so the view stays hidden while it is set.
     */
    public final void applyState()
    {
        if(forceHidden)
        {
            hide(true);
        }
        else
        {
            switch (state)
            {
                case NO:
                    hide(false);
                    break;
                case NO_ANIMATED:
                    hide(true);
                    break;
                case YES:
                    show(false);
                    break;
                case YES_ANIMATED:
                    show(true);
                    break;
            }
        }
    }


    public void showAnimated()
    {
        state = ViewState.YES_ANIMATED;
        applyState();
    }

    /**
     * Left margin is non-zero only in landscape with the pilot option visible and auto radar
     * enabled. Example with the feature flag on, a side bar, marginLeft 40, usePatrolMargin with
     * patrolMargin 60 and a visible patrol 100 wide: max(40, 60) + 100 = 160. With the flag off, a
     * side bar gives marginLeft and no side bar gives 0.
     */
    public void updateLayoutMargins()
    {
        boolean isRadarOn = Automapa.isAutoRadarEnabled();

        boolean isPilotOn =  PilotControls.getPilotOption().isVisible();

        boolean hasSideBar = hasLeftBar || hasRightBar;

        int marginLeft = 0;
        if (DisplayUtils.isAppInLandscape() && isPilotOn && isRadarOn)
        {
            if(FeatureFlags.isEnabled() || !hasSideBar)
            {
                marginLeft = 0;

                if(FeatureFlags.isEnabled())
                {
                    if(hasSideBar)
                    {
                        marginLeft = this.marginLeft;
                    }

                    marginLeft = Math.max(marginLeft, usePatrolMargin ? patrolMargin : 0);

                    if (patrolVisible)
                    {
                        marginLeft += patrolWidth;
                    }
                }
            }
            else
            {
                marginLeft = this.marginLeft;
            }
        }

        // Only margin-capable params are changed; the top margin is set to 0 and the right and
        // bottom margins are kept.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if(lp instanceof ViewGroup.MarginLayoutParams)
        {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)lp;
            mlp.setMargins(marginLeft, 0, mlp.rightMargin, mlp.bottomMargin);
            setLayoutParams(mlp);
        }

    }


    /**
     * When the view is not yet visible, it is shown and the auto-hide is scheduled; the animated
     * form posts the hide 500 ms later, to cover the animation time. A non-zero autoHideAt that
     * has already passed hides the view at once.
     */
    public final synchronized void show(boolean animate)
    {

        if(getVisibility() != View.VISIBLE)
        {
            setVisibility(VISIBLE);

            pendingShow = false;
            animating = false;

            if(animate)
            {
                // Applies the current global scale before the view grows in.
                setScale(ScaleSettings.getScale());

                AnimationSet as = new AnimationSet(true);

                Animation a1 = new AlphaAnimation(0,1);
                // Keeps the width and grows the height from 0 to full about the default top-left
                // pivot.
                Animation a2 = new ScaleAnimation(1, 1, 0, 1);
                as.addAnimation(a1);
                as.addAnimation(a2);
                as.setDuration(500);

                as.setAnimationListener(new Animation.AnimationListener()
                {
                    public void onAnimationStart(Animation melbourne)
                    {
                    }

                    public void onAnimationEnd(Animation melbourne)
                    {
                        long now = SystemClock.uptimeMillis();
                        if (autoHideAt > now)
                        {
                            PopupInfoView.this.handler.removeCallbacks(hideRunnable);
                            PopupInfoView.this.handler.postAtTime(hideRunnable, autoHideAt+500);
                        }
                        else if(autoHideAt != 0)
                        {
                            state = ViewState.NO_ANIMATED;
                            applyState();
                        }
                    }

                    public void onAnimationRepeat(Animation melbourne)
                    {
                    }
                });
                startAnimation(as);
            }
            else
            {
                long now = SystemClock.uptimeMillis();
                if (autoHideAt > now)
                {
                    PopupInfoView.this.handler.removeCallbacks(hideRunnable);
                    PopupInfoView.this.handler.postAtTime(hideRunnable, autoHideAt);
                }
                else if(autoHideAt != 0)
                {
                    state = ViewState.NO_ANIMATED;
                    applyState();
                }
            }
        }
        else
        {
            // Already visible: during a hide animation, only the show request is recorded;
            // otherwise the hide timer is rescheduled.
            if(animating)
            {
                pendingShow = true;
            }
            else
            {
                long now = SystemClock.uptimeMillis();
                if (autoHideAt > now)
                {
                    PopupInfoView.this.handler.removeCallbacks(hideRunnable);
                    PopupInfoView.this.handler.postAtTime(hideRunnable, autoHideAt);
                }
                else if(autoHideAt != 0)
                {
                    state = ViewState.NO_ANIMATED;
                    applyState();
                }
            }
        }

    }


    public final void drawSingleLine(final Canvas canvas)
    {

        textPaint.setTextAlign(Paint.Align.CENTER);
        // Centres the text vertically, because ascent is negative: with height 40, ascent -15 and
        // descent 5, y = 20 - (-10)/2 = 25.
        final float y = getHeight() / 2.0f - (textPaint.descent() + textPaint.ascent()) / 2;

        if (textBuilder.length() > 0)
            canvas.drawText(textBuilder.toString(), getWidth() / 2, y, textPaint);
    }

    public final void updateTextSize()
    {
        // Text height is three quarters of the base height times both scales: base 40 at scales 1
        // and 1 gives 30 px.
        textPaint.setTextSize(textScale * 0.75f * viewScale * getBaseHeight());

        ellipsisWidth = (int) this.textPaint.measureText("...");

    }

    /**
     * Measures text plus "aa" plus horizontal padding against maxWidth, or 70% of it in landscape,
     * and lowers textScale by 0.02 until it fits or the scale reaches about 0.80. It returns the
     * last measured width, which may still be over the limit; measureWidth uses that to choose
     * wrapping.
     */
    public final int fitTextWidth(int maxWidth)
    {
        this.textScale = 1.f;
        updateTextSize();
        textPaint.setTextAlign(Paint.Align.CENTER);

        int textWidth = (int) Math.ceil(textPaint.measureText(text + "aa")) + getPaddingLeft() + getPaddingRight();

        final float maxWidthRatio = DisplayUtils.isAppInLandscape() ? 0.7f : 1.f;

        if(textWidth > (int)(maxWidth * maxWidthRatio))
        {
            while(textWidth > (int)(maxWidth * maxWidthRatio))
            {
                if(this.textScale > 0.80f)
                {
                    this.textScale -= 0.02f;

                    updateTextSize();

                    textWidth = (int) Math.ceil(textPaint.measureText(text + "aa")) + getPaddingLeft() + getPaddingRight();
                }
                else
                {
                    break;
                }
            }
        }

        return textWidth;
    }

    /**
     * Acts only under the feature flag and only when the patrol visibility actually changes, then
     * recomputes the left margin with the new patrol width.
     */
    @Override
    public void onVisibilityChanged(AutoRadarPatrolView radarView, boolean visible)
    {
        if(FeatureFlags.isEnabled() && patrolVisible != visible)
        {
            patrolVisible = visible;

            ViewGroup.LayoutParams lp = radarView.getLayoutParams();

            int widthMargins = 0;

            if(lp instanceof ViewGroup.MarginLayoutParams)
            {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)lp;

                widthMargins += mlp.leftMargin + mlp.rightMargin;
            }

            patrolWidth = radarView.getWidth() + widthMargins;

            updateLayoutMargins();

        }
    }

    /**
     * Widest wrapped line; drawMultiLine centres the layout using this width rather than the
     * layout width.
     */
    public int maxLineWidth = 0;
    @Override
    public int measureWidth(int parentWidth)
    {
        if(text == null)
        {
            return super.measureWidth(parentWidth);
        }

        int maxWidth = MeasureSpec.getSize(parentWidth);

        int specMode = MeasureSpec.getMode(parentWidth);

        int textWidth = fitTextWidth(maxWidth);

        boolean fitsSingleLine = textWidth <= maxWidth;

        int result;
        if(!singleLine && !fitsSingleLine)
        {
            // Wrapped text is laid out at full scale, because the shrinking done by fitTextWidth
            // is undone here.
            this.textScale = 1.f;
            updateTextSize();

            textPaint.setTextAlign(Paint.Align.LEFT);

            tl = new StaticLayout(text, textPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);

            lineCount = tl.getLineCount();

            result = tl.getWidth();

            if(result < maxWidth/2)
            {
                result = maxWidth/2;
            }

            int lMaxWidth = 0;
            for (int i = 0; i < tl.getLineCount(); i++)
            {
                lMaxWidth = Math.max(lMaxWidth, (int)tl.getLineWidth(i));
            }
            maxLineWidth = lMaxWidth;

            LogUtils2.logDebugMessage(TAG, String.format("multi line measureWidth: measureSpec=%s textWidth=%d@%d%% maxWidth=%d lines=%d", MeasureSpec.toString(parentWidth), maxLineWidth, (int)(textScale*100), maxWidth, lineCount));

            // An exact spec overrides the computed width.
            if (specMode == MeasureSpec.EXACTLY)
            {
                result = maxWidth;
            }


        }
        else
        {

            // Dropping the layout and forcing one line makes drawContent take the single-line
            // path.
            tl = null;
            lineCount = 1;

            // Clamps the width between half and all of maxWidth: maxWidth 1000 with textWidth 300
            // gives 500.
            result = Math.min(textWidth, maxWidth);

            result = Math.max(result, maxWidth/2);

            LogUtils2.logDebugMessage(TAG, String.format("single line measureWidth: measureSpec=%s textWidth=%d@%d%% maxWidth=%d", MeasureSpec.toString(parentWidth), textWidth, (int)(textScale*100), maxWidth));


            // Trims against result without padding. For example, with result 500 and text 520
            // wide, characters are removed until the rest plus ellipsisWidth is under 500, then
            // "..." is added. The cut stays in textBuilder until the next showInfo refills it.
            if (textBuilder.length() > 0 && result > 0)
            {
                // Drop trailing characters until the text, with an ellipsis, fits
                boolean ellipsisPresent = false;
                boolean retry;
                do
                {
                    retry = false;
                    int length = (int) this.textPaint.measureText(textBuilder.toString()) + (ellipsisPresent? ellipsisWidth : 0);

                    if (length >= result)
                    {
                        textBuilder.deleteCharAt(textBuilder.length() - 1);
                        retry = true;
                        ellipsisPresent = true;
                    }
                }
                while (retry);

                if (ellipsisPresent)
                {
                    textBuilder.append("...");
                }
            }

            switch (specMode)
            {
                case MeasureSpec.EXACTLY:
                    result = maxWidth;
                    break;
                case MeasureSpec.AT_MOST:
                    break;
                case MeasureSpec.UNSPECIFIED:
                    break;
            }

        }

        return result;
    }

    /**
     * Left-aligned lines are drawn as one block, centred both ways within the view.
     */
    public final void drawMultiLine(Canvas canvas)
    {
        canvas.save();

        textPaint.setTextAlign(Paint.Align.LEFT);

        final int width = maxLineWidth;

        if(tl == null)
        {
            return;
        }
        final int height = tl.getHeight();

        canvas.translate(
                getWidth()/2 -width/2,
                getHeight()/2 - height/2);

        tl.draw(canvas);

        canvas.restore();
    }

    @Override
    public void onResult(Bundle bundle)
    {
        bundle.putString(KEY_TEXT, text);
        bundle.putSerializable(KEY_TYPE, shownInfo);
        bundle.putSerializable(KEY_DURATION, shownListener);
        bundle.putBoolean(KEY_SHOWN, !animating && getVisibility() == View.VISIBLE || pendingShow);
        bundle.putLong(KEY_AUTO_HIDE_AT, autoHideAt);
        bundle.putBoolean(KEY_SINGLE_LINE, singleLine);
    }


    /**
     * Acts only on a visible view; a hide requested during a running hide animation just cancels
     * any pending show.
     */
    public final synchronized void hide(boolean animate)
    {
        if(getVisibility() == View.VISIBLE && !animating)
        {

            if(animate)
            {
                AnimationSet as = new AnimationSet(true);
                Animation a1 = new AlphaAnimation(1, 0);
                Animation a2 = new ScaleAnimation(1, 1, 1, 0);
                as.addAnimation(a1);
                as.addAnimation(a2);
                as.setDuration(500);

                as.setAnimationListener(new Animation.AnimationListener()
                {
                    public void onAnimationStart(Animation melbourne)
                    {
                    }

                    public void onAnimationEnd(Animation melbourne)
                    {
                        // After the fade, the view is hidden, and any message that waited for the
                        // animation is applied and shown with animation.
                        setVisibility(GONE);
                        synchronized (PopupInfoView.this)
                        {
                            animating = false;
                            if (pendingShow)
                            {
                                // animating is already false here, so showInfo applies the pending
                                // message directly instead of storing it again.
                                showInfo(pendingText, pendingInfo, pendingListener, duration, singleLine);

                                pendingText = null;
                                pendingInfo = null;
                                pendingListener = null;
                                duration = 0f;

                                state = ViewState.YES_ANIMATED;
                                applyState();
                            }
                        }
                    }

                    public void onAnimationRepeat(Animation melbourne)
                    {
                    }
                });
                // Set before the animation starts, so showInfo calls made during the fade go to
                // the pending fields.
                animating = true;
                pendingShow = false;
                startAnimation(as);
            }
            else
            {
                setVisibility(GONE);
                animating = false;
                pendingShow = false;
            }
        }
        else if(getVisibility() == View.VISIBLE && animating)
        {
            pendingShow = false;
        }
    }

    /**
     * The left margin is refreshed first. During a hide animation the message is only stored; it
     * is shown later only if show sets pendingShow in that time.
     */
    public synchronized void showInfo(String text, PopupType type, PopupLevel listener, float duration, boolean singleLine)
    {
        requestMarginUpdate();

        if(animating)
        {
            this.singleLine = singleLine;
            pendingText = text;
            pendingInfo = type;
            pendingListener = listener;
            this.duration = duration;
        }
        else
        {
            this.singleLine = singleLine;

            if(singleLine)
            {
                lineCount = 1;
            }

            this.text = text;

            tl = null;

            // Refills the draw copy from the new text, undoing any ellipsis cut made earlier.
            textBuilder.delete(0, textBuilder.length());
            textBuilder.append(this.text);


            shownInfo = type;

            shownListener = listener;

            handler.removeCallbacks(hideRunnable);
            if (duration > 0)
            {
                // Converts seconds to uptime milliseconds: 2.5 s gives now + 2500 ms.
                autoHideAt = ((long) (duration * 1000.0)) + SystemClock.uptimeMillis();
            }
            else
            {
                autoHideAt = 0L;
            }

            // type must be non-null here, because it supplies both colours.
            int backgroundColor = getResources().getColor(shownInfo.getColorRes());

            boolean landscape = DisplayUtils.isAppInLandscape();

            if(landscape)
            {
                GradientDrawable shape = new GradientDrawable();
                shape.setGradientType(GradientDrawable.RECTANGLE);
                shape.setColor(backgroundColor);
                float radius = 8 * density;
                // The radii come in pairs for the top-left, top-right, bottom-right and
                // bottom-left corners, so only the bottom corners are rounded, 8 density-scaled
                // units each.
                shape.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});
                setBackground(shape);
            }
            else
            {
                setBackgroundColor(backgroundColor);
            }
            textPaint.setColor(getResources().getColor(shownInfo.getTextColorRes()));

            // Starts again from full scale; the layout pass that follows shrinks it if needed.
            this.textScale = 1.f;
            updateTextSize();


            if(getVisibility() == View.VISIBLE)
            {
                redraw();
            }

            requestLayout();
        }
    }


    public void initAttributes(Context context, AttributeSet attrs)
    {
    }


    @Override
    public int measureHeight(int parentHeight)
    {
        // Wrapped text gets the base height once per line, so three lines get three times the base
        // height.
        int baseHeight = super.measureHeight(parentHeight);

        return baseHeight * lineCount;
    }

    /**
     * Applies at once: true hides with animation, and false restores whatever state holds.
     */
    public void setForceHide(boolean forceHide)
    {
        forceHidden = forceHide;

        applyState();
    }

    @Override
    public void setScale(float scale)
    {
        // The scale is stored before the text size is recomputed, so the new size uses it.
        viewScale = scale;

        updateTextSize();

        super.setScale(scale);
    }

    public PopupInfoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The paint is created before attributes are read.
        initPaint3();
        initAttributes(context, attrs);
    }

    public PopupInfoView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initPaint3();
        initAttributes(context, attrs);
    }


    @Override
    public void drawContent(Canvas canvas)
    {
        // lineCount, set by showInfo or measureWidth, chooses between the wrapped layout and the
        // single trimmed line.
        if(lineCount <= 1)
        {
            drawSingleLine(canvas);
        }
        else
        {
            drawMultiLine(canvas);
        }
    }

    public void requestMarginUpdate()
    {
        updateLayoutMargins();
    }
}
