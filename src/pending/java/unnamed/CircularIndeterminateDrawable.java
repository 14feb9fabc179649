/*
 * Drives a circular indeterminate progress arc with two ObjectAnimators. A looping one maps its
 * fraction onto a 5400-unit cycle that moves the arc's start and end and blends its color, and a
 * short eased one collapses the arc's start onto its end. All results go into the first timing
 * snapshot of the inherited states list, and the drawable is invalidated after each main-animator
 * update. pause and updateAnimatorsDuration build the animators themselves, while start does
 * nothing and cancel skips while they are still null.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.Property;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;

import java.util.List;

public final class CircularIndeterminateDrawable extends AnimatorController<ObjectAnimator> {
    /**
     * Start times, in cycle units (milliseconds at scale 1), of the four windows that push the
     * arc's end forward; each begins 1350 after the previous one.
     */
    public static final int[] LINE_START_OFFSETS = {0, 1350, 2700, 4050};
    /**
     * Windows that push the arc's start forward, each beginning 667 after the matching end window,
     * so the arc grows before it shrinks.
     */
    public static final int[] LINE_END_OFFSETS = {667, 2017, 3367, 4717};
    /**
     * Color-fade windows, each starting 1000 after its matching end window and lasting 333.
     */
    public static final int[] LINE_END_OFFSETS_SECOND = {1000, 2350, 3700, 5050};
    /**
     * Lets ObjectAnimator drive the main fraction through setAnimationFraction, which also
     * recomputes the arc and the color.
     */
    public static final Property<CircularIndeterminateDrawable, Float> ANIMATION_FRACTION = new Property<CircularIndeterminateDrawable, Float>(Float.class, "animationFraction") {
        @Override
        public Float get(CircularIndeterminateDrawable circularIndeterminateDrawable) {
            return CircularIndeterminateDrawable.readAnimationFraction(circularIndeterminateDrawable);
        }

        @Override
        public void set(CircularIndeterminateDrawable circularIndeterminateDrawable, Float f) {
            circularIndeterminateDrawable.setAnimationFraction(f);
        }
    };
    /**
     * Property for the closing fraction; setting it only stores the value, so the arc changes on
     * the next main-animator update.
     */
    public static final Property<CircularIndeterminateDrawable, Float> COMPLETE_END_FRACTION = new Property<CircularIndeterminateDrawable, Float>(Float.class, "completeEndFraction") {
        @Override
        public Float get(CircularIndeterminateDrawable circularIndeterminateDrawable) {
            return CircularIndeterminateDrawable.readCompleteEndFraction(circularIndeterminateDrawable);
        }

        @Override
        public void set(CircularIndeterminateDrawable circularIndeterminateDrawable, Float f) {
            CircularIndeterminateDrawable.updateCompleteEndFraction(circularIndeterminateDrawable, f);
        }
    };
    public ObjectAnimator completeEndAnimator;
    public ObjectAnimator animator;
    public float fraction;
    public float completeEndFraction;
    /**
     * Offset into spec.colors for the first fade window of the current cycle.
     */
    public int segmentIndex = 0;
    /**
     * Set by addListener and cleared by resume; notified when the closing animation ends.
     */
    public AnimationCallbackHolder animationCallback = null;
    public final IndicatorSpec spec;
    public final EaseInterpolator interpolator;

    public CircularIndeterminateDrawable(CircularProgressIndicatorSpec circularProgressIndicatorSpec) {
        super(1);
        this.spec = circularProgressIndicatorSpec;
        this.interpolator = new EaseInterpolator();
    }

    public static IndicatorSpec getSpec(CircularIndeterminateDrawable circularIndeterminateDrawable) {
        return circularIndeterminateDrawable.spec;
    }

    public static void updateCompleteEndFraction(CircularIndeterminateDrawable circularIndeterminateDrawable, float f) {
        circularIndeterminateDrawable.setCompleteEndFraction(f);
    }

    public static int setSegmentIndex(CircularIndeterminateDrawable circularIndeterminateDrawable, int segmentIndex) {
        circularIndeterminateDrawable.segmentIndex = segmentIndex;
        return segmentIndex;
    }

    public static float readCompleteEndFraction(CircularIndeterminateDrawable circularIndeterminateDrawable) {
        return circularIndeterminateDrawable.getCompleteEndFraction();
    }

    public static float readAnimationFraction(CircularIndeterminateDrawable circularIndeterminateDrawable) {
        return circularIndeterminateDrawable.getAnimationFraction();
    }

    public static int getSegmentIndex(CircularIndeterminateDrawable circularIndeterminateDrawable) {
        return circularIndeterminateDrawable.segmentIndex;
    }

    /**
     * Creates each animator only once, so repeated calls keep the existing animators and their
     * listeners.
     */
    public final void initializeAnimators() {
        if (this.animator == null) {
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0.0f, 1.0f);
            this.animator = ofFloat;
            // Cycle length scales with spec.scale; the 5400 must match the multiplier in
            // setAnimationFraction.
            ofFloat.setDuration((long) (this.spec.scale * 5400.0f));
            // A null interpolator gives linear timing, so the fraction maps evenly onto cycle
            // time.
            this.animator.setInterpolator(null);
            this.animator.setRepeatCount(-1);
            this.animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationRepeat(Animator animator) {
                    super.onAnimationRepeat(animator);
                    CircularIndeterminateDrawable circularIndeterminateDrawable = CircularIndeterminateDrawable.this;
                    // Each cycle has four fade windows, so the next cycle starts four colors
                    // further on; with 3 colors, index 0 becomes (0 + 4) % 3 = 1.
                    CircularIndeterminateDrawable.setSegmentIndex(circularIndeterminateDrawable, (CircularIndeterminateDrawable.getSegmentIndex(circularIndeterminateDrawable) + 4) % CircularIndeterminateDrawable.getSpec(CircularIndeterminateDrawable.this).colors.length);
                }
            });
        }
        if (this.completeEndAnimator == null) {
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this, COMPLETE_END_FRACTION, 0.0f, 1.0f);
            this.completeEndAnimator = ofFloat2;
            // Length of the closing animation, also scaled by spec.scale.
            ofFloat2.setDuration((long) (this.spec.scale * 333.0f));
            this.completeEndAnimator.setInterpolator(this.interpolator);
            this.completeEndAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    // Stops the looping animator only after the arc has collapsed, then reports
                    // the end.
                    CircularIndeterminateDrawable.this.cancel();
                    CircularIndeterminateDrawable circularIndeterminateDrawable = CircularIndeterminateDrawable.this;
                    AnimationCallbackHolder callback = circularIndeterminateDrawable.animationCallback;
                    if (callback != null) {
                        callback.onEnd(circularIndeterminateDrawable.drawable);
                    }
                }
            });
        }
    }

    public void setAnimationFraction(float f) {
        this.fraction = f;
        // Converts the 0–1 fraction into a cycle position; 0.25 gives 1350, the start of the
        // second end window.
        int i = (int) (f * 5400.0f);
        updateSegmentPositions(i);
        updateColors(i);
        this.drawable.invalidateSelf();
    }

    public final void setCompleteEndFraction(float f) {
        this.completeEndFraction = f;
    }

    @Override
    public void start() {
        ObjectAnimator objectAnimator = this.completeEndAnimator;
        // Does nothing before initializeAnimators has run or while the closing animation is
        // already playing.
        if (objectAnimator == null || objectAnimator.isRunning()) {
            return;
        }
        if (this.drawable.isVisible()) {
            this.completeEndAnimator.start();
        } else {
            // An invisible drawable skips the closing animation and stops the loop at once; the
            // callback is not notified on this path.
            cancel();
        }
    }

    /**
     * Needs at least one color and one state; also returns the closing fraction to zero so the
     * full arc shows again.
     */
    public void resetAnimatorState() {
        this.segmentIndex = 0;
        this.states.get(0).color = this.spec.colors[0];
        this.completeEndFraction = 0.0f;
    }

    public final float getAnimationFraction() {
        return this.fraction;
    }

    @Override
    public void addListener(AnimationCallbackHolder animationCallbackHolder) {
        this.animationCallback = animationCallbackHolder;
    }

    // Blends between two neighbouring colors while a fade window is active
    public final void updateColors(int i) {
        // Only the first window whose fraction is strictly between 0 and 1 sets the color; outside
        // all windows the color keeps its last value.
        for (int i2 = 0; i2 < 4; i2++) {
            float computeFraction = computeFraction(i, LINE_END_OFFSETS_SECOND[i2], 333);
            if (computeFraction > 0.0f && computeFraction < 1.0f) {
                int i3 = i2 + this.segmentIndex;
                int[] iArr = this.spec.colors;
                // The color pair wraps around the palette; with 3 colors, segmentIndex 0 and
                // window 2, it blends colors[2] into colors[0].
                int length = i3 % iArr.length;
                int length2 = (length + 1) % iArr.length;
                int startColor = iArr[length];
                int endColor = iArr[length2];
                float interpolation = this.interpolator.getInterpolation(computeFraction);
                this.states.get(0).color = ArgbEvaluator2.getInstance().evaluate(interpolation, Integer.valueOf(startColor), Integer.valueOf(endColor));
                return;
            }
        }
    }

    @Override
    public void cancel() {
        // Stops only the looping animator; a running closing animation keeps going.
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    @Override
    public void end() {
        // Re-reads spec.scale so a changed scale applies to both animators, then resets color,
        // segment index and closing fraction.
        updateAnimatorsDuration();
        resetAnimatorState();
    }

    public final void updateSegmentPositions(int i) {
        List<DrawingDelegate.TimingSnapshot> states = this.states;
        DrawingDelegate.TimingSnapshot timingSnapshot = states.get(0);
        float fraction = this.fraction;
        // The base arc starts 20 degrees behind its end, and both travel 1520 degrees over a cycle
        // before the window contributions are added.
        timingSnapshot.start = fraction * 1520.0f + -20.0f;
        timingSnapshot.end = fraction * 1520.0f;
        for (int i2 = 0; i2 < 4; i2++) {
            // Each window adds up to 250 degrees: end windows advance the end, then the matching
            // start windows advance the start by the same amount.
            timingSnapshot.end += this.interpolator.getInterpolation(computeFraction(i, LINE_START_OFFSETS[i2], 667)) * 250.0f;
            timingSnapshot.start += this.interpolator.getInterpolation(computeFraction(i, LINE_END_OFFSETS[i2], 667)) * 250.0f;
        }
        float start = timingSnapshot.start;
        float end = timingSnapshot.end;
        // Closing pulls start toward end; start 100, end 460 and closing fraction 0.5 give (100 +
        // 180) / 360 ≈ 0.78, and at 1 the arc has zero length. Dividing by 360 turns degrees into
        // turns.
        timingSnapshot.start = (start + (end - start) * this.completeEndFraction) / 360.0f;
        timingSnapshot.end = end / 360.0f;
    }

    @Override
    public void pause() {
        // Builds the animators if needed and resets state, so the loop starts from the first
        // color.
        initializeAnimators();
        resetAnimatorState();
        this.animator.start();
    }

    public final void updateAnimatorsDuration() {
        initializeAnimators();
        this.animator.setDuration((long) (this.spec.scale * 5400.0f));
        this.completeEndAnimator.setDuration((long) (this.spec.scale * 333.0f));
    }

    @Override
    public void resume() {
        // Drops the end callback, so a later closing animation notifies no one.
        this.animationCallback = null;
    }

    public final float getCompleteEndFraction() {
        return this.completeEndFraction;
    }
}
