/*
 * Single that passes the upstream value to a side-effect consumer before forwarding it.
 * subscribeActual wraps the downstream observer in MapObserver, which relays onSubscribe and
 * onError unchanged.
 */
package unnamed;

public final class MapSingle<T> extends SingleBase<T> {
    public final ThrowingConsumer<? super T> consumer;
    public final Subscribable<T> source;

    public MapSingle(Subscribable<T> source, ThrowingConsumer<? super T> consumer) {
        this.source = source;
        this.consumer = consumer;
    }

    @Override
    public void subscribeActual(SingleObserverCallback<? super T> observer) {
        this.source.subscribe(new MapObserver(observer));
    }

    public final class MapObserver implements SingleObserverCallback<T> {
        public final SingleObserverCallback<? super T> observer;

        public MapObserver(SingleObserverCallback<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            this.observer.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            try {
                // The consumer runs first. If it throws, the error goes to ErrorHandlerHooks and
                // downstream receives onError instead of the value, and the return keeps onSuccess
                // from also firing.
                MapSingle.this.consumer.accept(value);
            } catch (Throwable ex) {
                ErrorHandlerHooks.handle(ex);
                this.observer.onError(ex);
                return;
            }
            this.observer.onSuccess(value);
        }

        @Override
        public void onError(Throwable ex) {
            this.observer.onError(ex);
        }
    }
}
