/*
 * Each subscription gets its own scheduler worker, and DelayObserver turns every upstream signal
 * into a task scheduled on that worker, so values and completion reach the downstream after the
 * delay. Errors keep the delay only when delayError is set. The worker is disposed after the
 * terminal task runs or when the downstream disposes.
 */
package unnamed;

import io.reactivex.Scheduler;

import io.reactivex.Observer;
import java.util.concurrent.TimeUnit;

/**
 * Delays the upstream events by the given time on a worker of the given scheduler.
 *
 * @param <T>
 * the value type
 */
public final class DelayOperator<T> extends UpstreamOperator<T, T> {
	public final long delay;
	public final TimeUnit unit;
	public final Scheduler scheduler;

	public final boolean delayError;

	public DelayOperator(ObservableSource<T> source, long delay, TimeUnit unit, Scheduler scheduler, boolean delayError) {
		super(source);
		this.delay = delay;
		this.unit = unit;
		this.scheduler = scheduler;
		this.delayError = delayError;
	}

	@Override
	public void subscribeActual(Observer<? super T> t) {
		// With delayError false the error task is scheduled at zero delay while values may still
		// be waiting, and only in that case is the downstream wrapped in SerializedObserver.
		Observer serial = delayError ? t : new SerializedObserver<>(t);

		Scheduler.Worker w = scheduler.createWorker();

		upstream.subscribe(new DelayObserver<T>(serial, delay, unit, w, delayError));
	}

	public static final class DelayObserver<T> implements Observer<T>, Disposable2 {
		public final Observer<? super T> downstream;
		public final long delay;
		public final TimeUnit unit;
		public final Scheduler.Worker w;
		public final boolean delayError;

		public Disposable2 upstream;

		public DelayObserver(Observer<? super T> actual, long delay, TimeUnit unit, Scheduler.Worker w, boolean delayError) {
			this.downstream = actual;
			this.delay = delay;
			this.unit = unit;
			this.w = w;
			this.delayError = delayError;
		}

		@Override
		public void onSubscribe(Disposable2 d) {
			// Only after validate accepts does it store the upstream and hand itself downstream,
			// so a downstream dispose reaches both the upstream and the worker.
			if (DisposableHelper.validate(this.upstream, d)) {
				this.upstream = d;

				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onNext(final T t) {
			w.schedule(new OnNextTask(t), delay, unit);
		}

		@Override
		public void onError(final Throwable t) {
			// Example: delay 500 ms, a value then an error 100 ms later. With delayError false the
			// error runs at 100 ms, ahead of the value due at 600 ms, and disposing the worker
			// then drops that pending value; with true the error follows at 600 ms.
			w.schedule(new OnErrorTask(t), delayError ? delay : 0L, unit);
		}

		@Override
		public void onComplete() {
			w.schedule(new OnCompleteTask(), delay, unit);
		}

		@Override
		public void dispose() {
			upstream.dispose();
			w.dispose();
		}

		@Override
		public boolean isDisposed() {
			// Reflects only the worker, which also turns disposed once an error or completion task
			// has run.
			return w.isDisposed();
		}

		public final class OnNextTask implements Runnable {
			public final T t;

			public OnNextTask(T t) {
				this.t = t;
			}

			@Override
			public void run() {
				downstream.onNext(t);
			}
		}

		public final class OnErrorTask implements Runnable {
			public final Throwable throwable;

			public OnErrorTask(Throwable throwable) {
				this.throwable = throwable;
			}

			@Override
			public void run() {
				try {
					downstream.onError(throwable);
				} finally {
					// Runs even when the downstream throws, so the worker is always released and
					// no later scheduled task runs.
					w.dispose();
				}
			}
		}

		public final class OnCompleteTask implements Runnable {
			@Override
			public void run() {
				try {
					downstream.onComplete();
				} finally {
					w.dispose();
				}
			}
		}
	}
}
