package unnamed;

import android.animation.Animator;

import pl.galnovex.core.databinding.animationtrigger.AnimationTriggerState;

/**
 * Animates one target between an "on" and an "off" look. The current AnimationTriggerState decides
 * what a new value does; entering a state runs that state's animation, if it has one.
 */
public abstract class AnimationTrigger {
    public AnimationTriggerState state = AnimationTriggerState.UNINITIALIZED;

    public void setState(AnimationTriggerState state) {
        this.state = state;
        state.runAnimation(this);
    }

    public void setValue(boolean value) {
        if (value) {
            state.activate(this);
        } else {
            state.deactivate(this);
        }
    }

    public abstract Object getTarget();

    public abstract Animator createAnimator();

    public abstract Animator createReverseAnimator();
}
