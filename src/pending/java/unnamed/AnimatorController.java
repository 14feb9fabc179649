/*
 * Base for animator wrappers that keep one timing snapshot per animation state, plus an
 * interpolator set afterwards; subclasses supply start, pause, resume, cancel, end and listener
 * handling.
 */
package unnamed;

import android.animation.Animator;

import java.util.ArrayList;
import java.util.List;

public abstract class AnimatorController<T extends Animator> {
  public final List<DrawingDelegate.TimingSnapshot> states;
  public IndicatorDrawable interpolator;

  public AnimatorController(int numberOfStates) {
    states = new ArrayList<>();

    for (int i = 0; i < numberOfStates; i++) {
      states.add(new DrawingDelegate.TimingSnapshot());
    }
  }

  public abstract void start();

  public abstract void addListener(AnimationCallbackHolder animationCallbackHolder);

  public abstract void cancel();

  public abstract void end();

  public abstract void pause();

  public abstract void resume();

  /**
   * Maps elapsed play time to a fraction in 0..1: current 150, previous 100, duration 200 gives
   * 50/200 = 0.25; times before previous clamp to 0.
   */
  public float computeFraction(int currentPlayTime, int previousTime, int durationTime) {
    return MathUtils.clamp((float) (currentPlayTime - previousTime) / durationTime, 0f, 1f);
  }

  public void setInterpolator(IndicatorDrawable interpolator) {
    this.interpolator = interpolator;
  }
}
