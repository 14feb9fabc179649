/*
 * Reactive operator that subscribes to the upstream source through a MapSubscriber, which applies
 * mapper to each item and passes the result downstream. In normal mode a mapper exception or a
 * null result ends the stream through fail. In fused mode onNext only signals downstream with
 * null, and items are mapped as they are polled from the queue.
 */
package unnamed;

import io.reactivex.Observer;

public final class MapObservable<T, U> extends UpstreamOperator<T, U> {
    public final MapFunction<? super T, ? extends U> mapper;

    public MapObservable(Subscribable2<T> source, MapFunction<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer<? super U> t) {
        upstream.subscribe(new MapSubscriber<T, U>(t, mapper));
    }

    public static final class MapSubscriber<T, U> extends BasicFuseableObserver<T, U> {
        public final MapFunction<? super T, ? extends U> mapper;
        public MapSubscriber(Observer<? super U> actual, MapFunction<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveFusion(mode);
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // In fused mode the item is mapped later in poll, so this only tells downstream that
            // data is available.
            if (sourceMode != 0) {
                downstream.onNext(null);
                return;
            }

            U v;

            try {
                // A null from the mapper is turned into an exception and handled like any mapper
                // failure.
                v = Checks.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable e) {
                fail(e);
                return;
            }
            downstream.onNext(v);
        }

        @Override
        public U poll() throws Exception {
            // A null from the queue means it is empty and passes through unmapped; mapper
            // exceptions propagate to the caller of poll.
            T t = qd.poll();
            return t != null ? Checks.requireNonNull(mapper.apply(t), "The mapper function returned a null value.") : null;
        }
    }
}
