/*
 * Holds an immutable set of vehicle measurements and limits, with a flag for trucks, and gives it
 * value semantics. Two instances with the same six fields are equal and hash alike, so they can be
 * compared for changes or used as map keys.
 */
package unnamed;

public final class VehicleSettings {
    public final boolean isTruck;
    public final double axleLoad;
    public final double weight;
    public final double length;
    public final double width;
    public final double height;

    public VehicleSettings(boolean isTruck, double axleLoad, double weight, double length, double width, double height) {
        this.isTruck = isTruck;
        this.axleLoad = axleLoad;
        this.weight = weight;
        this.length = length;
        this.width = width;
        this.height = height;
    }

    public final boolean isTruck() {
        return this.isTruck;
    }

    public final double getAxleLoad() {
        return this.axleLoad;
    }

    public final double getWeight() {
        return this.weight;
    }

    public final double getLength() {
        return this.length;
    }

    public final double getWidth() {
        return this.width;
    }


    public final double getHeight() {
        return this.height;
    }

    @Override
    public String toString() {
        return "VehicleSettings(isTruck=" + this.isTruck + ", axleLoad=" + this.axleLoad + ", weight=" + this.weight + ", length=" + this.length + ", width=" + this.width + ", height=" + this.height + ")";
    }

    @Override
    public int hashCode() {
        // Combines the six fields in declaration order with the usual multiply-by-31 scheme.
        // Double.hashCode works on the bit pattern, so 0.0 and -0.0 hash differently, which
        // matches equals.
        int result = Boolean.hashCode(this.isTruck);
        result = result * 31 + Double.hashCode(this.axleLoad);
        result = result * 31 + Double.hashCode(this.weight);
        result = result * 31 + Double.hashCode(this.length);
        result = result * 31 + Double.hashCode(this.width);
        result = result * 31 + Double.hashCode(this.height);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once, and null or any other type fails the instanceof
        // check and returns false.
        if (this != o) {
            if (o instanceof VehicleSettings) {
                VehicleSettings other = (VehicleSettings)o;
                // Double.compare is used instead of == so that equals stays consistent with
                // hashCode. For example, two settings whose height is NaN are equal, while heights
                // of 0.0 and -0.0 are not.
                if (this.isTruck == other.isTruck && Double.compare(this.axleLoad, other.axleLoad) == 0 && Double.compare(this.weight, other.weight) == 0 && Double.compare(this.length, other.length) == 0 && Double.compare(this.width, other.width) == 0 && Double.compare(this.height, other.height) == 0) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}
