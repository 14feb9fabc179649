/*
 * Animator variant over a view-state holder. applyChecked and reverse call prepare and then set
 * the checked or activated state directly. startFade builds the show animator, targets the view
 * and starts it. Its end listener applies the pressed state and drops the animator only when the
 * run was cancelled.
 */
package unnamed;

import android.animation.Animator;

public class AnimatorFadeTask extends AnimatorBase {
    public AnimatorFadeTask(ViewStateHolder viewStateHolder) {
        super(viewStateHolder);
    }

    @Override
    public void applyChecked() {
        prepare();
        viewState.setState(viewState.getCheckedState());
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void reverse() {
        prepare();
        viewState.setState(viewState.getActivatedState());
    }

    @Override
    public void startFade() {
        setDuration(0);
        animator = viewState.createShowAnimator();
        addListener(
                new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (isCancelled()) {
                            viewState.setState(viewState.getPressedState());
                            // Qualified with the outer class because the listener's animator
                            // parameter shadows the field.
                            AnimatorFadeTask.this.animator = null;
                        }
                    }
                }
        );
        animator.setTarget(viewState.getView());
        animator.start();
    }
}
