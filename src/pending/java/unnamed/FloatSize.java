/*
 * An immutable float width and height. The constructor runs both through Checks.requireFinite,
 * equals compares both exactly with ==, and toString prints them as widthxheight.
 */
package unnamed;

/** Immutable width and height pair in floats. */
public final class FloatSize {
    public final float height;
    public final float width;

    public FloatSize(float f, float f2) {
        this.width = Checks.requireFinite(f, "width");
        this.height = Checks.requireFinite(f2, "height");
    }

    public float getWidth() {
        return this.width;
    }

    public float getHeight() {
        return this.height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatSize)) {
            return false;
        }
        FloatSize floatSize = (FloatSize) obj;
        return floatSize.width == this.width && floatSize.height == this.height;
    }

    @Override
    public int hashCode() {
        // The raw bit patterns of both sides are XORed, so swapped sizes such as 2x3 and 3x2 get
        // the same hash.
        return Float.floatToIntBits(this.width) ^ Float.floatToIntBits(this.height);
    }

    @Override
    public String toString() {
        return this.width + "x" + this.height;
    }
}
