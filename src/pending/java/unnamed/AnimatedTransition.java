/*
 * Switches a ViewStateHolder between states. startAnimation runs the holder's show animator on its
 * view; when it ends while still active, it moves the holder to its focused state and drops the
 * animator. hideAnimated and showAnimated cancel any running animation and jump straight to the
 * activated or selected state.
 */
package unnamed;

import android.animation.Animator;

public class AnimatedTransition extends AnimatorBase {

  public AnimatedTransition(ViewStateHolder item) {
    super(item);
  }

  @Override
  public void startAnimation() {
    setStartValue(0);
    animator = stateHolder.createShowAnimator();
    addListener(new AnimationEndListener() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // The state change and animator reset happen only if isActive() still reports true when
        // the animation ends.
        if (AnimatedTransition.isAnimatorActive(AnimatedTransition.this)) {
          AnimatedTransition.getControllerRef(AnimatedTransition.this)
              .setState(AnimatedTransition.getController(AnimatedTransition.this).getFocusedState());
          AnimatedTransition.setAnimator(AnimatedTransition.this, null);
        }
      }
    });
    animator.setTarget(stateHolder.getView());
    animator.start();
  }

  @Override
  public void onCancel() {
    // Do nothing.
  }

  @Override
  public void hideAnimated() {
    cancelRunning();
    stateHolder.setState(stateHolder.getActivatedState());
  }

  @Override
  public void showAnimated() {
    cancelRunning();
    stateHolder.setState(stateHolder.getSelectedState());
  }

  /**
   * Static accessors let the anonymous listener reach the outer instance's members.
   */
  public static boolean isAnimatorActive(AnimatedTransition v) {
      return v.isActive();
    }

  public static ViewStateHolder getControllerRef(AnimatedTransition v) {
      return v.stateHolder;
    }

  public static ViewStateHolder getController(AnimatedTransition v) {
      return v.stateHolder;
    }

  public static Animator setAnimator(AnimatedTransition v, Animator a2) {
      return v.animator = a2;
    }

}
