package unnamed;

import java.util.NoSuchElementException;

public abstract class StateIterator<T> extends AbstractIterator<T> {
  public State state = State.NOT_READY;

  public enum State {
    /** We have computed the next element and haven't returned it yet. */
    READY,

    /** We haven't yet computed or have already returned the element. */
    NOT_READY,

    /** We have reached the end of the data and are finished. */
    DONE,

    /** We've suffered an exception and are kaput. */
    FAILED
  }

  public T nextValue;

  @Override
  public final boolean hasNext() {
    Preconditions3.checkState(state != State.FAILED);
    switch (state) {
      case DONE:
        return false;
      case READY:
        return true;
      default:
    }
    return tryToComputeNext();
  }

  public final boolean tryToComputeNext() {
    // If computeNext throws, state stays FAILED, and every later hasNext fails its state check.
    state = State.FAILED; // temporary pessimism
    nextValue = computeNext();
    // computeNext signals the end by returning endOfData(), which sets DONE.
    if (state != State.DONE) {
      state = State.READY;
      return true;
    }
    return false;
  }

  public abstract T computeNext();

  public final T endOfData() {
    state = State.DONE;
    return null;
  }

  @Override
  public final T next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    state = State.NOT_READY;
    T result = Values.take(nextValue);
    // Clears the reference so the iterator does not keep the returned element.
    nextValue = null;
    return result;
  }
}
