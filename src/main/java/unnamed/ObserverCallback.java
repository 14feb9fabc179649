/*
 * DisposableObserver base with no-op onComplete; subclasses supply onNext, onError.
 */
package unnamed;

import io.reactivex.observers.DisposableObserver;

public abstract class ObserverCallback<R> extends DisposableObserver<R> {
    @Override
    public void onComplete() {
    }
}
