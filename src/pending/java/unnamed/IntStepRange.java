/*
 * Integer progression from first toward a stored last by a signed step, iterated through a
 * dedicated iterator. The constructor rejects a zero step and Int.MIN_VALUE, then stores as last
 * the value that IntStepMath.nextStepValue returns. isEmpty, equality, hashing and the text form
 * all work from that stored last, not from the argument.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class IntStepRange implements Iterable<Integer>, IteratorMarker {
    public static final Companion companion = new Companion(null);
    public final int first;
    public final int last;
    public final int step;

    public IntStepRange(int first, int last, int step) {
        // A zero step would never advance. MIN_VALUE is rejected because negating it overflows,
        // and toString negates negative steps.
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        } else if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        } else {
            this.first = first;
            // getLast returns this computed value, not the last argument passed in.
            this.last = IntStepMath.nextStepValue(first, last, step);
            this.step = step;
        }
    }

    public final int getFirst() {
        return this.first;
    }

    public final int getLast() {
        return this.last;
    }

    public final int getStep() {
        return this.step;
    }

    @Override
    public IntValueIterator iterator() {
        return new IntStepRangeIterator(this.first, this.last, this.step);
    }

    public boolean isEmpty() {
        // Empty when first is already past last in the step's direction. For example, step 2 with
        // first 5 and last 3 is empty, and so is step -1 with first 3 and last 5.
        return this.step > 0 ? this.first > this.last : this.first < this.last;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntStepRange) {
            // Any two empty ranges are equal whatever their fields; otherwise all three fields
            // must match.
            if (!isEmpty() || !((IntStepRange) other).isEmpty()) {
                if (this.first != ((IntStepRange) other).first || this.last != ((IntStepRange) other).last || this.step != ((IntStepRange) other).step) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals treating all
        // empty ranges as one value.
        if (isEmpty()) {
            return -1;
        }
        // Example: first 1, last 9 and step 2 give (1 * 31 + 9) * 31 + 2 = 1242.
        return (((this.first * 31) + this.last) * 31) + this.step;
    }

    @Override
    public String toString() {
        StringBuilder sb;
        int i;
        // A negative step prints with downTo and its absolute value, so stored fields 10, 1 and -3
        // print as "10 downTo 1 step 3".
        if (this.step > 0) {
            sb = new StringBuilder();
            sb.append(this.first);
            sb.append("..");
            sb.append(this.last);
            sb.append(" step ");
            i = this.step;
        } else {
            sb = new StringBuilder();
            sb.append(this.first);
            sb.append(" downTo ");
            sb.append(this.last);
            sb.append(" step ");
            i = -this.step;
        }
        sb.append(i);
        return sb.toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Passes the arguments straight to the constructor, so the same step checks apply.
         */
        public final IntStepRange create(int rangeStart, int rangeEnd, int pStep) {
            return new IntStepRange(rangeStart, rangeEnd, pStep);
        }
    }
}
