/*
 * Walks positions 0 to size minus 1 and leaves element lookup and deletion to subclasses through
 * elementAt and removeAt. remove is allowed once after each next.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class IndexedIterator<T> implements Iterator<T>, IteratorMarker {

  public boolean canRemove;
  /** the index of the next element to be returned from subsequent calls to next() */
  public int cursor;
  public int size;

  public IndexedIterator(int size) {
    this.size = size;
  }

  @Override
  public boolean hasNext() {
    return cursor < size;
  }

  @Override
  public T next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }

    T e = elementAt(cursor);
    cursor++;
    canRemove = true;
    return e;
  }

  @Override
  public void remove() {
    if (!canRemove) {
      throw new IllegalStateException("Call next() before removing an element.");
    }

    // Steps cursor back onto the removed index and shrinks size, so the next call asks for that
    // same index again.
    removeAt(--cursor);
    size--;
    canRemove = false;
  }

  public abstract T elementAt(int index);

  public abstract void removeAt(int index);
}
