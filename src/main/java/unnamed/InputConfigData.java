/*
 * Immutable value holding a width, height and integer format, compared and hashed on all three
 * fields, so equal configurations match as map keys.
 */
package unnamed;

public final class InputConfigData {

    public final int width;
    
    public final int height;
    
    public final int format;

    public InputConfigData(int width, int height, int format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(other instanceof InputConfigData)) {
            return false;
        }

        InputConfigData pf = (InputConfigData) other;
        if (this.width != pf.width) {
            return false;
        }
        if (this.height != pf.height) {
            return false;
        }
        return this.format == pf.format;
    }

    public final int getFormat() {
        return this.format;
    }

    public final int getHeight() {
        return this.height;
    }

    @Override
    public int hashCode() {
        // Width 1, height 2 and format 3 give (1*31+2)*31+3 = 1026. equals compares the same three
        // fields, so equal objects share a hash.
        return (
                (Integer.hashCode(this.width) * 31
                        + Integer.hashCode(this.height)
                ) * 31
                        + Integer.hashCode(this.format));
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public String toString() {
        return (
                "InputConfigData(width=" + this.width + ", height="
                        + this.height + ", format="
                        + this.format + ")"
        );
    }
}
