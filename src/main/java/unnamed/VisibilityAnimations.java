package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import pl.galnovex.automapa.R;

/**
 * Binding adapter: changes a view's visibility through animators, the show animator when the view
 * becomes visible, the hide animator before it is hidden (the visibility is set when it ends).
 */
public final class VisibilityAnimations {
    public static void setAnimatedVisibility(final View view, final int visibility, Animator showAnimator, Animator hideAnimator) {
        // a hide still running counts as hidden; a show cancels it, or its end would hide the view just shown
        final Animator hiding = (Animator) view.getTag(R.id.animated_visibility_hiding);
        if (hiding == null ? view.getVisibility() == visibility : visibility != View.VISIBLE) {
            return;
        }
        if (visibility == View.VISIBLE) {
            if (hiding != null) {
                view.setTag(R.id.animated_visibility_hiding, null);
                hiding.cancel();
            }
            view.setVisibility(visibility);
            showAnimator.setTarget(view);
            showAnimator.start();
        } else {
            hideAnimator.setTarget(view);
            view.setTag(R.id.animated_visibility_hiding, hideAnimator);
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (view.getTag(R.id.animated_visibility_hiding) == animation) {
                        view.setTag(R.id.animated_visibility_hiding, null);
                        view.setVisibility(visibility);
                    }
                }
            });
            hideAnimator.start();
        }
    }
}
