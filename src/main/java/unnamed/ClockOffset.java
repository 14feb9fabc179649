/*
 * Measures how far the elapsed-realtime clock sits from two other clocks. Sampler.sample takes two
 * readings: the difference from the wall clock in milliseconds goes into monotonicNanos, and the
 * difference from System.nanoTime in nanoseconds goes into offset. Each reading brackets one clock
 * between two reads of another and keeps the try whose bracket was shortest.
 */
package unnamed;

import android.os.SystemClock;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClockOffset {

    public static final Sampler DEFAULT;

    public final long offset;

    public final long monotonicNanos;

    public ClockOffset(long monotonicNanos, long offset) {
        this.monotonicNanos = monotonicNanos;
        this.offset = offset;
    }

    public ClockOffset(long monotonicNanos, long offset, DefaultConstructorMarker marker) {
        this(monotonicNanos, offset);
    }

    public final long getOffset() {
        return this.offset;
    }

    static {
        DEFAULT = new Sampler((DefaultConstructorMarker) null);
    }

    public static final class Sampler {

        public final ClockOffset sample() {
            long monotonicNanos = this.millisOffset();
            long offset = this.nanoOffset();
            return new ClockOffset(monotonicNanos, offset, (DefaultConstructorMarker) null);
        }

        public final long nanoOffset() {

            int n = 3;
            long bestOffset = 0L;
            long leastRoundTripDelay = Long.MAX_VALUE;
            // Three tries; the smallest gap between the bracketing reads wins, since its midpoint
            // is least skewed by delay. Example: start 1000, uptime 5600, end 1200 gives 5600 -
            // 1100 = 4500.
            for (int i = 0; i < n; ++i) {
                long roundTripStartNs = System.nanoTime();
                long uptimeNs = android.os.SystemClock.elapsedRealtimeNanos();
                long roundTripEndNs = System.nanoTime();
                long roundTripDelay = roundTripEndNs - roundTripStartNs;
                if (roundTripDelay < leastRoundTripDelay) {
                    bestOffset = uptimeNs - (roundTripStartNs + roundTripEndNs) / 2L;
                    leastRoundTripDelay = roundTripDelay;
                }
            }

            return bestOffset;
        }

        public final long millisOffset() {

            int n = 3;
            long bestOffset = 0L;
            long leastRoundTripDelay = Long.MAX_VALUE;
            // Here elapsed realtime brackets the wall clock, so the sign is the reverse of
            // nanoOffset. Example: reads of 2,000,000 and 4,000,000 ns give a 3 ms midpoint, from
            // which the wall time is subtracted.
            for (int i = 0; i < n; ++i) {
                long roundTripStartNs =  android.os.SystemClock.elapsedRealtimeNanos();
                long wallTime = System.currentTimeMillis();
                long roundTripEndNs =  android.os.SystemClock.elapsedRealtimeNanos();
                long roundTripDelay = roundTripEndNs - roundTripStartNs;
                if (roundTripDelay < leastRoundTripDelay) {
                    // midpoint of the two readings, converted from nanoseconds to milliseconds
                    bestOffset = (roundTripStartNs + roundTripEndNs) / 2000000L - wallTime;
                    leastRoundTripDelay = roundTripDelay;
                }
            }

            return bestOffset;
        }

        public Sampler(DefaultConstructorMarker marker) {
            this();
        }

        public Sampler() {
        }
    }
}
