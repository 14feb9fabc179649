/*
 * Modular integer helpers. jnn gives a remainder in [0, mod) for a positive mod, gGv gives the
 * difference of a and b taken modulo mod, and hSp uses gGv to find the last point of a stepped
 * progression.
 */
package unnamed;

public final class SOs {
    public static final int gGv(int a, int b, int mod) {
        return jnn(jnn(a, mod) - jnn(b, mod), mod);
    }

    // Last value reached from start towards end with the given step.
    public static final int hSp(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                // Example: hSp(0, 10, 3) computes gGv(10, 0, 3) = 1, so 10 - 1 = 9, the last of 0,
                // 3, 6, 9.
                return end - gGv(end, start, step);
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > end) {
                // Example: hSp(10, 0, -3) computes 0 + gGv(10, 0, 3) = 1, the last of 10, 7, 4, 1.
                return end + gGv(start, end, -step);
            }
        }
        // Reached when start is already at or past end in the step's direction.
        return end;
    }

    // Non-negative remainder.
    public static final int jnn(int a, int mod) {
        // Java % keeps the dividend's sign: -7 % 3 is -1, so mod is added to give 2. A mod of 0
        // throws ArithmeticException.
        int remainder = a % mod;
        if (remainder >= 0) {
            return remainder;
        }
        return remainder + mod;
    }
}
