package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Binding adapter: changes a view's visibility through animators, the show animator when the view
 * becomes visible, the hide animator before it is hidden (the visibility is set when it ends).
 */
public final class VisibilityAnimations {
    public static void setAnimatedVisibility(final View view, final int visibility, Animator showAnimator, Animator hideAnimator) {
        if (view.getVisibility() == visibility) {
            return;
        }
        if (visibility == View.VISIBLE) {
            view.setVisibility(visibility);
            showAnimator.setTarget(view);
            showAnimator.start();
        } else {
            hideAnimator.setTarget(view);
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(visibility);
                }
            });
            hideAnimator.start();
        }
    }
}
