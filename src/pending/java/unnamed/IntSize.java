/*
 * Immutable width and height pair in which -1 marks an unspecified dimension; constants cover the
 * unspecified and zero sizes, and two keys are derived for the fields.
 */
package unnamed;

public final class IntSize {
    public static final IntSize UNSPECIFIED = new IntSize(-1, -1);
    public static final IntSize ZERO = new IntSize(0, 0);
    public static final String WIDTH_KEY = Util2.fieldKey(0);
    public static final String HEIGHT_KEY = Util2.fieldKey(1);
    public final int height;
    public final int width;

    public IntSize(int width, int height) {
        // -1 stands for an unspecified dimension
        Preconditions3.checkArgument((width == -1 || width >= 0) && (height == -1 || height >= 0));
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof IntSize) {
            IntSize intSize = (IntSize) obj;
            if (width == intSize.width && height == intSize.height) {
                return true;
            }
        }
        return false;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public int hashCode() {
        // Swaps width's 16-bit halves before the XOR, so 1x2 hashes to 65538 while 2x1 hashes to
        // 131073.
        return height ^ (width >>> 16 | width << 16);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
