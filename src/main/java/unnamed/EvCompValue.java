/*
 * Immutable value holding a supported flag, an index, an integer range and a rational step, with
 * range and step required to be non-null. Changes are made by building new instances: withValues
 * builds one from four explicit arguments, and withValuesDefault merges arguments with the current
 * fields under a bitmask. withIndex relies on that mask path to replace only the index. equals and
 * hashCode both cover all four fields, so instances behave as plain values in sets and maps.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.util.Range;
import android.util.Rational;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("UnsafeOptInUsageError")
public final class EvCompValue {
    public final boolean supported;
    public final int index;
    public final Range<Integer> range;
    public final Rational step;

    /**
     * Intrinsics.checkNotNull throws when range or step is null, so every instance has both set.
     */
    public EvCompValue(boolean supported, int index, Range<Integer> range, Rational step) {
        Intrinsics.checkNotNull(range, "range");
        Intrinsics.checkNotNull(step, "step");
        this.supported = supported;
        this.index = index;
        this.range = range;
        this.step = step;
    }

    // Each set bit of mask keeps the current value instead of the matching argument.
    public static EvCompValue withValuesDefault(EvCompValue value, boolean supported, int index, Range range, Rational step, int mask, Object unused) {
        // Bit 1 keeps supported, bit 2 keeps index, bit 4 keeps range and bit 8 keeps step; the
        // trailing argument is ignored. A null range or step whose bit is clear still fails the
        // null check in withValues.
        return value.withValues((mask & 1) != 0 ? value.supported : supported, (mask & 2) != 0 ? value.index : index, (mask & 4) != 0 ? value.range : range,
                (mask & 8) != 0 ? value.step : step);
    }

    public final EvCompValue withValues(boolean supported, int index, Range<Integer> range, Rational step) {
        Intrinsics.checkNotNull(range, "range");
        Intrinsics.checkNotNull(step, "step");
        return new EvCompValue(supported, index, range, step);
    }

    public final EvCompValue withIndex(int index) {
        // Mask 13 is 1|4|8, so supported, range and step are kept and the false/null placeholders
        // are discarded; for example withIndex(3) on (true, 0, r, s) yields (true, 3, r, s).
        return withValuesDefault(this, false, index, null, null, 13, null);
    }

    @Override
    public String toString() {
        return "EvCompValue(supported=" + this.supported + ", index=" + this.index + ", range=" + this.range + ", step=" + this.step + ")";
    }

    @Override
    public int hashCode() {
        // Combines the same four fields equals compares with the multiplier 31, so equal instances
        // get equal hashes.
        int result = Boolean.hashCode(this.supported);
        result = result * 31 + Integer.hashCode(this.index);
        result = result * 31 + this.range.hashCode();
        result = result * 31 + this.step.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EvCompValue)) {
            return false;
        } else {
            EvCompValue that = (EvCompValue)other;
            if (this.supported != that.supported) {
                return false;
            } else if (this.index != that.index) {
                return false;
            } else if (!Intrinsics.areEqual(this.range, that.range)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.step, that.step);
            }
        }
    }
}
