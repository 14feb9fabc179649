/*
 * Sits between an upstream source and a downstream Observer, running a consumer when the upstream
 * subscription arrives and an action when disposed. The upstream field is replaced by
 * DisposableHelper.DISPOSED on dispose or on a terminal event, so dispose, onComplete and onError
 * each act at most once, while onNext is passed through without that check.
 */
package unnamed;

import io.reactivex.Observer;

public final class LambdaObserver<T> implements Observer<T>, Disposable2 {
    public final Observer<? super T>                 downstream;
    public final ThrowingConsumer<? super Disposable2> subscribeConsumer;
    public final ThrowingRunnable disposeAction;
    public Disposable2 upstream;

    public LambdaObserver(Observer<? super T> actualObserver, ThrowingConsumer<? super Disposable2> throwingConsumer, ThrowingRunnable throwingRunnable) {
        this.downstream = actualObserver;
        this.subscribeConsumer = throwingConsumer;
        this.disposeAction = throwingRunnable;
    }

    public void dispose() {
        Disposable2 obj = this.upstream;
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        if (obj != disposableHelper) {
            this.upstream = disposableHelper;
            try {
                // Upstream is marked disposed before the action runs, so a re-entrant dispose does
                // nothing; an exception from the action goes to the error hooks and the old
                // upstream is still disposed afterwards.
                this.disposeAction.run();
            } catch (Throwable th) {
                ErrorHandlerHooks.handle(th);
                RxHookRegistry.onUnhandledError(th);
            }
            obj.dispose();
        }
    }

    public void onSubscribe(Disposable2 d2) {
        try {
            this.subscribeConsumer.accept(d2);
        } catch (Throwable th) {
            ErrorHandlerHooks.handle(th);
            d2.dispose();
            this.upstream = DisposableHelper.DISPOSED;
            EmptyDisposable.error(th, this.downstream);
            return;
        }
        // Only a subscription accepted by DisposableHelper.validate is kept and announced
        // downstream, with this wrapper as its disposable.
        if (DisposableHelper.validate(this.upstream, d2)) {
            this.upstream = d2;
            this.downstream.onSubscribe(this);
        }
    }

    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    public void onComplete() {
        Disposable2 obj = this.upstream;
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        if (obj != disposableHelper) {
            this.upstream = disposableHelper;
            this.downstream.onComplete();
        }
    }

    public void onError(Throwable th) {
        Disposable2 obj = this.upstream;
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        if (obj != disposableHelper) {
            this.upstream = disposableHelper;
            this.downstream.onError(th);
            return;
        }
        // An error arriving after termination or disposal cannot go downstream, so it is sent to
        // RxHookRegistry instead.
        RxHookRegistry.onUnhandledError(th);
    }

    public void onNext(T t) {
        this.downstream.onNext(t);
    }
}
