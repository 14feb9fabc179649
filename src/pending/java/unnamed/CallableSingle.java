/*
 * Single that runs the callable on each subscription and emits its result, or reports its error,
 * unless the observer disposes first.
 */
package unnamed;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class CallableSingle<T> extends Single<T> {

    public final Callable<? extends T> callable;

    public CallableSingle(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeActual(SingleObserverCallback<? super T> observer) {
        Disposable2 disposable = Disposables.emptyRunnableDisposable();
        observer.onSubscribe(disposable);

        // The observer may dispose from inside onSubscribe; in that case the callable is never
        // run.
        if (disposable.isDisposed()) {
            return;
        }

        T t;
        try {
            // A null result is turned into a failure here, so it takes the error path.
            t = Checks.requireNonNull(callable.call(), "The callable returned a null value");
        } catch (Throwable e) {
            // Each failure is reported first. Once the observer has disposed, the error goes to
            // the unhandled-error hook instead of to the observer.
            ErrorHandlerHooks.reportError(e);
            if (!disposable.isDisposed()) {
                observer.onError(e);
            } else {
                RxHookRegistry.onUnhandledError(e);
            }
            return;
        }

        if (!disposable.isDisposed()) {
            observer.onSuccess(t);
        }
    }
}
