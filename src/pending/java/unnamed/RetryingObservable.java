/*
 * Observable operator that wraps each downstream observer in its own LambdaObserver, which carries
 * the subscribe consumer and the dispose action. It then subscribes that wrapper to the upstream
 * source, so every subscription gets its own copies of both hooks.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.Observable;

public final class RetryingObservable<T> extends UpstreamOperator<T, T> {
    public final ThrowingConsumer<? super Disposable2> subscribeConsumer;
    public final ThrowingRunnable disposeAction;

    public RetryingObservable(Observable<T> source, ThrowingConsumer<? super Disposable2> subscribeConsumer, ThrowingRunnable disposeAction) {
        super(source);
        this.subscribeConsumer = subscribeConsumer;
        this.disposeAction = disposeAction;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        this.upstream.subscribe(new LambdaObserver<>(observer, this.subscribeConsumer, this.disposeAction));
    }
}
