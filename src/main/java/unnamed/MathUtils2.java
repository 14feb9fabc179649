/*
 * Stateless float and int helpers: interpolation, floored modulo, exact array equality, point
 * distance, a tolerance check, and the farthest rectangle corner from a point, which is built from
 * distance and maxOfFour.
 */
package unnamed;

public final class MathUtils2 {

    public static float lerp(float start, float stop, float fraction) {
        // Fraction is not clamped: 0 gives start, 1 gives stop, and 2 extrapolates past stop.
        return (1.0F - fraction) * start + fraction * stop;
    }

    public static int floorMod(int dividend, int divisor) {
        int quotient = dividend / divisor;
        // When the signs differ and the division is inexact, the quotient steps down one, so the
        // result takes the divisor's sign: -7 and 3 give -2, adjusted to -3, and -7 - (-9) = 2.
        return dividend - ((dividend ^ divisor) < 0 && quotient * divisor != dividend ? quotient - 1 : quotient) * divisor;
    }

    public static boolean allEqual(float[] values) {
        if (values.length <= 1) {
            return true;
        } else {
            float first = values[0];

            for(int i = 1; i < values.length; ++i) {
                if (values[i] != first) {
                    return false;
                }
            }

            return true;
        }
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float)Math.hypot((double)(x2 - x1), (double)(y2 - y1));
    }

    public static boolean isWithin(float value, float limit, float tolerance) {
        // True when value is at least limit minus tolerance: 9.5, 10, 0.5 gives true.
        return value + tolerance >= limit;
    }

    public static float maxCornerDistance(float x, float y, float left, float top, float right, float bottom) {
        return maxOfFour(distance(x, y, left, top), distance(x, y, right, top), distance(x, y, right, bottom), distance(x, y, left, bottom));
    }

    public static float maxOfFour(float a, float b, float c, float d) {
        if (a > b && a > c && a > d) {
            return a;
        } else if (b > c && b > d) {
            return b;
        } else {
            return c > d ? c : d;
        }
    }
}
