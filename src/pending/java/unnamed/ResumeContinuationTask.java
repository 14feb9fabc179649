package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Resumes the continuation with UnitValue through resumeUndispatched, so run() must execute where
 * owner would run it.
 */
public final class ResumeContinuationTask implements Runnable {
    public final CancellableContinuation2<UnitValue> continuation;
    public final CoroutineDispatcher owner;

    public ResumeContinuationTask(CoroutineDispatcher coroutineDispatcher, CancellableContinuation2<? super UnitValue> cancellableContinuation) {
        this.owner = coroutineDispatcher;
        // This cast is unchecked. Only UnitValue is ever passed to the continuation.
        this.continuation = (CancellableContinuation2<UnitValue>) cancellableContinuation;
    }

    @Override
    public void run() {
        this.continuation.resumeUndispatched(this.owner, UnitValue.INSTANCE);
    }
}
