/*
 * Abstract base that is both an RxJava Observable and an Observer of T.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.Observable;

public abstract class AbstractTypedHolder<T> extends Observable<T> implements Observer<T> {
}
