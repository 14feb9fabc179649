package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Runs work on workers that it creates; each subclass decides which threads the workers use.
 */
public abstract class Scheduler5 {

    public abstract Scheduler5.Worker2 createWorker();

    public Disposable2 scheduleDirect(Runnable run) {
        return scheduleDirect(run, 0L, TimeUnit.NANOSECONDS);
    }

    /**
     * Runs the task once on a fresh worker, which is disposed when the task ends; disposing the
     * returned worker cancels a task that has not run yet.
     */
    public Disposable2 scheduleDirect(final Runnable run, long delay, TimeUnit unit) {
        final Scheduler5.Worker2 w = createWorker();
        w.schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    run.run();
                } finally {
                    w.dispose();
                }
            }
        }, delay, unit);
        return w;
    }

    /**
     * Runs the task after the initial delay and then again each period, until the returned worker
     * is disposed.
     */
    public Disposable2 schedulePeriodicallyDirect(final Runnable run, long initialDelay, final long period, final TimeUnit unit) {
        final Scheduler5.Worker2 w = createWorker();
        w.schedule(new Runnable() {
            @Override
            public void run() {
                if (!w.isDisposed()) {
                    run.run();
                    w.schedule(this, period, unit);
                }
            }
        }, initialDelay, unit);
        return w;
    }

    public abstract static class Worker2 implements Disposable2 {

        public Disposable2 schedule(Runnable run) {
            return schedule(run, 0L, TimeUnit.NANOSECONDS);
        }

        public abstract Disposable2 schedule(Runnable run, long delay, TimeUnit unit);

        public long now(TimeUnit unit) {
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }
    }
}
