/*
 * Each subscription gets its own SkipSubscriber, which counts down the items to drop and then
 * forwards the rest. Errors and completion pass straight through, and the subscriber hands itself
 * downstream as the disposable, relaying dispose and isDisposed to the upstream one it stored in
 * onSubscribe.
 */
package unnamed;

/**
 * Drops the first {@code count} items and passes the rest through.
 *
 * @param <T> the value type
 */
public final class SkipOperator<T> extends UpstreamOperator<T, T> {
    public final long count;
    public SkipOperator(Subscribable2<T> source, long count) {
        super(source);
        this.count = count;
    }

    @Override
    public void subscribeActual(ValueObserver<? super T> observer) {
        source.subscribe(new SkipSubscriber<T>(observer, count));
    }

    public static final class SkipSubscriber<T> implements ValueObserver<T>, Disposable2 {
        public final ValueObserver<? super T> downstream;

        /**
         * Per-subscription countdown, so every subscriber skips its own first items independently.
         */
        public long remaining;

        public Disposable2 upstream;

        public SkipSubscriber(ValueObserver<? super T> downstream, long count) {
            this.downstream = downstream;
            this.remaining = count;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            // Downstream hears of the subscription only when validate accepts d, and only then is
            // upstream stored.
            if (DisposableChecks.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Example: count 2 with items a, b, c drops a (2 to 1) and b (1 to 0) and forwards c;
            // a count of 0 forwards everything.
            if (remaining != 0) {
                remaining--;
            } else {
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {

            // Relies on onSubscribe having stored upstream first.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
