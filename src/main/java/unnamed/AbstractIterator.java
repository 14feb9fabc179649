/*
 * Lazily fetches elements: hasNext asks the subclass's computeNext for one value and caches it
 * until next hands it out. State drives this: NOT_READY fetches, READY holds a cached value, DONE
 * ends iteration. FAILED is set while computeNext runs, so an exception thrown there leaves FAILED
 * behind for hasNext's state check.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class AbstractIterator<T> implements Iterator<T> {
    public State state = State.NOT_READY;
    public T nextValue;

    public abstract T computeNext();

    /**
     * Subclasses call this inside computeNext and return its null to signal the end.
     */
    public final T endOfData() {
        this.state = State.DONE;
        return null;
    }

    @Override
    public final boolean hasNext() {
        Preconditions3.checkState(this.state != State.FAILED);
        int ordinal = this.state.ordinal();
        // Ordinals follow enum order: 0 is READY, 2 is DONE, anything else fetches.
        if (ordinal != 0) {
            if (ordinal != 2) {
                return tryToComputeNext();
            }
            return false;
        }
        return true;
    }

    public final boolean tryToComputeNext() {
        this.state = State.FAILED;
        this.nextValue = computeNext();
        if (this.state == State.DONE) {
            return false;
        }
        this.state = State.READY;
        return true;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Resetting forces the next hasNext to fetch a fresh value; clearing nextValue drops the
        // handed-out reference.
        this.state = State.NOT_READY;
        T result = IdentityUtils.identity(this.nextValue);
        this.nextValue = null;
        return result;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public enum State {
        READY,
        NOT_READY,
        DONE,
        FAILED
    }
}
