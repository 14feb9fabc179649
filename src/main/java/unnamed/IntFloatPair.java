/*
 * Immutable value pair of an int index and a float scale with value-based equality and hashing.
 */
package unnamed;

public final class IntFloatPair {

    public IntFloatPair(int index, float scale) {
        this.index = index;
        this.scale = scale;
    }

    public final int index;
    public final float scale;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IntFloatPair that = (IntFloatPair) o;
        // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, which matches the
        // floatToIntBits hash.
        return index == that.index && Float.compare(that.scale, scale) == 0;
}

    @Override
    public int hashCode() {
        return (527 + index) * 31 + Float.floatToIntBits(scale);
    }
}
