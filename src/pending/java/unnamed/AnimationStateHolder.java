package unnamed;

import android.animation.Animator;
import android.view.View;

public abstract class AnimationStateHolder {
    /**
     * This is null until initState or setState runs, so start and stop must come after one of
     * them.
     */
    public AnimationState state;
    public View view;

    public AnimationStateHolder(View view) {
        this.view = view;
    }

    /**
     * Starts the animation through the current {@code AnimationState}.
     */
    public void start() {
        state.start(this);
    }

    /**
     * This sets the initial state of the external {@code AnimationState}.
     *
     * @param showInitially Whether to start in the animatable uninitialized state.
     */
    public void initState(boolean showInitially) {
        if (showInitially) {
            setState(AnimationState.UNINITIALIZED_ANIMABLE);
        } else {
            setState(AnimationState.UNINITIALIZED);
        }
    }

    /**
     * This can stop the externally managed animations.
     */
    public void stop() {
        state.stop(this);
    }

    /**
     * @return The view that this {@code AnimationStateHolder} is managing.
     */
    public View getView() {
        return view;
    }

    /**
     * Sets the {@code AnimationState} and enters it.
     *
     * @param state The internal state.
     */
    public void setState(AnimationState state) {
        // Assigned before enter, so if enter calls setState again, that later state is the one
        // kept.
        this.state = state;
        state.enter(this);
    }

    /**
     * @return The {@code Animator} that will be used to animate the view in.
     */
    public abstract Animator createEnterAnimator();

    /**
     * @return The {@code Animator} that will be used to animate the view out.
     */
    public abstract Animator createExitAnimator();
}
