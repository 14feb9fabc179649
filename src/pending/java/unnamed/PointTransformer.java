/*
 * Holds radii, offsets, angle and scale, set from curves sampled at a position, and uses them in
 * transformPoint to add a displacement to a two-element delta vector. Each parameter has a
 * CurveTable setter and a SplineCurve setter, and a null curve leaves its field unchanged. reset
 * clears every parameter except angle.
 */
package unnamed;

public class PointTransformer
{
    public float radiusX;
    public float radiusY;
    public float offsetY;
    public float offsetX;
    public float angle;
    public float scale;
    
    public void setRadiiInterp(final CurveTable xCurve, final CurveTable yCurve, final float position) {
        if (xCurve != null) {
            this.radiusX = xCurve.sampleDerivative(position);
        }
        if (yCurve != null) {
            this.radiusY = yCurve.sampleDerivative(position);
        }
    }
    
    public void setScaleAndAngle(final CurveTable curve, final float position) {
        if (curve != null) {
            this.scale = curve.sampleDerivative(position);
            // Scale comes from the curve's derivative and angle from its value, both sampled at
            // the same position.
            this.angle = curve.sampleValue(position);
        }
    }
    
    public void transformPoint(final float locationX, final float locationY, final int width, final int height, final float[] delta) {
        final float x = delta[0];
        final float y = delta[1];
        // Maps a location in 0..1 to -1..1: 0 gives -1, 0.5 gives 0, and 1 gives 1.
        final float dx = 2.0f * (locationX - 0.5f);
        final float dy = 2.0f * (locationY - 0.5f);
        // Adds the offset plus the radius scaled by the centered coordinate. At the center, only
        // the offset applies.
        final float newX = x + this.offsetX + this.radiusX * dx;
        final float newY = y + this.offsetY + this.radiusY * dy;
        final float radians = (float)Math.toRadians(this.angle);
        // Scale goes through toRadians like the angle, so a scale of 180 becomes about 3.14.
        final float scaleRadians = (float)Math.toRadians(this.scale);
        // With angle 0, sin is 0 and cos is 1, so delta[0] gets scale times -height*dy and
        // delta[1] gets scale times width*dx. The added term is turned a quarter turn from the
        // centered coordinates.
        delta[0] = newX + scaleRadians * (float)((-1 * width) * dx * Math.sin(radians) - height * dy * Math.cos(radians));
        delta[1] = newY + scaleRadians * (float)(width * dx * Math.cos(radians) - height * dy * Math.sin(radians));
    }
    
    // the angle is kept
    public void reset() {
        this.scale = 0.0f;
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        this.radiusX = 0.0f;
        this.radiusY = 0.0f;
    }
    
    public void setRadii(final SplineCurve xCurve, final SplineCurve yCurve, final float position) {
        if (xCurve != null) {
            this.radiusX = xCurve.evaluateDerivative(position);
        }
        if (yCurve != null) {
            this.radiusY = yCurve.evaluateDerivative(position);
        }
    }
    
    public void setScale(final SplineCurve curve, final float position) {
        if (curve != null) {
            this.scale = curve.evaluateDerivative(position);
        }
    }
    
    public void setOffsets(final SplineCurve xCurve, final SplineCurve yCurve, final float position) {
        if (xCurve != null) {
            this.offsetX = xCurve.evaluateDerivative(position);
        }
        if (yCurve != null) {
            this.offsetY = yCurve.evaluateDerivative(position);
        }
    }
    
    public void setOffsetsInterp(final CurveTable xCurve, final CurveTable yCurve, final float position) {
        if (xCurve != null) {
            this.offsetX = xCurve.sampleDerivative(position);
        }
        if (yCurve != null) {
            this.offsetY = yCurve.sampleDerivative(position);
        }
    }
}
