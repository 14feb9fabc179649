/*
 * Transition step that plays the view's hide animator and, when it ends while the step is still
 * active, switches the view to its disabled state. goNext and goPrevious cancel any running
 * animator and jump straight to the selected or checked state.
 */
package unnamed;

import android.animation.Animator;

public class AnimatedTransition2 extends AnimatorBase {
    public AnimatedTransition2(ViewStateHolder viewStateHolder) {
        super(viewStateHolder);
    }

    @Override
    public void goNext() {
        cancelAnimator();
        this.view.setState(this.view.getSelectedState());
    }

    @Override
    public void goPrevious() {
        cancelAnimator();
        this.view.setState(this.view.getCheckedState());
    }

    @Override
    public void onReset() {
    }

    @Override
    public void play() {
        setDuration(0);
        this.animator = this.view.createHideAnimator();
        addAnimatorListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Android calls onAnimationEnd on cancellation too, so this check keeps an
                // abandoned step from applying the disabled state.
                if (AnimatedTransition2.this.isActive()) {
                    AnimatedTransition2.this.view.setState(AnimatedTransition2.this.view.getDisabledState());
                    AnimatedTransition2.this.animator = null;
                }
            }
        });
        // The target is set before start so the animator drives this view.
        this.animator.setTarget(this.view.getView());
        this.animator.start();
    }
}
