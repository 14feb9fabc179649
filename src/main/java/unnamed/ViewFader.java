/*
 * Fades a single view in or out with an alpha ObjectAnimator of fixed duration and keeps one
 * current animator. Each fade cancels any running animation first. A fade-out leaves the view
 * INVISIBLE when it ends or is cancelled. A fade-in makes the view VISIBLE before animating and
 * calls the onFadeInEnd hook afterwards. Subclasses can override the create and hide methods and
 * the hook.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public class ViewFader {

    public View target;
    public ObjectAnimator animator;
    public long duration;
    /**
     * True from start until the current animator's end or cancel listener runs; the fades read it
     * to decide whether to cancel.
     */
    public boolean animating;

    public ViewFader(View target, long duration) {
        this.target = target;
        this.duration = duration;
    }

    /**
     * Empty hook that runs when a fade-in ends or is cancelled.
     */
    public void onFadeInEnd(View target) {
    }

    public void fadeOut() {
        if (this.target == null) {
            return;
        }

        if (this.animating) {
            // Cancelling runs the old animator's listener, which hides the view or calls the hook
            // and clears animating, before the new animator is created.
            this.animator.cancel();
        }
        this.animator = this.createFadeOut(this.target);
        this.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ViewFader.this.hideView(ViewFader.this.target);
                ViewFader.this.animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                ViewFader.this.hideView(ViewFader.this.target);
                ViewFader.this.animating = false;
            }
        });
        this.animator.start();

        this.animating = true;
    }

    public ObjectAnimator createFadeOut(View target) {
        return ObjectAnimator.ofFloat(target, "alpha", 1.0f, 0.0f).setDuration(this.duration);
    }

    public void hideView(View target) {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        target.setVisibility(View.INVISIBLE);
    }

    public ObjectAnimator createFadeIn(View target) {
        return ObjectAnimator.ofFloat(target, "alpha", 0.0f, 1.0f).setDuration(this.duration);
    }

    public void fadeIn() {
        if (this.target == null) {
            return;
        }

        if (this.animating) {
            this.animator.cancel();
        }

        // When a fade-out was running, cancelling it above hid the view, so this check passes and
        // the fade-in proceeds; a view that is already visible returns here untouched.
        if (this.target.getVisibility() == View.VISIBLE) {
            return;
        }

        this.target.setVisibility(View.VISIBLE);
        if (this.animating) {
            this.animator.cancel();
        }
        // Always animates alpha from 0 to 1, so a view that was just hidden restarts from fully
        // transparent.
        this.animator = this.createFadeIn(this.target);
        this.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ViewFader.this.onFadeInEnd(ViewFader.this.target);
                ViewFader.this.animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                ViewFader.this.onFadeInEnd(ViewFader.this.target);
                ViewFader.this.animating = false;
            }
        });
        this.animator.start();

        this.animating = true;
    }
}
