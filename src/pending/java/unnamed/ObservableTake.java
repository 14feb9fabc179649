package unnamed;

import io.reactivex.Observer;

/**
 * Emits only the first {@code limit} items emitted by the source.
 *
 * <p>
 * The subscribing Observer's onNext is invoked a maximum of {@code limit} times
 * before onComplete is invoked.
 *
 * <p>
 * Completion without receiving the given amount of elements is still reported as onComplete.
 *
 * <p>
 * A limit of 0 delivers an onComplete as soon as an onSubscribe is received and
 * immediately disposes the upstream.
 *
 * @param <T> the value type
 */
public final class ObservableTake<T> extends UpstreamOperator<T, T> {
    /**
     * Zero is allowed and completes at subscription. A negative limit forwards nothing, since
     * onNext only forwards while remaining is positive.
     */
    public final long limit;

    public ObservableTake(Subscribable2<T> source, long limit) {
        super(source);
        this.limit = limit;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        upstream.subscribe(new TakeObserver<T>(observer, limit));
    }

    public static final class TakeObserver<T> implements Observer<T>, Disposable2 {
        public final Observer<? super T> downstream;

        public Disposable2 upstream;

        public long remaining;

        public boolean done;

        public TakeObserver(Observer<? super T> actual, long limit) {
            this.downstream = actual;
            this.remaining = limit;
        }

        @Override
        public void onSubscribe(Disposable2 s) {
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;
                // A zero limit completes at once and disposes upstream. Downstream then never
                // receives this observer as its disposable.
                if (remaining == 0) {
                    done = true;
                    s.dispose();
                    EmptyDisposable.complete(downstream);
                } else {
                    downstream.onSubscribe(this);
                }
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            long r = remaining;
            // The counter drops on every item. For example, with limit 2 the first item leaves 1
            // and the second leaves 0, is forwarded, then completes.
            long next = remaining = r - 1;
            if (r > 0) {
                // This is decided before forwarding, so a reentrant call from downstream cannot
                // change whether this item triggers completion.
                boolean stop = next == 0;

                downstream.onNext(t);

                if (stop) {
                    onComplete();
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // Errors after termination go to the global hook instead of being lost.
                RxHookRegistry.onUnhandledError(t);
                return;
            }
            done = true;
            upstream.dispose();
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            upstream.dispose();
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
