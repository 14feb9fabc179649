/*
 * Static clamping and integer-range helpers in the style of Kotlin's ranges functions. coerceIn
 * and coerceAtLeast are overloaded for int, long, float and double, while coerceAtMost covers int
 * and long. The coerceIn variants reject an inverted range with IllegalArgumentException.
 * coerceAtLeast and coerceAtMost compare against a single bound and never throw. until, downTo and
 * step build IntRange and IntProgression values using Kotlin's range classes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;

public class RangeUtilsKt extends RangeUtilsBase {
    public static long coerceIn(long value, long minimumValue, long maximumValue) {
        // An equal minimum and maximum is allowed and yields that single value: coerceIn(7, 5, 5)
        // returns 5.
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue
                    + " is less than minimum " + minimumValue + ".");
        }
        if (value < minimumValue) {
            return minimumValue;
        }
        if (value > maximumValue) {
            return maximumValue;
        }
        return value;
    }

    /**
     * coerceAtMost(12, 10) returns 10, and coerceAtMost(3, 10) returns 3.
     */
    public static int coerceAtMost(int value, int maximumValue) {
        if (value > maximumValue) {
            return maximumValue;
        }
        return value;
    }

    /**
     * Builds a half-open range: until(2, 5) yields 2..4. When to is Integer.MIN_VALUE, to - 1
     * would wrap around to Integer.MAX_VALUE, so the empty range is returned instead.
     */
    public static IntRange until(int from, int to) {
        if (to <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEMPTY();
        }
        return new IntRange(from, to - 1);
    }

    public static int coerceAtLeast(int value, int minimumValue) {
        if (value < minimumValue) {
            return minimumValue;
        }
        return value;
    }

    public static double coerceAtLeast(double value, double minimumValue) {
        // The plain < comparison means a NaN value is returned unchanged, and a NaN minimum never
        // replaces the value.
        if (value < minimumValue) {
            return minimumValue;
        }
        return value;
    }

    public static int coerceIn(int value, int minimumValue, int maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue
                    + " is less than minimum " + minimumValue + ".");
        }
        if (value < minimumValue) {
            return minimumValue;
        }
        if (value > maximumValue) {
            return maximumValue;
        }
        return value;
    }

    public static long coerceAtLeast(long value, long minimumValue) {
        if (value < minimumValue) {
            return minimumValue;
        }
        return value;
    }

    public static float coerceAtLeast(float value, float minimumValue) {
        if (value < minimumValue) {
            return minimumValue;
        }
        return value;
    }

    public static long coerceAtMost(long value, long maximumValue) {
        if (value > maximumValue) {
            return maximumValue;
        }
        return value;
    }

    public static IntProgression step(IntProgression progression, int step) {
        Intrinsics.checkNotNullParameter(progression, "<this>");
        // Rejects a step of zero or less before the progression is built.
        kotlin.ranges.RangesKt.checkStepIsPositive(step > 0, step);
        // Keeps the original first and last but replaces the step magnitude while preserving
        // direction, so a descending progression (step <= 0) gets -step. Example: (10 downTo 0)
        // step 3 becomes fromClosedRange(10, 0, -3), which iterates 10, 7, 4, 1.
        return IntProgression.Companion.fromClosedRange(progression.getFirst(), progression.getLast(), progression.getStep() <= 0 ? -step : step);
    }

    public static double coerceIn(double value, double minimumValue, double maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue
                    + " is less than minimum " + minimumValue + ".");
        }
        if (value < minimumValue) {
            return minimumValue;
        }
        if (value > maximumValue) {
            return maximumValue;
        }
        return value;
    }

    public static IntProgression downTo(int from, int to) {
        // Descends by one and includes both ends: downTo(3, 1) iterates 3, 2, 1. When from is less
        // than to, the progression is empty.
        return IntProgression.Companion.fromClosedRange(from, to, -1);
    }

    public static float coerceIn(float value, float minimumValue, float maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue
                    + " is less than minimum " + minimumValue + ".");
        }
        if (value < minimumValue) {
            return minimumValue;
        }
        if (value > maximumValue) {
            return maximumValue;
        }
        return value;
    }
}
