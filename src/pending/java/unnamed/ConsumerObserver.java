/*
 * Single-value observer that hands a success value or an error to one of two consumers. Because it
 * extends AtomicReference, it keeps its upstream Disposable2 in itself. Either terminal call
 * replaces the stored disposable with DisposableHelper.DISPOSED, so isDisposed then reports true.
 * A consumer that throws is reported through RxHookRegistry.onUnhandledError, not to the source.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsumerObserver<T> extends AtomicReference<Disposable2> implements SingleObserverCallback<T>, Disposable2 {
    public final ThrowingConsumer<? super T> onSuccessConsumer;
    public final ThrowingConsumer<? super Throwable> onErrorConsumer;

    public ConsumerObserver(ThrowingConsumer<? super T> onSuccess, ThrowingConsumer<? super Throwable> onError) {
        this.onSuccessConsumer = onSuccess;
        this.onErrorConsumer = onError;
    }

    @Override // unnamed.SingleObserverCallback
    public void onSubscribe(Disposable2 d) {
        DisposableHelper.cOc(this, d);
    }

    @Override // unnamed.SingleObserverCallback
    public void onSuccess(T value) {
        // The slot is marked disposed before the consumer runs, so isDisposed is already true
        // inside the callback.
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onSuccessConsumer.accept(value);
        } catch (Throwable e) {
            ErrorHandlerHooks.throwIfFatal(e);
            RxHookRegistry.onUnhandledError(e);
        }
    }

    @Override // unnamed.SingleObserverCallback
    public void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onErrorConsumer.accept(e);
        } catch (Throwable ex) {
            ErrorHandlerHooks.throwIfFatal(ex);
            // Both errors go into one CompositeException, so the original failure is not lost
            // behind the consumer's failure.
            RxHookRegistry.onUnhandledError(new CompositeException(e, ex));
        }
    }

    @Override // unnamed.Disposable2
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override // unnamed.Disposable2
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
