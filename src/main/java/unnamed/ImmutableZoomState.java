/*
 * An immutable value of four zoom floats that also serves as a FloatTuple, returning zoomRatio,
 * maxZoomRatio, minZoomRatio and linearZoom from getLeft, getTop, getRight and getBottom in that
 * order. equals and hashCode work on the raw bits of those four floats, and toString lists them by
 * name.
 */
package unnamed;

public final class ImmutableZoomState extends FloatTuple {
    public final float zoomRatio;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float linearZoom;

    public ImmutableZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality goes through the FloatTuple getters, so any FloatTuple holding the same four
        // values in those positions counts as equal.
        if (o instanceof FloatTuple) {
            FloatTuple other = (FloatTuple) o;
            // Comparing bit patterns makes NaN equal to NaN and keeps 0.0f and -0.0f apart, unlike
            // ==.
            if (Float.floatToIntBits(zoomRatio) == Float.floatToIntBits(other.getLeft())
                    && Float.floatToIntBits(maxZoomRatio) == Float.floatToIntBits(other.getTop())
                    && Float.floatToIntBits(minZoomRatio) == Float.floatToIntBits(other.getRight())
                    && Float.floatToIntBits(linearZoom) == Float.floatToIntBits(other.getBottom())) {
                return true;
            }
        }
        return false;
    }

    // Current zoom ratio.
    @Override
    public float getLeft() {
        return zoomRatio;
    }

    // Maximum zoom ratio.
    @Override
    public float getTop() {
        return maxZoomRatio;
    }

    // Minimum zoom ratio.
    @Override
    public float getRight() {
        return minZoomRatio;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order zoomRatio, max, min, linear: multiply the running value by
        // 1000003, then XOR in the next field's bits, so swapping two values generally changes the
        // hash.
        return (((Float.floatToIntBits(zoomRatio) ^ 0xf4243) * 1000003 ^ Float.floatToIntBits(maxZoomRatio)) * 1000003
                ^ Float.floatToIntBits(minZoomRatio)) * 1000003 ^ Float.floatToIntBits(linearZoom);
    }

    // Linear zoom value.
    @Override
    public float getBottom() {
        return linearZoom;
    }

    @Override
    public String toString() {
        return "ImmutableZoomState{zoomRatio=" + zoomRatio + ", maxZoomRatio=" + maxZoomRatio + ", minZoomRatio=" + minZoomRatio
                + ", linearZoom=" + linearZoom + "}";
    }
}
