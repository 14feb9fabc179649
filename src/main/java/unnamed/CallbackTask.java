/*
 * Delivers a successful task's result to a listener on the given executor, unless the task was
 * canceled or this callback was cancelled before the delivery ran.
 */
package unnamed;

import java.util.concurrent.Executor;

public class CallbackTask<TResult> implements CancellableTask<TResult> {

    public final Object lock = new Object();
    public Executor executor;
    public ResultCallback4<TResult> listener;

    public CallbackTask(Executor executor, ResultCallback4<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public void cancel() {
        // Both cancel and the queued runnable hold this lock, so a delivery that has not yet
        // started will see the null listener and skip it.
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    public final void onComplete(final ProductTask<TResult> task) {
        if (!task.isSuccessful() || ((CompletableTask<TResult>) task).canceled) return;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (listener != null) {
                        listener.onSuccess(task.getResult());
                    }
                }
            }
        });
    }
}
