/*
 * Iterator contract in which awaitBoolean delivers a Boolean through a continuation and next
 * returns an element.
 */
package unnamed;

public interface SuspendingIterator<E> {
  E next();
  Object awaitBoolean(Continuation<? super Boolean> continuation);
}
