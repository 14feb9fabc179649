package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * Scales views uniformly, at once or animated.
 */
public final class ScaleAnimator {

    public static void setScale(View view, float scale) {
        view.animate().cancel();
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    /**
     * Animates the view to the scale around the pivot, given as a fraction of its width and
     * height (0.5 is the centre).
     */
    public static void animateScale(View view, float scale, float pivot) {
        view.setPivotX(view.getWidth() * pivot);
        view.setPivotY(view.getHeight() * pivot);
        view.animate().scaleX(scale).scaleY(scale);
    }

    /**
     * Plays the scale-up or the scale-down animator on the view.
     */
    public static void animateScale(View view, boolean scaleUp, Animator scaleUpAnimator, Animator scaleDownAnimator) {
        Animator animator = scaleUp ? scaleUpAnimator : scaleDownAnimator;
        animator.setTarget(view);
        animator.start();
    }
}
