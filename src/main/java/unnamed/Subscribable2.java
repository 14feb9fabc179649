/*
 * Source that accepts an RxJava Observer of T or of any supertype of T.
 */
package unnamed;

import io.reactivex.Observer;

public interface Subscribable2<T> {
    void subscribe(Observer<? super T> observer);
}
