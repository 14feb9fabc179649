/*
 * Adapts a plain Executor into a coroutine dispatcher. dispatch runs tasks on the executor, and
 * delayed work uses the executor only when it is a ScheduledExecutorService, falling back to
 * FallbackExecutor otherwise. A rejected submission cancels the job of the given context through
 * reportRejection. close shuts the executor down only when it is an ExecutorService, and equality,
 * hashing and toString all follow the wrapped executor's identity.
 */
package unnamed;

import kotlin.Unit;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.DisposableHandle;

public final class ExecutorDispatcher extends ExecutorBackedDispatcher implements Scheduler3 {

    public final Executor executor;

    public ExecutorDispatcher(Executor executor2) {
        this.executor = executor2;
        // Must come after the field is assigned, because getExecutor reads that field.
        ExecutorRegistry.register(getExecutor());
    }

    public final void reportRejection(DispatchContext coroutineContext, RejectedExecutionException rejectedExecutionException) {
        // Cancels the context's job with a cancellation whose cause is the rejection, so callers
        // can see why the task did not run.
        ContextJobs.cancelScope(coroutineContext, CancellationExceptions.createCancellation("The task was rejected", rejectedExecutionException));
    }

    /**
     * j is the delay in milliseconds; on rejection the context is cancelled and null is returned,
     * which makes the callers use FallbackExecutor.
     */
    public final ScheduledFuture<?> scheduleOrReject(ScheduledExecutorService scheduledExecutorService, Runnable runnable, DispatchContext coroutineContext, long j) {
        try {
            return scheduledExecutorService.schedule(runnable, j, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException rejectedExecutionException) {
            reportRejection(coroutineContext, rejectedExecutionException);
            return null;
        }
    }

    @Override
    public void close() {
        Executor executor2 = getExecutor();
        // A plain Executor has no shutdown method, so close does nothing for it.
        if (!(executor2 instanceof ExecutorService)) {
            executor2 = null;
        }
        ExecutorService executorService = (ExecutorService) executor2;
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public void dispatch(DispatchContext coroutineContext, Runnable runnable) {
        try {
            Executor executor2 = getExecutor();
            NullSource.getNone();
            executor2.execute(runnable);
        } catch (RejectedExecutionException rejectedExecutionException) {
            NullSource.getNone();
            reportRejection(coroutineContext, rejectedExecutionException);
            // Even after the job is cancelled, the task is handed to the main dispatcher, so the
            // runnable is still dispatched rather than dropped.
            MainDispatchers.getMain().dispatch(coroutineContext, runnable);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Compares executors by reference, so two dispatchers that wrap the same executor are
        // equal; hashCode uses the identity hash to match.
        return (obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).getExecutor() == getExecutor();
    }

    @Override
    public Executor getExecutor() {
        return this.executor;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(getExecutor());
    }

    /**
     * Returns a FutureHandle over the scheduled task when scheduling succeeds; a non-scheduling
     * executor or a rejected schedule hands the work to FallbackExecutor.
     */
    @Override
    public DisposableHandle scheduleDelayed(long j, Runnable runnable, DispatchContext coroutineContext) {
        ScheduledFuture scheduledFuture;
        Executor executor2 = getExecutor();
        ScheduledFuture scheduledFuture2 = null;
        if (!(executor2 instanceof ScheduledExecutorService)) {
            executor2 = null;
        }
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) executor2;
        if (scheduledExecutorService != null) {
            scheduledFuture = scheduleOrReject(scheduledExecutorService, runnable, coroutineContext, j);
        } else {
            scheduledFuture = null;
        }
        if (scheduledFuture != null) {
            scheduledFuture2 = scheduledFuture;
        }
        if (scheduledFuture2 != null) {
            return new FutureHandle(scheduledFuture2);
        }
        return FallbackExecutor.INSTANCE.scheduleDelayed(j, runnable, coroutineContext);
    }

    @Override
    public void scheduleWithCallback(long timeMillis, CancellableContinuation2<? super Unit> continuation) {
        ScheduledFuture scheduledFuture;
        Executor executor2 = getExecutor();
        ScheduledFuture scheduledFuture2 = null;
        if (!(executor2 instanceof ScheduledExecutorService)) {
            executor2 = null;
        }
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) executor2;
        if (scheduledExecutorService != null) {
            // The continuation is wrapped in a task bound to this dispatcher, and a rejection is
            // reported against the continuation's own context.
            scheduledFuture = scheduleOrReject(scheduledExecutorService, new ResumeContinuationTask(this, continuation), continuation.getContext(), timeMillis);
        } else {
            scheduledFuture = null;
        }
        ScheduledFuture scheduledFuture3 = scheduledFuture;
        if (scheduledFuture3 != null) {
            scheduledFuture2 = scheduledFuture3;
        }
        if (scheduledFuture2 != null) {
            // Cancelling the continuation cancels the pending scheduled future through
            // FutureCanceller.
            ContinuationSupport.disposeOnCancellation(continuation, new FutureCanceller(scheduledFuture2));
        } else {
            FallbackExecutor.INSTANCE.scheduleWithCallback(timeMillis, continuation);
        }
    }

    @Override
    public String toString() {
        return getExecutor().toString();
    }
}
