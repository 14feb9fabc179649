/*
 * One-method source that hands values of type T to a SingleObserverCallback.
 */
package unnamed;

public interface Subscribable<T> {

  void subscribe(SingleObserverCallback<? super T> event);
}
