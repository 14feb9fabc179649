/*
 * Wraps an androidx SpringAnimation around a FloatValueHolder, so a plain float is animated rather
 * than a view property. Listeners added with addListener are called from the animation's update
 * and end callbacks. setSpringConfig turns tension and friction into stiffness and damping ratio,
 * setCurrentValue jumps without animating, and setEndValue starts or retargets the motion.
 */
package unnamed;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FloatValueHolder;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import java.util.ArrayList;
import java.util.List;

/**
 * One value moved by a spring towards its end value (on the main thread), telling its listeners.
 */
public class SpringAnimator {
    private final FloatValueHolder value = new FloatValueHolder();
    /**
     * The animation reads and writes this holder, so getCurrentValue sees each animated step.
     */
    private final SpringAnimation animation = new SpringAnimation(value);
    private final List<SpringListener> listeners = new ArrayList<>();

    public SpringAnimator() {
        // Setting a spring up front gives setSpringConfig a spring to configure before any
        // animation has run.
        animation.setSpring(new SpringForce());
        animation.addUpdateListener(new DynamicAnimation.OnAnimationUpdateListener() {
            @Override
            public void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
                for (SpringListener listener : listeners) {
                    listener.onSpringUpdate(SpringAnimator.this);
                }
            }
        });
        animation.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                for (SpringListener listener : listeners) {
                    listener.onSpringEnd(SpringAnimator.this);
                    // onSpringEnd fires on every end, but onSpringAtRest only when the spring
                    // settled rather than being cancelled, for example by setCurrentValue.
                    if (!canceled) {
                        listener.onSpringAtRest(SpringAnimator.this);
                    }
                }
            }
        });
    }

    /**
     * Damping ratio = friction / (2 * sqrt(tension)), for a unit mass.
     */
    public void setSpringConfig(SpringConfig config) {
        // For DEFAULT, sqrt(230.2) is about 15.17, so the ratio is 22 / 30.34, about 0.725; being
        // below 1, the spring overshoots slightly before resting.
        animation.getSpring().setStiffness((float) config.tension)
            .setDampingRatio((float) (config.friction / (2 * Math.sqrt(config.tension))));
    }

    public void addListener(SpringListener listener) {
        listeners.add(listener);
    }

    /**
     * Puts the spring at the value without moving it.
     */
    public void setCurrentValue(float currentValue) {
        // Cancelling first stops a running animation from overwriting the new value; it reports
        // canceled, so listeners get onSpringEnd without onSpringAtRest.
        animation.cancel();
        value.setValue(currentValue);
    }

    public float getCurrentValue() {
        return value.getValue();
    }

    public void setEndValue(float endValue) {
        // onSpringStart fires only from rest; retargeting a running spring just moves its final
        // position without a second start.
        if (!animation.isRunning()) {
            for (SpringListener listener : listeners) {
                listener.onSpringStart(this);
            }
        }
        animation.animateToFinalPosition(endValue);
    }
}
