/*
 * Runnable that moves the outcome of a ListenableFuture into a cancellable continuation. A
 * cancelled future cancels the continuation. Otherwise, the future's value resumes the
 * continuation as a success, or an ExecutionException resumes it with a failure built from the
 * unwrapped cause.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public final class FutureContinuation<T> implements Runnable {

    public final ListenableFuture<T> future;
    public final CancellableContinuation2<T> continuation;

    public FutureContinuation(ListenableFuture<T> future, CancellableContinuation2<? super T> continuation) {
        this.future = future;
        // The unchecked cast lets the continuation receive the T that the future produces.
        this.continuation = (CancellableContinuation2<T>) continuation;
    }

    @Override
    public void run() {
        if (future.isCancelled()) {
            // The continuation is cancelled without a cause.
            CancellableContinuation2.DefaultImpls.cancel(continuation, null, 1, null);
        } else {
            try {
                continuation.resumeWith(Result5.box(BlockingFutures.getUninterruptibly(future)));
            } catch (ExecutionException e) {
                continuation.resumeWith(Result5.box(ResultKt.createFailure(FutureAwaiter.unwrapExecutionCause(e))));
            }
        }
    }
}
