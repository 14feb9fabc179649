/*
 * Keeps a task's Future in an atomic reference so that it can be disposed from any thread, whether
 * before or after the Future is attached. Two sentinel FutureTasks mark terminal states. dispose
 * swaps in CANCELLED and cancels whatever Future was stored, and setFuture stores the Future it is
 * given unless a sentinel is already present. If CANCELLED was set first, setFuture cancels the
 * incoming Future instead of storing it.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FutureDisposable
        extends AtomicReference<Future<?>>
        implements Disposable2 {
    public static final FutureTask<Void> DISPOSED;

    public static final FutureTask<Void> CANCELLED;
    static {
        Runnable noOpRun = NoOpRunnable.INSTANCE;
        DISPOSED = new FutureTask<Void>(noOpRun, null);
        CANCELLED = new FutureTask<Void>(noOpRun, null);
    }

    public final Runnable runnable;

    public Thread runner;

    public FutureDisposable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        Future<?> f = get();
        if (f != DISPOSED && f != CANCELLED) {
            if (compareAndSet(f, CANCELLED)) {
                if (f != null) {
                    // Interruption is requested only when the disposing thread is not runner, so a
                    // task never interrupts its own thread while it is running.
                    f.cancel(runner != Thread.currentThread());
                }
            }
        }
    }

    public final void setFuture(Future<?> future) {
        for (;;) {
            Future<?> c = get();
            if (c == DISPOSED) {
                return;
            }
            if (c == CANCELLED) {
                future.cancel(runner != Thread.currentThread());
                return;
            }
            // A failed compareAndSet means another thread changed the reference after the get, so
            // the loop reads the new value and decides again.
            if (compareAndSet(c, future)) {
                return;
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        Future<?> f = get();
        return f == DISPOSED || f == CANCELLED;
    }
}
