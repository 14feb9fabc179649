/*
 * Callbacks a source invokes on subscription, on a success value, on an error or on completion.
 */
package unnamed;

public interface ResultObserver<T> {

    void onSubscribe(Disposable2 disposable);

    void onSuccess(T t);

    void onError(Throwable error);

    void onComplete();
}
