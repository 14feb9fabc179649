/*
 * Immutable left/top/right/bottom inset values. They convert from a Rect, and from and to
 * android.graphics.Insets, and combine per side by maximum (union) or minimum (intersection). Each
 * static factory goes through of, which hands back the shared ZERO instance when all four sides
 * are zero. A value built with the public constructor is a separate object even when all sides are
 * zero, so callers should compare with equals.
 */
package unnamed;

import android.graphics.Rect;

public final class InsetsCompat {
    public static final InsetsCompat ZERO;
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public static class Api29Impl {
        /**
         * android.graphics.Insets exists only from API level 29, so toInsets, which calls this,
         * needs that level.
         */
        public static android.graphics.Insets of(int i, int j, int k, int l) {
            return android.graphics.Insets.of(i, j, k, l);
        }
    }

    static {
        // ZERO is set in the static initializer, before any call to of can return it.
        ZERO = new InsetsCompat(0, 0, 0, 0);
    }

    public InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static InsetsCompat fromRect(Rect r) {
        return of(r.left, r.top, r.right, r.bottom);
    }

    public static InsetsCompat union(InsetsCompat a, InsetsCompat b) {
        // Takes the larger value on each side. For example, (1,5,0,2) with (3,2,0,0) gives
        // (3,5,0,2).
        return of(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }

    public static InsetsCompat intersection(InsetsCompat a, InsetsCompat b) {
        // Takes the smaller value on each side. For example, (1,5,0,2) with (3,2,0,0) gives
        // (1,2,0,0), and a negative side is kept as it is.
        return of(Math.min(a.left, b.left), Math.min(a.top, b.top), Math.min(a.right, b.right), Math.min(a.bottom, b.bottom));
    }

    public static InsetsCompat fromInsets(android.graphics.Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public static InsetsCompat of(int left, int top, int right, int bottom) {
        // Only an all-zero input gets the shared ZERO object. Any nonzero side allocates a new
        // instance.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return ZERO;
        }
        return new InsetsCompat(left, top, right, bottom);
    }

    public android.graphics.Insets toInsets() {
        return Api29Impl.of(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class aClass = o.getClass();
            Class cls = InsetsCompat.class;
            // Compares exact runtime classes, so only another InsetsCompat matches. A null
            // argument skips this block and returns false.
            if (cls != aClass) {
                return false;
            }
            InsetsCompat other = (InsetsCompat) o;
            if (this.bottom != other.bottom) {
                return false;
            }
            if (this.left != other.left) {
                return false;
            }
            if (this.right != other.right) {
                return false;
            }
            if (this.top != other.top) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: left=1, top=2, right=3 and bottom=4 give ((1*31+2)*31+3)*31+4 = 31810. Large
        // values wrap silently in int arithmetic.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public String toString() {
        // Produces text like "Insets{left=1, top=2, right=3, bottom=4}".
        StringBuilder sb = new StringBuilder();
        sb.append("Insets{left=");
        int i = this.left;
        sb.append(i);
        sb.append(", top=");
        int i2 = this.top;
        sb.append(i2);
        sb.append(", right=");
        int i3 = this.right;
        sb.append(i3);
        sb.append(", bottom=");
        int i4 = this.bottom;
        sb.append(i4);
        sb.append('}');
        return sb.toString();
    }
}
