/*
 * Immutable set holding exactly one element, passed at construction through
 * Preconditions3.requireNonNull. Size, membership, hashing, iteration, printing and the list view
 * all come from that single element.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

public final class SingletonImmutableSet<E> extends ImmutableSet<E> {
  public final transient E element;

  public SingletonImmutableSet(E element) {
    this.element = Preconditions3.requireNonNull(element);
  }

  @Override
  public int size() {
    return 1;
  }

  @Override
  public boolean contains(Object target) {
    return this.element.equals(target);
  }

  @Override
  public UnmodifiableIterator<E> iterator() {
    return Iterators.singletonIterator(this.element);
  }

  @Override
  public final int hashCode() {
    // Equals the element's own hash, in line with the Set rule that a set's hash is the sum of its
    // elements' hashes.
    return this.element.hashCode();
  }

  @Override
  public String toString() {
    return '[' + this.element.toString() + ']';
  }

  @Override
  public Object writeReplace() {
    return super.writeReplace();
  }

  @Override
  public ImmutableList<E> asList() {
    return ImmutableList.of(this.element);
  }

  @Override
  public boolean isPartialView() {
    return false;
  }

  @Override
  public int copyIntoArray(Object[] dst, int offset) {
    // Writes the single element at dst[offset] and returns the next free index, so offset 3
    // returns 4.
    dst[offset] = this.element;
    return offset + 1;
  }
}
