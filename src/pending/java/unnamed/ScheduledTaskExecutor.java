package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A {@link ScheduledExecutorService} whose scheduling methods return
 * {@link ListenableScheduledFuture}.
 */
public interface ScheduledTaskExecutor extends ScheduledExecutorService, ListenableExecutorService, AutoCloseable {
    /**
     * Creates and executes a one-shot action that becomes enabled
     * after the given delay.
     * @param command the task to execute
     * @param delay the time from now to delay execution
     * @param unit the time unit of the delay parameter
     */
    @Override
    ListenableScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit);
    /**
     * Creates and executes a task that becomes enabled after the
     * given delay.
     *
     * @param callable the function to execute
     * @param delay the time from now to delay execution
     * @param unit the time unit of the delay parameter
     * @param <V> result type
     */
    @Override
    <V> ListenableScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit);
    /**
     * Creates and executes a periodic action that becomes enabled first
     * after the given initial delay, and subsequently with the given
     * period.
     * @param command the task to execute
     * @param initialDelay the time to delay first execution
     * @param period the period between successive executions
     * @param unit the time unit of the initialDelay and period parameters
     */
    @Override
    ListenableScheduledFuture<?> scheduleAtFixedRate(
            Runnable command,
            long initialDelay,
            long period,
            TimeUnit unit
    );
    /**
     * Creates and executes a periodic action that becomes enabled first
     * after the given initial delay, and subsequently with the
     * given delay between the termination of one execution and the
     * commencement of the next.
     * @param command the task to execute
     * @param initialDelay the time to delay first execution
     * @param delay the delay between the termination of one
     * execution and the commencement of the next
     * @param unit the time unit of the initialDelay and delay parameters
     */
    @Override
    ListenableScheduledFuture<?> scheduleWithFixedDelay(
            Runnable command,
            long initialDelay,
            long delay,
            TimeUnit unit
    );

    /**
     * The scheduling methods narrow their return type to ListenableScheduledFuture, so
     * implementations must return that type and callers need no cast. This close() gives every
     * implementation a default, which makes the executor usable in try-with-resources.
     */
    @Override
    default void close() {
        // All shutdown behaviour is delegated to ExecutorUtils.close.
        ExecutorUtils.close(this);
    }
}
