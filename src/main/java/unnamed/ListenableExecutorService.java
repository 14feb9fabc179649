/*
 * Narrows ExecutorService's three submit methods to return Guava ListenableFuture so callers can
 * attach completion listeners, and makes the service usable with try-with-resources.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public interface ListenableExecutorService extends ExecutorService, AutoCloseable {
    @Override
    ListenableFuture<?> submit(Runnable task);

    @Override
    <T> ListenableFuture<T> submit(Runnable task, T result);

    @Override
    <T> ListenableFuture<T> submit(Callable<T> callable);
}
