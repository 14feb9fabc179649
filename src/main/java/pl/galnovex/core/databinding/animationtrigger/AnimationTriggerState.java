/*
 * Drives a two-valued animated toggle as a state machine. activate and deactivate on the current
 * constant choose the next state and hand it to trigger.setState. runAnimation on an animating
 * constant builds an animator from the trigger, starts it on the trigger's target, and moves to
 * TRUE or FALSE when it ends. The two UNINITIALIZED constants decide whether the first change
 * jumps straight to its value or animates.
 */
package pl.galnovex.core.databinding.animationtrigger;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import unnamed.AnimationTrigger;

public enum AnimationTriggerState {
    /**
     * Jumps straight to the settled state, so the first value is shown without animation.
     */
    UNINITIALIZED {
        @Override
        public void deactivate(AnimationTrigger trigger) {
            trigger.setState(FALSE);
        }

        @Override
        public void activate(AnimationTrigger trigger) {
            trigger.setState(TRUE);
        }
    },

    UNINITIALIZED_ANIMABLE {
        @Override
        public void deactivate(AnimationTrigger trigger) {
            trigger.setState(ANIMATE_TO_FALSE);
        }

        @Override
        public void activate(AnimationTrigger trigger) {
            trigger.setState(ANIMATE_TO_TRUE);
        }
    },

    /**
     * Only deactivate is overridden, so calling activate while already TRUE keeps the inherited
     * no-op; FALSE mirrors this.
     */
    TRUE {
        @Override
        public void deactivate(AnimationTrigger trigger) {
            trigger.setState(ANIMATE_TO_FALSE);
        }
    },

    FALSE {
        @Override
        public void activate(AnimationTrigger trigger) {
            trigger.setState(ANIMATE_TO_TRUE);
        }
    },

    ANIMATE_TO_TRUE {
        @Override
        public void deactivate(AnimationTrigger trigger) {
            // Stops and drops the forward animator before switching to the reverse state.
            cancelAnimation();
            trigger.setState(ANIMATE_TO_FALSE);
        }

        @Override
        public void runAnimation(AnimationTrigger trigger) {
            animator = trigger.createAnimator();
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    trigger.setState(TRUE);
                    animator = null;
                }
            });

            animator.setTarget(trigger.getTarget());
            animator.start();
        }
    },

    ANIMATE_TO_FALSE {
        @Override
        public void runAnimation(AnimationTrigger trigger) {
            animator = trigger.createReverseAnimator();
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    trigger.setState(FALSE);
                    animator = null;
                }
            });

            animator.setTarget(trigger.getTarget());
            animator.start();
        }

        @Override
        public void activate(AnimationTrigger trigger) {
            cancelAnimation();
            trigger.setState(ANIMATE_TO_TRUE);
        }
    };

    /**
     * Enum constants are single instances, so this field is shared by every trigger currently in
     * the same state; it holds the animator last started by runAnimation until it ends or is
     * cancelled.
     */
    public Animator animator;

    public void activate(AnimationTrigger trigger) {}

    public void deactivate(AnimationTrigger trigger) {}

    public void runAnimation(AnimationTrigger trigger) {}

    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
