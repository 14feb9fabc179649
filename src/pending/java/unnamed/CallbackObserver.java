/*
 * Observer that forwards each reactive signal to one of four caller-supplied callbacks. It is also
 * its own disposable, holding the upstream subscription in its AtomicReference. onNext, onComplete
 * and onError do nothing once that reference holds DISPOSED, and a terminal signal sets DISPOSED
 * before its callback runs, so later signals are dropped. Exceptions thrown by callbacks are
 * reported, then turned into onError or passed to RxHookRegistry.onUnhandledError.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver<T> extends AtomicReference<Disposable2> implements Observer<T>, Disposable2 {
    public final ThrowingConsumer<? super T> onNextAction;
    public final ThrowingConsumer<? super Throwable> onErrorAction;
    public final ThrowingRunnable onCompleteAction;
    public final ThrowingConsumer<? super Disposable2> onSubscribeAction;

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public void onSubscribe(Disposable2 disposable) {
        if (DisposableHelper.setOnce(this, disposable)) {
            try {
                this.onSubscribeAction.accept(this);
            } catch (Throwable ex) {
                // A failing onSubscribe callback disposes the upstream and then goes through
                // onError. The error callback still runs because the reference holds the upstream,
                // not DISPOSED.
                ErrorHandlerHooks.report(ex);
                disposable.dispose();
                onError(ex);
            }
        }
    }

    public CallbackObserver(ThrowingConsumer<? super T> onNext, ThrowingConsumer<? super Throwable> onError, ThrowingRunnable onComplete, ThrowingConsumer<? super Disposable2> onSubscribe) {
        this.onNextAction = onNext;
        this.onErrorAction = onError;
        this.onCompleteAction = onComplete;
        this.onSubscribeAction = onSubscribe;
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            try {
                this.onNextAction.accept(t);
            } catch (Throwable e) {
                // The same path as onSubscribe: get() returns the held upstream, which is
                // disposed, and onError still reaches the error callback because the reference has
                // not yet been set to DISPOSED.
                ErrorHandlerHooks.report(e);
                get().dispose();
                onError(e);
            }
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            // DISPOSED is set before the callback, so a repeated onComplete is ignored and a later
            // onError goes to the unhandled-error hook.
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onCompleteAction.run();
            } catch (Throwable ex) {
                ErrorHandlerHooks.report(ex);
                RxHookRegistry.onUnhandledError(ex);
            }
        }
    }

    @Override
    public void onError(Throwable th) {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onErrorAction.accept(th);
            } catch (Throwable ex) {
                ErrorHandlerHooks.report(ex);
                // Both the original error and the callback's own failure are kept together in a
                // CompositeException.
                RxHookRegistry.onUnhandledError(new CompositeException(th, ex));
            }
        } else {
            // An error that arrives after termination or disposal goes to the global hook instead
            // of being lost.
            RxHookRegistry.onUnhandledError(th);
        }
    }
}
