/*
 * onComplete hands canceled tasks to the executor, which calls the listener later; cancel clears
 * the listener, so a run still queued finds null and does nothing.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Calls the listener on the executor only for tasks that were canceled.
 */
public class ExecutorListener<TResult> implements CancellableTask<TResult> {
    public final Object lock = new Object();
    public CancellationListener listener;
    public Executor executor;

    public ExecutorListener(Executor executor, CancellationListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public void cancel() {
        // Shares the lock with the queued run, so once cancel returns no onCanceled call can
        // begin.
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    public final void onComplete(ProductTask<TResult> task) {
        // Tasks that finished without being canceled produce no call.
        if (task.isCanceled()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        if (listener != null) {
                            listener.onCanceled();
                        }
                    }
                }
            });
        }
    }
}
