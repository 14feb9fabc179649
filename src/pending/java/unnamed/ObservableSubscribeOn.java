/*
 * Moves the act of subscribing to the source onto a Scheduler. subscribeActual gives the
 * downstream a SubscribeOnObserver at once, then schedules a SubscribeTask. That task subscribes
 * the outer observable's upstream with the same observer on the scheduler's thread. Signals then
 * pass straight through to the downstream. The observer holds two disposables, the scheduled task
 * and the upstream subscription, and disposing it cancels both.
 */
package unnamed;

import io.reactivex.Scheduler;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes Observers on the specified Scheduler.
 *
 * @param <T> the value type
 */
public final class ObservableSubscribeOn<T> extends AbstractObservable<T, T> {
    public final Scheduler scheduler;

    public ObservableSubscribeOn(ObservableSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(final Observer2<? super T> observer) {
        final SubscribeOnObserver<T> parent = new SubscribeOnObserver<>(observer);

        // Handing over the observer before scheduling lets the downstream dispose even while the
        // subscribe task is still pending.
        observer.onSubscribe(parent);

        // Stores the task's Disposable in this observer's own reference, so dispose() can cancel a
        // subscription that has not yet run.
        parent.setDisposable(scheduler.scheduleDirect(new SubscribeTask(parent)));
    }

    /**
     * Forwards all signals to the downstream Observer. It holds the upstream Disposable and the
     * Disposable of the scheduled subscription, and disposes both when it is disposed.
     *
     * @param <T> the value type observed and emitted
     */
    public static final class SubscribeOnObserver<T>
            extends AtomicReference<Disposable>
            implements Observer2<T>, Disposable {

        public final Observer2<? super T> downstream;

        /**
         * Kept apart from the inherited reference, which holds the scheduled task, so each of the
         * two disposables is set only once.
         */
        public final AtomicReference<Disposable> upstream;

        public SubscribeOnObserver(Observer2<? super T> downstream) {
            this.downstream = downstream;
            this.upstream = new AtomicReference<>();
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this.upstream, d);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(upstream);
            // Disposes both the upstream subscription and the scheduled task.
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // Checks only the task reference, which dispose() always clears along with upstream.
            return DisposableHelper.isDisposed(get());
        }

        public void setDisposable(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }
    }

    public final class SubscribeTask implements Runnable {
        public final SubscribeOnObserver<T> parent;

        public SubscribeTask(SubscribeOnObserver<T> parent) {
            this.parent = parent;
        }

        @Override
        public void run() {
            // Runs on the scheduler, so the source's subscription side effects take place on that
            // thread.
            upstream.subscribe(parent);
        }
    }
}
