/*
 * Declares a cursor over primitive long values through peekLong, nextLong and next; the shared
 * EMPTY instance returns false from next and throws NoSuchElementException from both reads.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Cursor for long values.
 */
public interface LongCursor {

    /**
     * A cursor without elements.
     */
    LongCursor EMPTY = new LongCursor() {
        @Override
        public long peekLong() {
            throw new NoSuchElementException();
        }

        @Override
        public long nextLong() {
            throw new NoSuchElementException();
        }

        @Override
        public boolean next() {
            return false;
        }
    };

    long peekLong();

    long nextLong();

    boolean next();
}
