/*
 * Measures a rectangle as a fixed fraction of its shorter side; for example, scale 0.25 on a 200
 * by 80 rectangle gives 20.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class ShortEdgeScale implements RectMeasurer {
    public final float scale;

    private static float shortEdge(RectF bounds) {
        return Math.min(bounds.width(), bounds.height());
    }

    public ShortEdgeScale(float scale) {
        this.scale = scale;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ShortEdgeScale)) {
            return false;
        } else {
            ShortEdgeScale other = (ShortEdgeScale)o;
            return this.scale == other.scale;
        }
    }

    public float measure(RectF bounds) {
        return this.scale * shortEdge(bounds);
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.scale});
    }

    public float getScaleValue() {
        return this.scale;
    }

    public String toString() {
        float value = this.getScaleValue();
        // Shown as a whole percent, cut toward zero; for example, 0.255 gives "25%".
        return (int)(100 * value) + "%";
    }
}
