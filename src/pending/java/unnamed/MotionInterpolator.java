/*
 * Interpolator that hands getCurrentValue, getInterpolation and isComplete to whichever of two
 * inner interpolators is active. The cubic one is built in the constructor and is active by
 * default. setBezier switches to a SpringInterpolator, created on first use and reused after that,
 * and setCubic switches back. Each setter switches first, then reconfigures the newly active
 * interpolator.
 */
package unnamed;

public class MotionInterpolator extends ValueInterpolator {


    public MotionInterpolator() {
        cubicInterpolator = new CubicInterpolator();
        activeInterpolator = cubicInterpolator;
    }

    public CubicInterpolator cubicInterpolator;

    public Interpolator3 activeInterpolator;

    public void setBezier(float inX, float inY, float c1x, float c1y, float c2x, float c2y, float outX, int steps) {
        // Created lazily, so an instance that only uses the cubic curve never allocates it.
        if (bezierInterpolator == null) {
            bezierInterpolator = new SpringInterpolator();
        }
        activeInterpolator = bezierInterpolator;
        bezierInterpolator.reset(inX, inY, c1x, c1y, c2x, c2y, outX, steps);
    }

    public SpringInterpolator bezierInterpolator;

    @Override
    public float getCurrentValue() {
        return activeInterpolator.getCurrentValue();
    }

    @Override
    public float getInterpolation(float input) {
        return activeInterpolator.getInterpolation(input);
    }

    public void setCubic(float inX, float inY, float c1x, float c1y, float c2y, float c2x) {
        activeInterpolator = cubicInterpolator;
        cubicInterpolator.configure(inX, inY, c1x, c1y, c2y, c2x);
    }

    public boolean isComplete() {
        return activeInterpolator.isComplete();
    }
}
