/*
 * Static entry points for starting tasks and blocking on their results. The submit variants hand a
 * callable to the shared helper, with either the IO executor or a given one. The await variants
 * park a background thread on a listener's latch while the task is unfinished, then read the
 * outcome through the helper.
 */
package unnamed;

import android.os.Looper;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class Tasks {

    /**
     * Public and mutable, so replacing it changes how all later submit and await calls run.
     */
    public static TasksHelper helper = new TasksHelper();

    public static <TResult> ProductTask<TResult> submit(Callable<TResult> callable) {
        return helper.submit(ExecutorHolder.getIoExecutorService(), callable);
    }

    public static ProductTask<List<ProductTask<?>>> whenAll(Collection<? extends ProductTask<?>> tasks) {
        return TasksHelper.whenAll(tasks);
    }

    public static <TResult> TResult await(ProductTask<TResult> task)
            throws ExecutionException, InterruptedException {
        TasksHelper helper = Tasks.helper;
        // Blocking the main looper thread would freeze the UI, so both await variants refuse that
        // thread up front.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("await must not be called on the UI thread");
        }
        // An already finished task skips listener registration and returns, or throws, at once
        // through getResult.
        if (task.isComplete()) {
            return helper.getResult(task);
        }
        // The task must be a CompletableTask for the cast below. One listener is registered both
        // for success, on the direct executor, and for failure.
        TasksHelper.AwaitListener listener = new TasksHelper.AwaitListener<>();
        ((CompletableTask) task).addOnSuccessListener(ExecutorHolder.getDirectExecutor(), listener).addOnFailureListener(listener);
        // Waits with no time limit until the listener's latch is released.
        listener.latch.await();
        return helper.getResult(task);
    }

    public static <TResult> ProductTask<TResult> submitOn(Executor executor,
                                            Callable<TResult> callable) {
        return helper.submit(executor, callable);
    }

    public static <TResult> TResult await(ProductTask<TResult> task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        TasksHelper helper = Tasks.helper;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("await must not be called on the UI thread");
        }
        if (!task.isComplete()) {
            TasksHelper.AwaitListener listener = new TasksHelper.AwaitListener<>();
            ((CompletableTask) task).addOnSuccessListener(ExecutorHolder.getDirectExecutor(), listener).addOnFailureListener(listener);
            // await(timeout, unit) returns false when time runs out, and that becomes a
            // TimeoutException; this method does not cancel the task.
            if (!listener.latch.await(timeout, unit)) {
                throw new TimeoutException("Timed out waiting for Task");
            }
        }
        return helper.getResult(task);
    }
}
