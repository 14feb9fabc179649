/*
 * A corner size that keeps one float radius. measure clamps the radius to what the given bounds
 * allow, and equality and hashing depend only on that radius.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements RectMeasurer {
    public final float radius;

    public RelativeCornerSize(float factor) {
        this.radius = factor;
    }

    public static RelativeCornerSize fromSize(PixelSize size) {
        return new RelativeCornerSize(size.getValue());
    }

    /**
     * Half the shorter side; for example, 100×40 bounds give min(50, 20) = 20.
     */
    public static float maxRadius(RectF shapeBounds) {
        return Math.min(shapeBounds.width() / 2.0f, shapeBounds.height() / 2.0f);
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof RelativeCornerSize)) {
            return false;
        }
        // Exact float comparison; two instances are equal only when the radius values are
        // identical.
        return this.radius == ((RelativeCornerSize)object).radius;
    }

    /**
     * For example, radius 30 in 100×40 bounds gives 20, radius 10 stays 10, and a negative radius
     * gives 0.
     */
    @Override
    public float measure(RectF shapeBounds) {
        return MathUtils.clamp(this.radius, 0.0f, RelativeCornerSize.maxRadius(shapeBounds));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.radius)});
    }
}
