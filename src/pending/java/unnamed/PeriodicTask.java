/*
 * Runs a Runnable on an executor and submits itself again after each run that doesn't throw, so
 * the task repeats until disposed. The futures of the first and later submissions sit in atomic
 * references. The DISPOSED sentinel marks disposal, so futures installed afterwards are cancelled
 * instead of kept.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class PeriodicTask implements Callable<Void>, Disposable2 {
    /**
     * A sentinel compared by identity; it is never submitted to run.
     */
    public static final FutureTask<Void> DISPOSED = new FutureTask<Void>(NoOpRunnable.INSTANCE, null);
    public final ExecutorService executor;
    public final AtomicReference<Future<?>> initialFuture;
    public final AtomicReference<Future<?>> periodicFuture;
    /**
     * The thread currently inside call(), or null otherwise. It is used so that cancelling from
     * within the task doesn't interrupt its own thread.
     */
    public Thread runner;

    public final Runnable task;

    public PeriodicTask(Runnable task, ExecutorService executor) {
        this.task = task;
        this.initialFuture = new AtomicReference<>();
        this.periodicFuture = new AtomicReference<>();
        this.executor = executor;
    }

    @Override
    public void dispose() {
        Future<?> initial = this.initialFuture.getAndSet(DISPOSED);
        boolean interrupt = true;
        // Nothing is cancelled when no future was stored or it was already disposed, so a second
        // dispose does nothing.
        if (initial != null && initial != DISPOSED) {
            // Interrupts only when dispose comes from a thread other than the one running the
            // task.
            if (this.runner != Thread.currentThread()) {
                interrupt = true;
            } else {
                interrupt = false;
            }

            initial.cancel(interrupt);
        }

        Future<?> periodic = this.periodicFuture.getAndSet(DISPOSED);
        if (periodic != null && periodic != DISPOSED) {
            if (this.runner != Thread.currentThread()) {
                interrupt = true;
            } else {
                interrupt = false;
            }

            periodic.cancel(interrupt);
        }

    }

    @Override
    public boolean isDisposed() {
        boolean disposed;
        // Only the initial slot is checked; dispose sets both slots to DISPOSED.
        if (this.initialFuture.get() == DISPOSED) {
            disposed = true;
        } else {
            disposed = false;
        }

        return disposed;
    }

    public void setPeriodicFuture(Future<?> future) {
        Future<?> current;
        do {
            current = this.periodicFuture.get();
            if (current == DISPOSED) {
                future.cancel(this.runner != Thread.currentThread());
                return;
            }
        } while(!this.periodicFuture.compareAndSet(current, future));

    }

    public void setInitialFuture(Future<?> future) {
        Future<?> current;
        do {
            current = this.initialFuture.get();
            if (current == DISPOSED) {
                future.cancel(this.runner != Thread.currentThread());
                return;
            }
        } while(!this.initialFuture.compareAndSet(current, future));

    }

    @Override
    public Void call() throws Exception {
        this.runner = Thread.currentThread();

        try {
            this.task.run();
            // Resubmits itself so the task keeps running until disposed
            this.setPeriodicFuture(this.executor.submit(this));
            this.runner = null;
        } catch (Throwable error) {
            this.runner = null;
            RxHookRegistry.onUnhandledError(error);
        }

        return null;
    }
}
