package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Property;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

/** An animator that shows a indeterminate linear progress indicator animation. */
public final class LinearIndeterminateAnimator extends AnimatorController<ObjectAnimator> {
  /** A property that directly maps to the animation fraction. */
  public static final Property<LinearIndeterminateAnimator, Float> ANIMATION_FRACTION =
      new Property<LinearIndeterminateAnimator, Float>(Float.class, "animationFraction") {
        // Lets the ObjectAnimator drive setFraction on every frame.
        @Override
        public Float get(LinearIndeterminateAnimator object) {
          return object.getFraction();
        }

        @Override
        public void set(LinearIndeterminateAnimator object, Float value) {
          object.setFraction(value);
        }
      };

  public final IndicatorSpec spec;
  public ObjectAnimator animator;
  public AnimationInterpolator interpolator;
  public float fraction;
  public int colorIndex = 1;

  public boolean restartPending;

  public LinearIndeterminateAnimator(LinearProgressIndicatorSpec spec) {
    // Three segment states are used below, at indices 0 to 2.
    super(3);
    this.spec = spec;
    this.interpolator = new AnimationInterpolator();
  }

  @Override
  public void start() {}

  @Override
  public void addListener(AnimationCallbackHolder listener) {}

  @Override
  public void cancel() {
    if (animator != null) {
      animator.cancel();
    }
  }

  @Override
  public void end() {
    // Syncs the duration with the current durationScale before resetting.
    updateDuration();
    resetState();
  }

  @Override
  public void pause() {
    // This is where the animator is created and started; start and resume do nothing.
    ensureAnimator();
    resetState();
    animator.start();
  }

  @Override
  public void resume() {}

  public void resetState() {
    // Every segment now has colors[0], so the next color is index 1. The pending flag makes the
    // next frame rotate colors once.
    restartPending = true;
    colorIndex = 1;
    for (DrawingDelegate.TimingSnapshot state : states) {
      state.color = spec.colors[0];
      state.gapOffset = spec.indicatorSize / 2;
    }
  }

  public void setFraction(float fraction) {
    this.fraction = fraction;
    // Maps the 0 to 1 fraction onto 333 ms, e.g. 0.5 gives 166.
    int fullDuration = (int) (fraction * 333.0f);
    updateSegments(fullDuration);
    advanceSegments();
    // Since the animator values are set manually, invalidate the drawable to re-draw at the updated
    // animation state.
    drawable.invalidateSelf();
  }

  // Since the animation values are set manually, manually advancing the animation segments if
  // a restart is pending.
  public final void advanceSegments() {
    // Runs once per pending restart. Colors shift one segment along, and segment 0 takes the next
    // color from the spec.
    if (restartPending && states.get(1).end < 1.0f) {
      states.get(2).color = states.get(1).color;
      states.get(1).color = states.get(0).color;
      states.get(0).color = spec.colors[colorIndex];
      restartPending = false;
    }
  }

  private float getFraction() {
    return fraction;
  }

  private void ensureAnimator() {
    if (animator != null) {
      return;
    }

    animator =
        ObjectAnimator.ofFloat(
            this, ANIMATION_FRACTION, 0f, 1.0f);
    animator.setDuration((long) (spec.durationScale * 333.0f));
    // A null interpolator makes the fraction advance linearly; easing is applied per segment in
    // updateSegments.
    animator.setInterpolator(null);
    // Repeats forever. Each repeat advances colorIndex, wrapping to 0 past the last color, and
    // requests a rotation.
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationRepeat(Animator animation) {
            super.onAnimationRepeat(animation);
            colorIndex = (colorIndex + 1) % spec.colors.length;
            restartPending = true;
          }
        });
  }

  private void updateDuration() {
    ensureAnimator();
    animator.setDuration((long) (spec.durationScale * 333.0f));
  }

  private void updateSegments(int fullDuration) {
    // Update the lifecycle of the first segment.
    states.get(0).start = 0.0f;

    float firstSegmentEnd =
        computeFraction(fullDuration, 0, 667);
    float segment1Fraction = interpolator.getInterpolation(firstSegmentEnd);

    // Update the second and third segment based on the first segment.
    states.get(0).end = segment1Fraction;
    // Segments are chained: each starts where the previous one ends, so together they cover 0 to
    // 1.
    states.get(1).start = segment1Fraction;

    // The second segment trails the first one by a fixed fraction.
    float segment2Fraction = interpolator.getInterpolation(firstSegmentEnd + 0.49925038f);

    // The second segment uses the same curve, shifted by the fixed offset above.
    states.get(1).end = segment2Fraction;
    states.get(2).start = segment2Fraction;
    states.get(2).end = 1.0f;
  }
}
