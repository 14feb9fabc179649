/*
 * Holds slow-motion segments as a metadata entry; each segment has a start and end time in
 * milliseconds and a speed divisor. The list constructor rejects a list in which a segment starts
 * before the previous one ends. The segment constructor rejects an end that is not after its
 * start. The comparator orders segments by start, then end, then divisor, and both classes base
 * equality and hashing on their fields.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public final class SlowMotion implements Metadata.Entry {
    public static final class SlowMotionSegment {

        public static final Comparator<SlowMotionSegment> COMPARATOR = (first, second) -> {
            return Ordering.natural()
                    .compareLong(first.startTimeMs, second.startTimeMs)
                    .compareLong(first.endTimeMs, second.endTimeMs)
                    .compareInt(first.speedDivisor, second.speedDivisor)
                    .getSign();
        };
        public final long endTimeMs;
        public final long startTimeMs;
        public final int speedDivisor;

        public SlowMotionSegment(long startTimeMs, long endTimeMs, int speedDivisor) {
            // Zero-length segments are rejected: start 5 with end 5 fails.
            Preconditions3.checkArgument(startTimeMs < endTimeMs);
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
            this.speedDivisor = speedDivisor;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            SlowMotionSegment other = (SlowMotionSegment) o;
            return startTimeMs == other.startTimeMs
                    && endTimeMs == other.endTimeMs
                    && speedDivisor == other.speedDivisor;
        }

        @Override
        public int hashCode() {
            // Objects.hash boxes the same three fields that equals compares.
            return Objects.hash(startTimeMs, endTimeMs, speedDivisor);
        }

        @Override
        public String toString() {
            return MediaUtils.format(
                    "Segment: startTimeMs=%d, endTimeMs=%d, speedDivisor=%d",
                    startTimeMs,
                    endTimeMs,
                    speedDivisor
            );
        }
    }

    
    public final List<SlowMotionSegment> segments;

    
    public SlowMotion(
            List<SlowMotionSegment> segments
    ) {
        this.segments = segments;
        // The list reference is stored as given, so later changes to that list are not checked
        // again.
        Preconditions3.checkArgument(!isOutOfOrder(segments));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SlowMotion other = (SlowMotion) obj;
        return segments.equals(other.segments);
    }

    public static boolean isOutOfOrder(List<SlowMotionSegment> segments) {
        // An empty list counts as ordered.
        if (segments.isEmpty()) {
            return false;
        }
        long lastEndTimeMs = segments.get(0).endTimeMs;
        for (int i = 1; i < segments.size(); i++) {
            // Each start is compared with the previous segment's end: [0,10] then [10,20] passes,
            // while [0,10] then [5,20] is out of order.
            if (segments.get(i).startTimeMs < lastEndTimeMs) {
                return true;
            }
            lastEndTimeMs = segments.get(i).endTimeMs;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return "SlowMotion: segments=" + segments;
    }

}
