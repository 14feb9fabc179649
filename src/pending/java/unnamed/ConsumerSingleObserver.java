/*
 * Observer that forwards a success value, an error or completion to the matching consumer or
 * action, and keeps its upstream Disposable in the AtomicReference it extends. Each terminal
 * callback first marks itself disposed and then runs its handler. Anything the handler throws is
 * reported to ErrorHandlerHooks and then to RxJavaPlugins.onUnhandledError instead of propagating.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsumerSingleObserver<T> extends AtomicReference<Disposable> implements ResultObserver<T>, Disposable {
    public final Consumer<? super Throwable> onErrorConsumer;
    public final ThrowingRunnable onCompleteAction;
    public final Consumer<? super T> onSuccessConsumer;

    public ConsumerSingleObserver(Consumer<? super T> onSuccessConsumer, Consumer<? super Throwable> onErrorConsumer, ThrowingRunnable onCompleteAction) {
        this.onSuccessConsumer = onSuccessConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        DisposableHelper.set(this, disposable);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public void onSuccess(T t) {
        // Marked disposed before the consumer runs, so isDisposed already returns true inside it.
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onSuccessConsumer.accept(t);
        } catch (Throwable e) {
            ErrorHandlerHooks.reportError(e);
            RxJavaPlugins.onUnhandledError(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onErrorConsumer.accept(error);
        } catch (Throwable e) {
            ErrorHandlerHooks.reportError(e);
            // The original error and the handler's failure are wrapped together so that neither is
            // lost.
            RxJavaPlugins.onUnhandledError(new CompositeException(error, e));
        }
    }

    @Override
    public void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onCompleteAction.run();
        } catch (Throwable e) {
            ErrorHandlerHooks.reportError(e);
            RxJavaPlugins.onUnhandledError(e);
        }
    }
}
