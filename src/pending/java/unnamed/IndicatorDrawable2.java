/*
 * A progress-indicator drawable that turns the Drawable level (0 to 10000) into a draw fraction,
 * which a spring animation moves through LEVEL_PROPERTY. A separate grow animator shows or hides
 * the indicator depending on whether the level lies in the 1000 to 9000 band, and an endless
 * indeterminate animator only forces redraws. Drawing is passed to a DrawingDelegate using the
 * shared drawState. When the system animator scale is zero, level changes skip the spring and
 * apply at once.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public final class IndicatorDrawable2<S extends IndicatorSpec> extends BaseDrawable {

    /**
     * Level scale: level 2500 corresponds to a draw fraction of 0.25.
     */
    private static final int DRAW_FRACTION_MAX = 10000;

    private static final float INDETERMINATE_ANIMATOR_DURATION = 1000f;

    private static final float GROW_ANIMATOR_DURATION = 500f;
    private static final float SPRING_FORCE_STIFFNESS = 50f;

    public boolean isAnimatorDisabled = false;

    public DrawingDelegate<S> drawingDelegate;

    public final DrawingDelegate.TimingSnapshot drawState;
    public final SpringForce spring;
    public final SpringAnimation springAnimation;
    public final ValueAnimator indeterminateAnimator;

    public float shownFraction;
    public ValueAnimator growAnimator;
    public TimeInterpolator showInterpolator;
    public TimeInterpolator hideInterpolator;
    public TimeInterpolator currentInterpolator;

    /**
     * Works in level units: each write stores value/10000 as the draw fraction and re-evaluates
     * show or hide for the truncated level, so a write of 5000 gives fraction 0.5 and show
     * fraction 1, and reads return drawFraction*10000.
     */
    public static final FloatSetting<IndicatorDrawable2<?>> LEVEL_PROPERTY =
            new FloatSetting<IndicatorDrawable2<?>>("indicatorLevel") {
                @Override
                public void writeValue(IndicatorDrawable2<?> object, float value) {
                    object.setDrawFraction(value / DRAW_FRACTION_MAX);
                    object.animateToLevel((int) value);
                }

                @Override
                public float readValue(IndicatorDrawable2<?> object) {
                    return object.getDrawFraction() * DRAW_FRACTION_MAX;
                }
            };

    public static IndicatorDrawable2<LinearProgressIndicatorSpec> createLinear(
            Context context,
            LinearProgressIndicatorSpec spec,
            LinearProgressDrawer delegate) {

        return new IndicatorDrawable2<>(context, spec, delegate);
    }

    public static IndicatorDrawable2<CircularProgressIndicatorSpec> createCircular(Context context, CircularProgressIndicatorSpec spec, CircularProgressDrawer delegate) {
        return new IndicatorDrawable2<>(context, spec, delegate);
    }


    /**
     * A fraction of 0.42 calls setLevel(4200); the Drawable framework then calls onLevelChange if
     * the level differs from the current one.
     */
    public void setLevelFraction(float level) {
        setLevel((int) (DRAW_FRACTION_MAX * level));
    }

    public IndicatorDrawable2(
            Context context, IndicatorSpec spec, DrawingDelegate<S> drawingDelegate) {

        super(context, spec);

        setDrawingDelegate(drawingDelegate);

        drawState = new DrawingDelegate.TimingSnapshot();
        drawState.determinate = true;

        spring = new SpringForce();
        spring.cOc(1f);
        spring.volatile__3(SPRING_FORCE_STIFFNESS);

        springAnimation = new SpringAnimation(this, LEVEL_PROPERTY);
        springAnimation.return__2(spring);

        indeterminateAnimator = new ValueAnimator();
        indeterminateAnimator.setDuration((long) INDETERMINATE_ANIMATOR_DURATION);
        indeterminateAnimator.setFloatValues(0f, 1f);
        indeterminateAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // The listener only invalidates, so each frame redraws with the current phase; it does
        // nothing when the spec is not animated, the speed is zero or the drawable is invisible.
        indeterminateAnimator.addUpdateListener(animation -> {
            if (spec.isAnimated(true) && spec.animationSpeed != 0 && isVisible()) {
                invalidateSelf();
            }
        });

        // Started at once only when animated with a nonzero speed; setIndeterminateRunning can
        // start or cancel it later.
        if (spec.isAnimated(true) && spec.animationSpeed != 0) {
            indeterminateAnimator.start();
        }

        setGrowFraction(1f);
    }

    @Override
    public boolean setVisibleInternal(boolean visible, boolean restart, boolean animate) {
        boolean changed = super.setVisibleInternal(visible, restart, animate);

        // Re-read on every visibility change: a scale of 2 passes 50/2 = 25 to the spring, and a
        // scale of 0 sets isAnimatorDisabled so onLevelChange jumps without the spring.
        float animatorDurationScale = EmtCreator.getAnimatorDurationScale(context.getContentResolver());

        if (animatorDurationScale == 0) {
            isAnimatorDisabled = true;
        } else {
            isAnimatorDisabled = false;
            spring.volatile__3(SPRING_FORCE_STIFFNESS / animatorDurationScale);
        }

        return changed;
    }

    /**
     * isRunning is checked first, so start and cancel are never repeated on an animator that is
     * already in that state.
     */
    public void setIndeterminateRunning(boolean running){
            if (running && !indeterminateAnimator.isRunning()) {
                indeterminateAnimator.start();
            } else if (!running && indeterminateAnimator.isRunning()) {
                indeterminateAnimator.cancel();
            }
    }

    public DrawingDelegate<S> getDrawingDelegate() {
        return drawingDelegate;
    }

    public void setDrawingDelegate(DrawingDelegate<S> drawingDelegate) {
        this.drawingDelegate = drawingDelegate;
    }

    @Override
    public void jumpToCurrentState() {
        // After calling Ygn on the spring animation, the draw fraction is set straight from the
        // current level with no animation.
        springAnimation.Ygn();
        setDrawFraction(getLevel() / (float) DRAW_FRACTION_MAX);
    }

    @Override
    public boolean onLevelChange(int level) {
        // With animation disabled, the draw and show fractions are set at once, so level 5000
        // gives 0.5 and 1. Otherwise the spring gets the current value in level units (a fraction
        // of 0.3 gives 3000) and then the new level, and LEVEL_PROPERTY writes carry the motion.
        // Returning true tells the framework the appearance changed.
        float showFraction = toShowFraction(level);

        if (isAnimatorDisabled) {
            springAnimation.Ygn();
            setDrawFraction(level / (float) DRAW_FRACTION_MAX);
            invalidateLevel(showFraction);
        } else {
            springAnimation.const__2(getDrawFraction() * DRAW_FRACTION_MAX);
            springAnimation.FSp(level);
        }

        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect clipBound = getBounds();

        // Skips drawing for empty bounds, when hidden, or when the canvas clip is empty;
        // getClipBounds also fills clipRect.
        if (clipBound.isEmpty() || !isVisible() || !canvas.getClipBounds(clipRect)) {
            return;
        }

        // The save and restore calls bracket every delegate call, so canvas changes made by the
        // delegate do not leak out.
        canvas.save();

        drawingDelegate.volatile__3(canvas,
                clipBound,
                getGrowFraction(),
                isShowing(),
                isHiding());

        drawState.phaseFraction = getPhaseFraction();

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        drawState.color = baseSpec.indicatorColors[0];

        // With a positive trackGapSize, linear delegates get it unchanged; other delegates get
        // trackGapSize times MathUtils.hSp of the draw fraction with bounds 0 and 0.01, divided by
        // 0.01 and truncated. Without a gap, the track call receives 0f, 1f and a count of 0.
        if (baseSpec.trackGapSize > 0) {
            int activeIndicators = baseSpec.trackGapSize;

            if (!(drawingDelegate instanceof LinearProgressDrawer)) {
                final float totalFraction = 0.01f;
                activeIndicators =
                        (int)
                                (baseSpec.trackGapSize
                                        * MathUtils.hSp(getDrawFraction(), 0, totalFraction)
                                        / totalFraction);
            }

            drawingDelegate.extends__3(
                    canvas, paint, getDrawFraction(), 1f, baseSpec.trackColor, getAlpha(), activeIndicators);
        } else {
            drawingDelegate.extends__3(
                    canvas, paint, 0f, 1f, baseSpec.trackColor, getAlpha(), 0);
        }

        drawingDelegate.jnn(canvas, paint, drawState, getAlpha());
        drawingDelegate.hSp(canvas, paint, baseSpec.indicatorColors[0], getAlpha());

        canvas.restore();
    }

    /**
     * Does nothing when the spec is not animated. shownFraction starts at 0, so the first level
     * inside 1000 to 9000 runs the grow animator forward with the show easing; leaving the band
     * reverses it with the hide easing, and any run in progress is cancelled first. With an
     * unchanged show fraction and the animator idle, the value is only stored and redrawn.
     */
    public final void animateToLevel(int level) {
        if (!baseSpec.isAnimated(true)) {
            return;
        }

        initAnimators();

        float showFraction = toShowFraction(level);
        if (showFraction != shownFraction) {
            if (growAnimator.isRunning()) {
                growAnimator.cancel();
            }

            shownFraction = showFraction;

            if (showFraction == 1f) {
                currentInterpolator = showInterpolator;
                growAnimator.start();
            } else {
                currentInterpolator = hideInterpolator;
                growAnimator.reverse();
            }
        } else if (!growAnimator.isRunning()) {
            invalidateLevel(showFraction);
        }
    }

    public final void invalidateLevel(float showFraction) {
        drawState.showFraction = showFraction;
        invalidateSelf();
    }

    /**
     * Runs once: later calls return early because growAnimator is set. The interpolators come from
     * the theme's show and hide easing attributes and fall back to Interpolators.DEFAULT.
     */
    public final void initAnimators() {
        if (growAnimator != null) {
            return;
        }

        showInterpolator =
                ThemeMotion.resolveInterpolator(
                        context,
                        ThemeAttrs.showEasing,
                        Interpolators.DEFAULT);
        hideInterpolator =
                ThemeMotion.resolveInterpolator(
                        context,
                        ThemeAttrs.hideEasing,
                        Interpolators.DEFAULT);

        growAnimator = new ValueAnimator();
        growAnimator.setDuration((long) GROW_ANIMATOR_DURATION);
        growAnimator.setFloatValues(0.0f, 1.0f);
        // A null interpolator makes ValueAnimator linear, and the listener applies
        // currentInterpolator itself, so the easing follows the direction last chosen in
        // animateToLevel; during a reverse the animated fraction runs from 1 down to 0.
        growAnimator.setInterpolator(null);

        growAnimator.addUpdateListener(animation -> {
            float animProgress = animation.getAnimatedFraction();
            drawState.showFraction = currentInterpolator.getInterpolation(animProgress);
        });
    }

    /**
     * Invalidates on every write, including each spring frame passed in through LEVEL_PROPERTY.
     */
    public final void setDrawFraction(float drawFraction) {
        drawState.drawFraction = drawFraction;
        invalidateSelf();
    }

    // Levels from 1000 to 9000 (out of 10000) show the indicator fully.
    public final float toShowFraction(int levelFraction) {
        return levelFraction >= 1000 && levelFraction <= 9000 ? 1f : 0f;
    }
    public final float getDrawFraction() {
        return drawState.drawFraction;
    }

    @Override
    public int getIntrinsicWidth() {
        return drawingDelegate.cOc();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawingDelegate.instanceof__3();
    }
}
