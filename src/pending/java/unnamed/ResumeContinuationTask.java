package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Resumes the continuation with Unit through resumeUndispatched, so run() must execute where
 * owner would run it.
 */
public final class ResumeContinuationTask implements Runnable {
    public final CancellableContinuation2<Unit> continuation;
    public final CoroutineDispatcher owner;

    public ResumeContinuationTask(CoroutineDispatcher coroutineDispatcher, CancellableContinuation2<? super Unit> cancellableContinuation) {
        this.owner = coroutineDispatcher;
        // This cast is unchecked. Only Unit is ever passed to the continuation.
        this.continuation = (CancellableContinuation2<Unit>) cancellableContinuation;
    }

    @Override
    public void run() {
        this.continuation.resumeUndispatched(this.owner, Unit.INSTANCE);
    }
}
