/*
 * A shared job that reports itself active and not cancelled for its whole life. Cancel requests
 * are ignored. Completion handlers are accepted but neither stored nor run; each registration
 * returns NonDisposableHandle.INSTANCE. join, getChildren and getCancellationException throw
 * instead of answering, since this job never finishes.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlinx.coroutines.DisposableHandle;

/**
 * A job that is always active and cannot be cancelled.
 */
public final class NonCancellableJob extends CoroutineElement implements Job {
    public static final NonCancellableJob INSTANCE = new NonCancellableJob();
    public NonCancellableJob() { super(Job.Companion); }

    @Override public boolean isActive() { return true; }
    @Override public boolean isCancelled() { return false; }
    /**
     * Throws instead of suspending, so a caller that joins fails at once rather than waiting
     * without end.
     */
    @Override public Object join(Continuation<? super Unit> continuation) { throw new UnsupportedOperationException("This job is always active"); }
    @Override public boolean start() { return false; }
    @Override public void cancel(CancellationException cause) { }
    @Override public CancellationException getCancellationException() { throw new java.lang.IllegalStateException("This job is always active"); }
    @Override public ParentErrorHandler invokeOnCompletion(EventHandler handler) { return NonDisposableHandle.INSTANCE; }
    @Override public DisposableHandle invokeOnCompletion(boolean onCancelling,boolean invokeImmediately, Transformer4<? super Throwable,Unit> handler) { return NonDisposableHandle.INSTANCE; }
    @Override public DisposableHandle invokeOnCompletion(Transformer4<? super Throwable,Unit> handler) { return NonDisposableHandle.INSTANCE; }
    @Override public kotlin.sequences.Sequence<Job> getChildren() { throw new UnsupportedOperationException("This job is always active"); }
    @Override public String toString() { return "NonCancellable"; }
}
