/*
 * Keeps a time offset that reconciles a desired time with a current time and absorbs small drifts
 * into that offset. ZERO, which Companion.getZero also returns, starts at offset 0 with tolerance
 * 0, so it accepts only exact matches. The offset is read through jnn and written through gGv,
 * which receives both the value read and the new value.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimeDriftTracker {
    public final long tolerance;
    public final qiy<Long> offset;
    public static final Companion COMPANION = new Companion(null);
    public static final TimeDriftTracker ZERO = new TimeDriftTracker(0L, 0L);

    public TimeDriftTracker(long initialOffset, long tolerance) {
        this.tolerance = tolerance;
        this.offset = M.strictfp__3(initialOffset);
    }

    public static final TimeDriftTracker access$getZero$cp() {
        return ZERO;
    }

    // Accepts an exact match, or absorbs a drift smaller than the tolerance into the offset.
    public final boolean tryAdjustOffset(long desiredTimeMs, long currentTimeMs) {
        long currentOffset = this.offset.jnn().longValue();
        // Example: with offset 0 and tolerance 100, desired 1050 and current 1000 give drift 50,
        // which lies inside (-100, 100), so the offset becomes -50. Repeating the same call then
        // gives drift 0.
        long drift = (desiredTimeMs - currentTimeMs) + currentOffset;
        if (drift == 0) {
            return true;
        }
        long limit = this.tolerance;
        // A tolerance of 0 disables adjustment, and a drift equal to the tolerance is rejected
        // because both bounds are strict.
        if (limit != 0 && drift < limit && drift > (-limit)) {
            this.offset.gGv(currentOffset, currentOffset - drift);
            return true;
        }
        return false;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final TimeDriftTracker getZero() {
            return TimeDriftTracker.access$getZero$cp();
        }
    }
}
