/*
 * Wraps Function and Consumer lambdas in Android AsyncTask objects: the function runs in
 * doInBackground on a worker thread, and its result goes to the optional consumer in onPostExecute
 * on the main thread. The executeOnPool, runOnPool and executeFunction helpers start the task at
 * once on AsyncTask.THREAD_POOL_EXECUTOR. newTask, fromFunction and fromRunnable return tasks that
 * are not yet started, which the caller must execute exactly once.
 */
package unnamed;

import android.os.AsyncTask;

import pl.galnovex.common.util.lambda.Consumer;
import pl.galnovex.common.util.lambda.Function;

public class AsyncTasks {
    @SafeVarargs
    public static <P, R> AsyncTask<P, Void, R> executeOnPool(final Function<P, R> function, Consumer<R> consumer, P... params) {
        // THREAD_POOL_EXECUTOR is used instead of the default executor, so tasks started here can
        // run in parallel with each other.
        return newTask(function, consumer)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    public static <P, R> AsyncTask<P, Void, R> newTask(final Function<P, R> function, Consumer<R> consumer) {
        return new FunctionAsyncTask<P, R>(function, consumer);
    }

    public static AsyncTask<Void, Void, Void> fromRunnable(Runnable runnable) {
        // The runnable becomes a function that returns null; the task has no consumer, so nothing
        // observes its completion.
        return fromFunction(params -> {
            runnable.run();
            return null;
        });
    }

    public static AsyncTask<Void, Void, Void> runOnPool(Runnable runnable) {
        return fromRunnable(runnable)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static <P> AsyncTask<P, Void, Void> fromFunction(Function<P, Void> function) {
        return new FunctionAsyncTask<P, Void>(function);
    }

    @SafeVarargs
    public static <P> AsyncTask<P, Void, Void> executeFunction(final Function<P, Void> function, P... params) {
        return fromFunction(function)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);

    }

    /**
     * The consumer is null when the one-argument constructor is used, which is the path
     * fromFunction and fromRunnable take.
     */
    public static class FunctionAsyncTask<P, R> extends AsyncTask<P, Void, R> {

        public final Function<P, R> function;
        public final Consumer<R> consumer;

        public FunctionAsyncTask(Function<P, R> function) {
            this.function = function;
            this.consumer = null;
        }

        public FunctionAsyncTask(Function<P, R> function, Consumer<R> consumer) {
            this.function = function;
            this.consumer = consumer;
        }

        @SafeVarargs
        @Override
        public final R doInBackground(P... params) {
            // The function receives the same params array the task was executed with.
            return function.apply(params);
        }

        @Override
        public void onPostExecute(R result) {
            super.onPostExecute(result);
            // The null check lets tasks without a consumer finish silently.
            if (consumer != null) {
                consumer.accept(result);
            }

        }
    }
}
