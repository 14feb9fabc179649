/*
 * Groups Animator2 objects under a shared duration, interpolator and listener. prepare pushes
 * these settings into each animator and starts it, and start cancels a running set. The setters
 * take effect only before prepare marks the set started. An internal listener merges all callbacks
 * into one start and one end for the whole set, then marks the set not started.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public class AnimationSet2 {
    public final ArrayList<Animator2> animators = new ArrayList<>();
    /**
     * -1 means no duration is forced, because prepare applies only values of zero or more.
     */
    public long duration = -1;
    public Interpolator interpolator;
    public Listener listener;
    public boolean started;

    public final AnimatorListener animationListener = new AnimatorListener() {
        public boolean startedOnce = false;
        // Ends are counted across all animators, and reaching animators.size() means the whole set
        // has finished.
        public int finishedCount = 0;

        @Override
        public void onAnimationStart(View view) {
            if(!startedOnce) {
                startedOnce = true;
                if(listener != null) {
                    // The outer listener receives null here, not the animator's view.
                    listener.onAnimationStart(null);
                }
            }
        }

        @Override
        public void onAnimationEnd(View view) {
            finishedCount++;
            if(finishedCount == animators.size()) {
                if(listener != null) {
                    listener.onAnimationEnd(null);
                }
                resetState();
            }
        }

        public void resetState() {
            finishedCount = 0;
            startedOnce = false;
            AnimationSet2.this.reset();
        }
    };

    public AnimationSet2 setInterpolator(Interpolator interpolator) {
        if(!started) {
            this.interpolator = interpolator;
        }
        return this;
    }

    /**
     * The second animator waits as long as the first runs; for example, a 300 ms first animator
     * gives the next a 300 ms start delay. The delay is read now, so a shared duration that
     * prepare sets later does not change it.
     */
    public AnimationSet2 playSequentially(Animator2 animator, Animator2 nextAnimator) {
        animators.add(animator);
        long nextDuration = animator.getDuration();
        nextAnimator.setStartDelay(nextDuration);
        animators.add(nextAnimator);
        return this;
    }

    // Cancels every animator of a running set.
    public void start() {
        if(!started) {
            return;
        }

        for(Animator2 animator : animators) {
            animator.cancel();
        }
        started = false;
    }

    public void reset() {
        started = false;
    }

    public AnimationSet2 setDuration(long duration) {
        if(!started) {
            this.duration = duration;
        }
        return this;
    }

    public AnimationSet2 addAnimator(Animator2 animator) {
        if(!started) {
            this.animators.add(animator);
        }
        return this;
    }

    public AnimationSet2 setListener(Listener listener) {
        if(!started) {
            this.listener = listener;
        }
        return this;
    }

    // Applies the shared settings to each animator and starts it.
    public void prepare() {
        if(started) {
            return;
        }

        for(Animator2 animator : animators) {
            if(duration >= 0) {
                animator.setDuration(duration);
            }
            if(interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            // The merging listener is attached only when an outer listener is set. Without one,
            // ends are not counted and completion does not reset the set.
            if(listener != null) {
                animator.addListener(animationListener);
            }
            animator.start();
        }
        started = true;
    }
}
