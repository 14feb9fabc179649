package unnamed;

import android.view.animation.Animation;

import pl.galnovex.common.util.lambda.Consumer;

/**
 * Animation listeners made from a single action.
 */
public final class AnimationListeners {

    /** A listener that hands the animation to onEnd when it ends. */
    public static Animation.AnimationListener create(final Consumer<Animation> onEnd) {
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onEnd.accept(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
    }
}
