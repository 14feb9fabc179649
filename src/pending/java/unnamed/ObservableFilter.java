/*
 * RxJava filter operator. It subscribes a FilterObserver to the upstream, which passes on only the
 * items the predicate accepts. Items are tested as they arrive or, when queue fusion is active, as
 * the downstream polls.
 */
package unnamed;

import io.reactivex.Observer;

public final class ObservableFilter<T> extends UpstreamOperator<T, T> {

	public final Predicate<? super T> predicate;

	public ObservableFilter(Subscribable2<T> source, Predicate<? super T> predicate) {
		super(source);
		this.predicate = predicate;
	}

	@Override
	public void subscribeActual(Observer<? super T> t) {
		upstream.subscribe(new FilterObserver<T>(t, predicate));
	}

	public static final class FilterObserver<T> extends FuseableObserver<T, T> {
		public final Predicate<? super T> predicate;

		public FilterObserver(Observer<? super T> actual, Predicate<? super T> predicate) {
			super(actual);
			this.predicate = predicate;
		}

		@Override
		public void onNext(T t) {
			// Mode 0 means no fusion: each item is tested here, and a throwing predicate ends the
			// stream through fail.
			if (fusionMode == 0) {
				boolean b;

				try {
					b = predicate.test(t);
				} catch (Throwable e) {
					fail(e);
					return;
				}

				if (b) {
					downstream.onNext(t);
				}
			} else {
				// In fused mode the null only signals the downstream to poll, and the filtering
				// happens there.
				downstream.onNext(null);
			}
		}

		@Override
		public int requestFusion(int mode) {
			return establishFusion(mode);
		}

		@Override
		public T poll() throws Exception {
			// the upstream's T and this's T are always the same
			for (;;) {
				T v = queue.poll();
				// Rejected items are skipped and the loop continues; null means the queue is empty
				// and is passed back as it is.
				if (v == null || predicate.test(v)) {
					return v;
				}
			}
		}
	}
}
