/*
 * Yields chars from first toward last in steps of step, signalling the last char through hasMore
 * rather than a position past the end.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

/**
 * An iterator over a progression of chars with the given step.
 */

public final class CharRangeIterator extends CharIterator {
    public boolean hasMore;
    public final int step;
    public final int end;
    public int next;

    @Override
    public char nextChar() {
        int value = this.next;
        // Reaching end returns it once and clears hasMore, e.g. 'a' to 'e' step 2 yields a, c, e;
        // an empty range starts at end with hasMore false, so the first call throws.
        if (value == this.end) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }

            this.hasMore = false;
        } else {
            this.next += this.step;
        }

        return (char) value;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    public CharRangeIterator(char first, char last, int step) {
        this.step = step;
        this.end = last;
        boolean hasElements;
        if (this.step > 0) {
            hasElements = Intrinsics.compare(first, last) <= 0;
        } else {
            hasElements = Intrinsics.compare(first, last) >= 0;
        }

        this.hasMore = hasElements;
        this.next = this.hasMore ? first : this.end;
    }
}
