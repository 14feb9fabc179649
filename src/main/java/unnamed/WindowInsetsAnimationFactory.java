/*
 * Builds a WindowInsetsAnimation from a type mask, an interpolator and a duration. That class
 * requires Android API 30 or later.
 */
package unnamed;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class WindowInsetsAnimationFactory {

    public static WindowInsetsAnimation create(
            int typeMask,
            Interpolator interpolator,
            long durationMillis
    ) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
