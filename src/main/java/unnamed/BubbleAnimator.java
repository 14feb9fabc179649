/*
 * Fades views in and out and shrinks them away, using the platform's short animation time. One
 * shared instance is created lazily under a lock; hide leaves a view GONE after its fade, and
 * animateOut also hides a second view and forwards start and end to the caller's listener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;

/**
 * Fades the bubble's views in and out.
 */
public final class BubbleAnimator {
    private static BubbleAnimator instance;

    private final long duration;

    /**
     * Hears a view's way out.
     */
    public abstract static class BubbleAnimatorListener extends AnimatorListenerAdapter {
    }

    private BubbleAnimator(Context context) {
        duration = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    public static synchronized BubbleAnimator getInstance(Context context) {
        // Only the first call's Context sets the duration; the Context of any later call is
        // ignored.
        if (instance == null) {
            instance = new BubbleAnimator(context);
        }
        return instance;
    }

    public void show(View view) {
        // Resetting alpha and scale undoes an earlier hide or animateOut before the fade in
        // starts.
        view.setAlpha(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setVisibility(View.VISIBLE);
        // A null listener replaces one left on the animator by hide, which would otherwise set the
        // view GONE when this fade ends.
        view.animate().alpha(1f).setDuration(duration).setListener(null);
    }

    public void hide(final View view) {
        view.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shrinks and fades view away; hidden is gone once it has, then the listener hears the end.
     */
    public void animateOut(View view, final View hidden, final BubbleAnimatorListener listener) {
        view.animate().alpha(0f).scaleX(0f).scaleY(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hidden.setVisibility(View.GONE);
                listener.onAnimationEnd(animation);
            }
        });
    }
}
