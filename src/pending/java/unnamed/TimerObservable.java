/*
 * Emits 0, 1, 2 and so on to a subscriber, first after an initial delay and then at a fixed period
 * on the given scheduler. Each subscription gets its own IntervalObserver. That observer is handed
 * to the subscriber first, then stores the scheduled task as its resource, so disposing the
 * observer cancels the schedule. The counter lives in the observer.
 */
package unnamed;

import io.reactivex.Scheduler;

import io.reactivex.Observer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimerObservable extends Observable<Long> {
    public final Scheduler scheduler;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public TimerObservable(long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super Long> observer) {
        TimerObservable.IntervalObserver is = new TimerObservable.IntervalObserver(observer);
        // The subscriber gets the disposable before anything is scheduled, so it can dispose
        // before the first tick.
        observer.onSubscribe(is);
        Scheduler sch = this.scheduler;
        // An ImmediateScheduler gets a worker, which is kept as the resource and schedules the
        // ticks. Any other scheduler schedules directly, and the disposable it returns becomes the
        // resource.
        if (sch instanceof ImmediateScheduler) {
            Scheduler.Worker w = sch.createWorker();
            is.setResource(w);
            w.schedulePeriodically(is, this.initialDelay, this.period, this.unit);
        } else {
            is.setResource(sch.schedulePeriodicallyDirect(is, this.initialDelay, this.period, this.unit));
        }
    }

    /**
     * The atomic reference holds the schedule's disposable; a DISPOSED marker there means the
     * subscription has ended.
     */
    public static final class IntervalObserver extends AtomicReference<Disposable2> implements Disposable2, Runnable {
        public final Observer<? super Long> downstream;
        public long count;

        public IntervalObserver(Observer<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return this.get() == DisposableHelper.DISPOSED;
        }

        @Override
        public void run() {
            // Ticks after disposal are dropped, and count only advances on delivered ticks, so the
            // values start at 0 with no gaps.
            if (this.get() != DisposableHelper.DISPOSED) {
                downstream.onNext(Long.valueOf(count++));
            }
        }

        public void setResource(Disposable2 disposable) {
            // Called once per subscription from subscribeActual with the schedule's disposable.
            DisposableHelper.setOnce(this, disposable);
        }
    }
}
