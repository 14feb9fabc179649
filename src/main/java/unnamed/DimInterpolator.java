package unnamed;

import android.animation.TimeInterpolator;

/**
 * The curve of ScreenManager's one-second fade of the map screen's light level: a quadratic ease
 * in, so the change starts slowly and is fastest at the end.
 */
public class DimInterpolator implements TimeInterpolator {

    @Override
    public float getInterpolation(float input) {
        return input * input;
    }
}
