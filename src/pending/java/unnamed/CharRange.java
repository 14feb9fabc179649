/*
 * Inclusive, stepped range of chars that can be iterated as Characters. Iteration goes through
 * CharRangeIterator with the stored start, end and step.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class CharRange implements Iterable<Character>, IteratorMarker {
    public static final NoArgs NO_ARGS = new NoArgs(null);
    public final char start;
    public final char end;
    public final int step;

    public CharRange(char start, char endInclusive, int step) {
        // A zero step could never reach the end, and Integer.MIN_VALUE cannot be negated without
        // overflow, so both are rejected.
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.start = start;
        // The stored end is the value computed by IntStepMath.nextStepValue, not necessarily
        // endInclusive itself.
        this.end = (char) IntStepMath.nextStepValue(start, endInclusive, step);
        this.step = step;
    }

    public final char getStart() {
        return this.start;
    }

    public final char getEnd() {
        return this.end;
    }

    @Override
    public CharIterator iterator() {
        // Each call builds a fresh iterator, so the range can be walked many times.
        return new CharRangeIterator(this.start, this.end, this.step);
    }

    public static final class NoArgs {
        /**
         * Delegates to the no-argument constructor and ignores the marker.
         */
        public NoArgs(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public NoArgs() {
        }
    }
}
