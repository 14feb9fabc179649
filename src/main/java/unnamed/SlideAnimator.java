package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Helper class used to animate two views in or out by sliding them left or right. Animation of single views is also supported.
 */
public class SlideAnimator {

    public View firstView;
    public View secondView;
    public boolean singleView;
    public long startDelay;
    public long duration;
    public boolean running;
    public AnimatorSet currentAnimator;

    /**
     * Constructor which takes all parameters needed for slide animation.
     *
     * @param view1      first used view
     * @param view2      second used view
     * @param singleView is one or two-views used by animation.
     * @param startDelay start delay of slide out animation
     * @param duration   duration of animation
     */
    public SlideAnimator(View view1, View view2, boolean singleView, long startDelay, long duration) {
        this.firstView = view1;
        this.secondView = view2;
        this.singleView = singleView;
        this.startDelay = startDelay;
        this.duration = duration;
    }

    /**
     * Getter.
     *
     * @return true if animator is running
     */
    public boolean isRunning() {
        return running;
    }

    /**
     * Callback used when slide finished. Does nothing.
     *
     * @param view1 first view
     * @param view2 second view
     */
    public void onSlideFinished(View view1, View view2) {
    }

    /**
     * Creates an animator set which slides views in or out.
     *
     * @param view1     first view
     * @param view2     second view
     * @param slideIn   when true - slide in, otherwise slide out
     * @return animator set
     */
    public AnimatorSet createSlideAnimator(View view1, final View view2, boolean slideIn) {
        AnimatorSet animator = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(view1, "translationX", slideIn ? 0 : view1.getWidth());
        if (singleView) {
            animator.play(anim1);
        } else {
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(view2, "translationX", slideIn ? 0 : view2.getWidth());
            animator.playTogether(anim1, anim2);
        }
        animator.setDuration(duration);
        if (!slideIn) {
            animator.setStartDelay(startDelay);
        }
        return animator;
    }

    /**
     * Makes single or both views invisible after animation and resets them.
     *
     * @param view1 first view
     * @param view2 second view
     */
    public void resetViews(View view1, View view2) {
        view1.setVisibility(View.INVISIBLE);
        if (!singleView) {
            view2.setVisibility(View.INVISIBLE);
        }
        view1.setTranslationX(0);
        view2.setTranslationX(0);
    }

    /**
     * Method which starts slide out animation. Ignored if views are <code>null</code>.
     */
    public void slideOut() {
        if (this.firstView == null || this.secondView == null) {
            return;
        }
        if (running) {
            this.currentAnimator.cancel();
        }
        this.currentAnimator = createSlideAnimator(this.firstView, this.secondView, false);
        this.currentAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                resetViews(firstView, secondView);
                running = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                resetViews(firstView, secondView);
                running = false;
            }
        });
        currentAnimator.start();
        running = true;
    }

    /**
     * Setter of delay used in animation.
     *
     * @param delay duration of delay
     */
    public void setStartDelay(long delay) {
        startDelay = delay;
    }

    /**
     * Method which starts slide in animation. Ignored if views are <code>null</code> or both views are already visible.
     */
    public void slideIn() {
        if (firstView == null || secondView == null) {
            return;
        }
        if (running) {
            currentAnimator.cancel();
        }
        if (firstView.getVisibility() != View.INVISIBLE && secondView.getVisibility() != View.INVISIBLE) {
            return;
        }
        firstView.setVisibility(View.VISIBLE);
        secondView.setVisibility(View.VISIBLE);
        currentAnimator = createSlideAnimator(this.firstView, this.secondView, true);
        this.currentAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onSlideFinished(firstView, secondView);
                running = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                onSlideFinished(firstView, secondView);
                running = false;
            }
        });
        currentAnimator.start();
        running = true;
    }
}
