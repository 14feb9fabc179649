package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The work behind Tasks: running callables as tasks, joining tasks and reading a finished task.
 */
public class TasksHelper {

    /**
     * The task completes with the callable's value, or fails with what it throws.
     */
    public <TResult> ProductTask<TResult> submit(Executor executor, final Callable<TResult> callable) {
        final TaskCompletionHelper<TResult> helper = new TaskCompletionHelper<>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    helper.setResult(callable.call());
                } catch (Exception e) {
                    helper.setException(e);
                }
            }
        });
        return helper.getTask();
    }

    /**
     * Succeeds with the given tasks once every one of them is complete, whatever its outcome.
     */
    public static ProductTask<List<ProductTask<?>>> whenAll(Collection<? extends ProductTask<?>> tasks) {
        final TaskCompletionHelper<List<ProductTask<?>>> helper = new TaskCompletionHelper<>();
        final List<ProductTask<?>> all = new ArrayList<ProductTask<?>>(tasks);
        final AtomicInteger pending = new AtomicInteger(all.size());
        if (all.isEmpty()) {
            helper.setResult(all);
        }
        for (ProductTask<?> task : all) {
            ((ProductTask) task).addOnCompleteListener(ExecutorHolder.getDirectExecutor(), new OnCompleteListener() {
                @Override
                public void onComplete(ProductTask finished) {
                    if (pending.decrementAndGet() == 0) {
                        helper.setResult(all);
                    }
                }
            });
        }
        return helper.getTask();
    }

    /**
     * The result of a finished task; a failure is thrown as an ExecutionException.
     */
    public <TResult> TResult getResult(ProductTask<TResult> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }

    /**
     * Opens its latch on the task's success or failure.
     */
    public static class AwaitListener<TResult> implements ResultCallback4<TResult>, ErrorListener {
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public void onSuccess(TResult result) {
            latch.countDown();
        }

        @Override
        public void onFailure(Exception e) {
            latch.countDown();
        }
    }
}
