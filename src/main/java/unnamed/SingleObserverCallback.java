/*
 * Callbacks for a Disposable2 subscription, a T success value, or an error.
 */
package unnamed;

public interface SingleObserverCallback<T> {
    void onError(Throwable th);

    void onSubscribe(Disposable2 disposable);

    void onSuccess(T t);
}
