package unnamed;

import android.view.animation.Animation;

/**
 * Animation listeners made from a single action.
 */
public final class AnimationListeners {

    /** A listener that runs onEnd when the animation ends. */
    public static Animation.AnimationListener create(final Runnable onEnd) {
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onEnd.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
    }
}
